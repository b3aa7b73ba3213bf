// Stand-in for Cling's org.fourthline.cling.support.model.container.Container: a DIDL-Lite container (folder).
package org.fourthline.cling.support.model.container;

import org.fourthline.cling.support.model.DIDLObject;
import org.w3c.dom.Element;

public class Container extends DIDLObject {
    public Container(Element e) { super(e); }
}
