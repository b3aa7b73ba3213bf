// Stand-in for Cling's org.fourthline.cling.support.model.item.Item: a DIDL-Lite item and its res elements.
package org.fourthline.cling.support.model.item;

import java.util.ArrayList;
import java.util.List;
import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Cling's Item also keeps a refID, which this stub drops.
 */
public class Item extends DIDLObject {
    private final List<Res> resources = new ArrayList<>();

    public Item(Element e) {
        super(e);
        NodeList res = e.getElementsByTagNameNS("*", "res");
        for (int i = 0; i < res.getLength(); i++) resources.add(new Res((Element) res.item(i)));
    }

    public List<Res> getResources() { return resources; }

    public Res getFirstResource() { return resources.isEmpty() ? null : resources.get(0); }
}
