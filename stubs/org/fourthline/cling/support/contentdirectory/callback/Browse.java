// Stand-in for Cling's org.fourthline.cling.support.contentdirectory.callback.Browse: sends the ContentDirectory
// Browse action as a SOAP request to the service's control URL (run by ControlPoint.execute) and hands the parsed
// DIDL-Lite Result to received(), then reports OK; any fault goes to failure() instead.
package org.fourthline.cling.support.contentdirectory.callback;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import org.fourthline.cling.model.XmlUtil;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.xml.sax.InputSource;

public abstract class Browse implements Runnable {
    /**
     * Cling's Status also has NO_CONTENT, which it reports for an empty Result; this stub reports
     * OK for any Result that parses, even an empty one.
     */
    public enum Status { LOADING, OK }

    private final Service service;
    private final String objectId;
    private final BrowseFlag flag;

    public Browse(Service service, String objectId, BrowseFlag flag) {
        this.service = service;
        this.objectId = objectId;
        this.flag = flag;
    }

    public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

    public abstract void updateStatus(Status status);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);

    @Override
    public void run() {
        ActionInvocation invocation = new ActionInvocation(service, "Browse");
        UpnpResponse response = null;
        DIDLContent didl;
        updateStatus(Status.LOADING);
        try {
            String type = service.getServiceType().toString();
            byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:Browse xmlns:u=\"" + type + "\"><ObjectID>"
                    + XmlUtil.escape(objectId) + "</ObjectID><BrowseFlag>" + flag + "</BrowseFlag><Filter>*</Filter><StartingIndex>0</StartingIndex>"
                    + "<RequestedCount>0</RequestedCount><SortCriteria></SortCriteria></u:Browse></s:Body></s:Envelope>").getBytes("UTF-8");
            HttpURLConnection c = (HttpURLConnection) service.getControlURL().openConnection();
            try {
                c.setConnectTimeout(5000);
                c.setReadTimeout(15000);
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
                c.setRequestProperty("SOAPACTION", "\"" + type + "#Browse\"");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
                // Reads no SOAP fault body, so a UPnP error code sent with a 500 reply is lost,
                // and failure() gets only the HTTP status.
                if (c.getResponseCode() != 200) {
                    response = new UpnpResponse(c.getResponseCode(), c.getResponseMessage());
                    throw new IOException("Browse failed: " + response);
                }
                didl = DIDLContent.parse(XmlUtil.text(XmlUtil.parse(new InputSource(c.getInputStream())), "Result"));
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            failure(invocation, response, e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        received(invocation, didl);
        updateStatus(Status.OK);
    }
}
