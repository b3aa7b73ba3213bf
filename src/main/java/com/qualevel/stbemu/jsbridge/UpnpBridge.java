/*
 * Exposes UPnP media server discovery and browsing to the page's JavaScript.
 * JSON_getServerListSync returns the known devices as a JSON array of FriendlyName and UDN pairs.
 * openServer stores a UDN in server and browses that device through browseDevice, and openContext
 * browses a container on the device stored last, so openServer must be called first. Browsing runs
 * a chain that goes from registry devices to the UDN match, then to their services, a service
 * filter and BrowseSubscriber, whose browseInto emits each child as an UpnpItem. ItemCollector
 * gathers the items into a list, which is serialized with Gson and passed to stbUPnP callbacks.
 */
package com.qualevel.stbemu.jsbridge;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

import com.qualevel.stbemu.browser.api.HostContext;
import com.qualevel.stbemu.scripting.ScriptApi;
import com.qualevel.stbemu.cache.bindings.CacheHelper;
import com.qualevel.stbemu.media.upnp.service.DeviceDescriptor;

import timber.log.Timber;

/**
 * Upnp bridge connects JavaScript to UPnP devices.
 */
public class UpnpBridge extends ScriptApi {

    /**
     * Creates the bridge.
     *
     * @param hostContext host context
     */
    public UpnpBridge(HostContext hostContext) {
        super(hostContext);
    }

    /**
     * Method only logs the call.
     */
    @JavascriptInterface
    public void init() {
        logStubCall();
    }


    /**
     * This method converts discovered devices to json objects
     *
     * @return json string containing information about server devices
     */
    @JavascriptInterface
    public String JSON_getServerListSync() {
        // Casts activity to DeviceDescriptor, or throws ClassCastException, and runs it through
        // the chain that starts with DeviceMapper. The final result is cast to UpnpServer[], so
        // the chain must produce an array of exactly that type.
        UpnpServer[] servers = (UpnpServer[]) ((com.b.a.i) com.b.a.h_2.b((DeviceDescriptor) activity)
                .a(DeviceMapper.instance())
                .a(RegistryGetter.getInstance())
                .a(RegistryDevicesGetter.getInstance())
                .a(CollectionStreamConverter.getInstance())
                .a(EmptyListSupplier.getInstance()))
                .a(DeviceRegistrar.getInstance())
                .a(DeviceEntryFactory.getInstance())
                .a(DeviceIdMapper.getInstance());
        // Gson writes each UpnpServer as an object with the keys FriendlyName and UDN, as set by
        // its SerializedName annotations.
        return logStubReturn(CacheHelper.getGson().toJson(servers));
    }

    static void logDevice(Device device) {
        Timber.d("device: %s", device);
    }

    /**
     * Array factory for the server chain, for example size 3 gives three null slots to fill.
     */
    static UpnpServer[] newServerArray(int size) {
        return new UpnpServer[size];
    }

    /**
     * This method browses the root of the server with the given <code>udn</code> and passes the items to the page
     *
     * @param udn device's UDN
     */
    @JavascriptInterface
    public void openServer(String udn) {
        ignore(udn);
        // Stored before the browse runs, so it changes even when the browse fails, and every later
        // openContext call targets this device.
        server = udn;
        // ItemCollector adds to this list each UpnpItem the chain hands it.
        ArrayList<UpnpItem> items = new ArrayList<>();
        // The chain starts from activity cast to DeviceDescriptor and reaches
        // ServiceBrowseFunction, which calls browseDevice with this udn. ErrorLogger logs any
        // Throwable it is handed.
        c.b.j.a((DeviceDescriptor) activity)
                .b(ValueExtractor2.getInstance())
                .a(ServiceBrowseFunction.of(this, udn))
                .a(ItemCollector.of(items), ErrorLogger.instance());
        // Each UpnpItem becomes an object with the keys ID, Title, ContentType and Resources,
        // where Resources is always an empty array.
        String json = CacheHelper.getGson().toJson(items);
        Timber.d("--> %s", json);
        context.runJavascript("stbUPnP.onOpenServer(" + json + ", false)");
    }

    /**
     * Builds the chain from the registry to all devices, then those whose UDN equals udn, then
     * their services, which pass through ServiceFilter and on to ServiceActionFunction bound to
     * this bridge and upnpService.
     */
    c.b.m browseDevice(String udn, AndroidUpnpService upnpService) throws Exception {
        return c.b.j.a(upnpService.getRegistry())
                .b(RegistryDevicesFunction.instance())
                .a(DeviceListFlowable.instance())
                .a(UdnPredicate.of(udn))
                .b(DeviceServicesFunction.getInstance())
                .a(ServiceListConverter.getInstance())
                .a(ServiceFilter.getInstance())
                .a(ServiceActionFunction.create(this, upnpService));
    }

    static boolean hasUdn(String udn, Device device) throws Exception {
        // Compares the same identifier string that UpnpServer.udn holds, so a UDN taken from the
        // server list matches here.
        return device.getIdentity().getUdn().getIdentifierString().equals(udn);
    }

    static boolean isContentDirectory(Service service) throws Exception {
        // Matches on the service type name only, so a ContentDirectory service matches whatever
        // its namespace or version.
        return "ContentDirectory".equals(service.getServiceType().getType());
    }

    c.b.m browseRoot(AndroidUpnpService upnpService, Service service) throws Exception {
        // In UPnP ContentDirectory, object id "0" is the root container.
        return browseContainer(upnpService, service, "0");
    }

    private c.b.j<UpnpItem> browseContainer(AndroidUpnpService upnpService, Service service, String id) {
        // Nothing is browsed until BrowseSubscriber's a method runs, and each run gets its own
        // emitter.
        return c.b.j.a(BrowseSubscriber.of(this, upnpService, service, id));
    }

    void browseInto(AndroidUpnpService upnpService, Service service, String id, c.b.k emitter) throws Exception {
        // Executes a ContentBrowse of id on service through the control point, and the callbacks
        // overridden below feed emitter.
        upnpService.getControlPoint().execute(new ContentBrowse(service, id) {
            @Override
            public void failure(ActionInvocation arg0, UpnpResponse arg1, String arg2) {
                // Failure makes the same emitter.o_ call as an OK status, so this callback alone
                // gives downstream code no way to tell the two apart.
                Timber.e(arg2);
                emitter.o_();
            }

            @Override
            public void received(ActionInvocation actionInvocation, DIDLContent didl) {
                Timber.d("received: %s, %s", actionInvocation, didl);
                // Items go to ItemHandler before containers go to ContainerHandler, and both
                // receive this callback object and the emitter.
                com.b.a.i.a(didl.getItems()).b(ItemHandler.create(this, emitter));
                com.b.a.i.a(didl.getContainers()).b(ContainerHandler.create(this, emitter));
            }

            void emitItem(c.b.k emitter, Item container) {
                // Only the id and title are copied, so Resources stays an empty list.
                emitter.a(new UpnpItem(container.getId(), container.getTitle(), 62));
            }

            void emitContainer(c.b.k emitter, Container container) {
                emitter.a(new UpnpItem(container.getId(), container.getTitle(), 61));
            }

            @Override
            public void updateStatus(Status status) {
                Timber.d("UPnP status: %s", status);
                // Only Status.OK triggers o_, and every other status is only logged.
                if (status == Status.OK) {
                    emitter.o_();
                }
            }
        });
    }

    /* UpnpItem ContentType
     * 61 Folder
     * 62 File
     */

    /**
     * Browses the container with this id on the server opened last and passes its children to the page.
     *
     * @param newContext string representing new context
     */
    @JavascriptInterface
    public void openContext(String newContext) {
        logStubCall(newContext);
        ArrayList<UpnpItem> items = new ArrayList<>();
        AndroidUpnpService upnpService = ((DeviceDescriptor) activity).getUpnpService();
        // With no UPnP service the browse is skipped, yet the page still gets a call,
        // stbUPnP.onOpenContext([], false).
        if (upnpService != null) {
            // Reads the registry devices directly and filters them by server. Before any
            // openServer call, server is null and no device matches. newContext is used as the
            // container id, for example an ID from an earlier UpnpItem.
            c.b.j.a(upnpService.getRegistry().getDevices())
                    .a(UdnPredicate.of(server))
                    .b(DeviceServicesFunction.getInstance())
                    .a(ServiceListConverter.getInstance())
                    .a(ServiceFilter.getInstance())
                    .a((Object service) -> browseContainer(upnpService, (Service) service, newContext))
                    .a(ItemCollector.of(items), ErrorLogger.instance());
        }
        context.runJavascript("stbUPnP.onOpenContext(" + CacheHelper.getGson().toJson(items) + ", false)");
    }

    /**
     * UDN from the latest openServer call, null until then, and read by openContext.
     */
    private String server;

    /**
     * This method is not yet implemented.
     *
     * @param ignore ignored parameter
     */
    @JavascriptInterface
    public void setFilterName(String ignore) {
        logStubCall(ignore);
    }

    /**
     * This method is not yet implemented.
     *
     * @param ignore ignored parameter
     */
    @JavascriptInterface
    public void setFilterType(int ignore) {
        logStubCall(ignore);
    }

    /**
     * This method is not yet implemented and reports a single test folder.
     *
     * @param page page number
     */
    @JavascriptInterface
    public void openPage(int page) {
        logStubCall(page);
        UpnpItem[] some = new UpnpItem[]{
                new UpnpItem("1", "test 1", 61)
        };
        context.runJavascript("stbUPnP.onOpenPage(" + CacheHelper.getGson().toJson(some) + ", false)");
    }

    /**
     * This describes a browsed item or folder.
     */

    class UpnpItem {
        /**
         * Holds the ContentDirectory object id, the value openContext takes to browse into a
         * folder.
         */
        @com.google.gson.annotations.SerializedName("ID")
        String id;
        @com.google.gson.annotations.SerializedName("Title")
        String title;
        /**
         * 61 for a folder (from emitContainer) and 62 for a file (from emitItem).
         */
        @com.google.gson.annotations.SerializedName("ContentType")
        int contentType;
        /**
         * The constructor sets this to an empty list, which Gson writes as [].
         */
        @com.google.gson.annotations.SerializedName("Resources")
        List<Object> resources;

        UpnpItem(String id, String title, int type) {
            this.id = id;
            this.title = title;
            this.contentType = type;
            this.resources = new ArrayList<>();
        }
    }

    /**
     * Gson shape of one server, with FriendlyName and UDN copied from the device when it is built.
     */
    static final class UpnpServer {
        @com.google.gson.annotations.SerializedName("FriendlyName")
        String friendlyName;
        @com.google.gson.annotations.SerializedName("UDN")
        String udn;

        UpnpServer(Device device) {
            friendlyName = device.getDetails().getFriendlyName();
            udn = device.getIdentity().getUdn().getIdentifierString();
        }
    }
}
