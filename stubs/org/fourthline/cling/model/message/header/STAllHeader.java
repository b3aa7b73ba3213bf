// Stand-in for Cling's org.fourthline.cling.model.message.header.STAllHeader: the search target of all devices.
package org.fourthline.cling.model.message.header;

public class STAllHeader {
    public String getString() { return "ssdp:all"; }
}
