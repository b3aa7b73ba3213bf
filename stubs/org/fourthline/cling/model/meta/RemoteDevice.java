// Stand-in for Cling's org.fourthline.cling.model.meta.RemoteDevice: a device read from the description XML at the
// LOCATION of its SSDP answer (UPnP Device Architecture 1.0); services of embedded devices are listed with it.
package org.fourthline.cling.model.meta;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.fourthline.cling.model.XmlUtil;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDN;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RemoteDevice extends Device {
    RemoteDevice(UDN udn, String friendlyName, RemoteService[] services) { super(udn, friendlyName, services); }

    public RemoteService[] getServices() { return (RemoteService[]) services.clone(); }

    /**
     * Cling has no such method and fetches descriptions through its own retrieval, with
     * configurable timeouts; this stub reads the description itself with fixed five-second
     * timeouts.
     */
    public static RemoteDevice read(URL location) throws Exception {
        HttpURLConnection c = (HttpURLConnection) location.openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        Element root;
        try (InputStream in = c.getInputStream()) {
            root = XmlUtil.parse(new InputSource(in));
        } finally {
            c.disconnect();
        }
        String base = XmlUtil.text(root, "URLBase");
        URL url = base == null || base.isEmpty() ? location : new URL(base);
        NodeList list = root.getElementsByTagNameNS("*", "service");
        RemoteService[] services = new RemoteService[list.getLength()];
        for (int i = 0; i < services.length; i++) {
            Element e = (Element) list.item(i);
            services[i] = new RemoteService(new ServiceType(XmlUtil.text(e, "serviceType")), new URL(url, XmlUtil.text(e, "controlURL")));
        }
        return new RemoteDevice(new UDN(XmlUtil.text(root, "UDN")), XmlUtil.text(root, "friendlyName"), services);
    }
}
