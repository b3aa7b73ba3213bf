// Stand-in for Cling's org.fourthline.cling.support.model.DIDLContent: the containers and items of a DIDL-Lite
// document (the Result of a ContentDirectory Browse).
package org.fourthline.cling.support.model;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import org.fourthline.cling.model.XmlUtil;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class DIDLContent {
    private final List<Container> containers = new ArrayList<>();
    private final List<Item> items = new ArrayList<>();

    public List<Container> getContainers() { return containers; }

    public List<Item> getItems() { return items; }

    /**
     * Cling parses with DIDLParser into subclasses chosen by upnp:class; here each direct child of
     * the root becomes a plain Container or Item.
     */
    public static DIDLContent parse(String xml) throws Exception {
        DIDLContent didl = new DIDLContent();
        for (Node n = XmlUtil.parse(new InputSource(new StringReader(xml))).getFirstChild(); n != null; n = n.getNextSibling()) {
            if ("container".equals(n.getLocalName())) didl.containers.add(new Container((Element) n));
            else if ("item".equals(n.getLocalName())) didl.items.add(new Item((Element) n));
        }
        return didl;
    }

    @Override public String toString() { return "DIDLContent " + containers + " " + items; }
}
