// Helper of the Cling (org.fourthline.cling) stand-in, not a Cling class: XML reading shared by its classes.
package org.fourthline.cling.model;

import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public final class XmlUtil {
    public static Element parse(InputSource in) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        try { f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); } catch (Exception e) { }
        return f.newDocumentBuilder().parse(in).getDocumentElement();
    }

    /** Trimmed text of the first descendant with this local name, or null. */
    public static String text(Element e, String name) {
        Node n = e.getElementsByTagNameNS("*", name).item(0);
        return n == null ? null : n.getTextContent().trim();
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
