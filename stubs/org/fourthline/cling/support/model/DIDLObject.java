// Stand-in for Cling's org.fourthline.cling.support.model.DIDLObject: id, parent id and title of a DIDL-Lite entry.
package org.fourthline.cling.support.model;

import org.fourthline.cling.model.XmlUtil;
import org.w3c.dom.Element;

public abstract class DIDLObject {
    private final String id, parentID, title;

    /**
     * Reads only these three; Cling's DIDLObject also keeps creator, restricted flag, class and
     * resources, so containers here have no res.
     */
    protected DIDLObject(Element e) {
        id = e.getAttribute("id");
        parentID = e.getAttribute("parentID");
        title = XmlUtil.text(e, "title");
    }

    public String getId() { return id; }

    public String getParentID() { return parentID; }

    public String getTitle() { return title; }

    @Override public String toString() { return "(" + getClass().getSimpleName() + ") " + id + " " + title; }
}
