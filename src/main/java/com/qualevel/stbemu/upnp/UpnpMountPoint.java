/*
 * Exposes UPnP media servers seen by the Cling control point as a mount point. An empty path lists
 * every remote device in the registry as a folder. A non-empty path picks the devices whose
 * friendly name equals its first segment, takes their ContentDirectory services and walks the path
 * one container level per Browse request, starting at container "0" or at a container id
 * remembered in the folder cache. Replies become MediaFolder and MediaFile nodes, with resource
 * durations parsed into milliseconds. Two LRU caches keyed by slash-joined paths are filled during
 * walks and cleared when the root is listed.
 */
package com.qualevel.stbemu.upnp;

import android.util.LruCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

import c.b.j;
import c.b.k;
import c.b.m;

import com.qualevel.stbemu.media.MediaFile;
import com.qualevel.stbemu.media.MediaFolder;
import com.qualevel.stbemu.media.MediaNode;
import com.qualevel.stbemu.media.MountPoint;
import com.qualevel.stbemu.media.UpnpResource;
import com.qualevel.stbemu.media.upnp.service.DeviceDescriptor;

import timber.log.Timber;

public class UpnpMountPoint implements MountPoint {

    /**
     * Matches durations of the form H:MM:SS with an optional fraction of seconds
     */
    private static Pattern durationPattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})(?:\\.(\\d+))?");
    /**
     * Source of the AndroidUpnpService, read again on every call through getUpnpService.
     */
    private DeviceDescriptor provider;

    /**
     * Package-visible so that BrowseCallback can store containers here; keys are slash-joined
     * paths such as "Dev/Music".
     */
    ContainerCache folderCache = new ContainerCache();
    /**
     * Item counterpart of folderCache, filled by BrowseCallback.cacheItem and read by getFile.
     */
    ItemCache fileCache = new ItemCache();

    public UpnpMountPoint(DeviceDescriptor provider) {
        this.provider = provider;
    }

    public j<MediaFolder> browseRoot() {
        // Both caches are emptied first, so listing the root forgets every path learned by earlier
        // walks.
        folderCache.clear();
        fileCache.clear();

        return j.a(DiscoverSubscriber.create(this));
    }

    void discoverDevices(k subscriber) throws Exception {
        AndroidUpnpService upnpService = getUpnpService();

        if (null == upnpService) {
            // Without the UPnP service the subscriber gets an IllegalStateException and no
            // devices.
            subscriber.a(new IllegalStateException("UPnpService not available!"));
        } else {
            Registry registry = upnpService.getRegistry();
            Timber.d("Reading a list of devices");
            // Each remote device currently in the registry is logged, turned into a folder named
            // by its friendly name, and passed to the subscriber.
            com.b.a.i.a(registry.getRemoteDevices())
                    .a(DeviceLogAction.getInstance())
                    .a(DeviceInfoMapper.getInstance())
                    .b(FolderEmitter.create(subscriber));
            subscriber.o_();
        }
    }

    @Override
    public j<? extends MediaNode> browse(String[] paths) {


        // An empty array, or an empty first segment as splitPath gives for a path with a leading
        // slash, selects the device list.
        if (0 == paths.length || paths[0].isEmpty()) {
            return browseRoot();
        }

        // Flags 3 sets bit 1 (containers) and bit 2 (items), so the final level returns both
        // folders and files.
        return browseFiles(paths, 3);
    }

    private j<? extends MediaNode> browseFiles(String[] paths, int flags) {
        Timber.d("Reading files in %s", org.a.a.c.e_2.a(paths, "/"));

        // The first segment must equal a device's friendly name exactly, which is the name
        // toDeviceFolder shows for it.
        String friendlyName = paths[0];

        AndroidUpnpService upnpService = getUpnpService();

        if (null == upnpService) {
            return j.a(new IllegalStateException("UPnP service is NULL"));
        } else {
        // Each device with that name contributes its ContentDirectory services, and each service
        // is browsed along the full path by browseService.
        return j.a(upnpService.getRegistry().getRemoteDevices())
                        .a(DeviceNameFilter.create(friendlyName))
                        .a(ServicesMapper.getInstance())
                        .a(ContentDirectoryFilter.getInstance())
                        .a(BrowseMapper.create(this, paths, flags));
        }
    }

    m browseService(String[] paths, int flags, RemoteService service) {
        return browseServicePath(service, paths, flags);
    }

    private j<MediaNode> browseServicePath(RemoteService service, String[] paths, int flags) {
        String path = org.a.a.c.e_2.a(paths, "/");
        // The key joins every segment and matches what BrowseCallback stored when the last segment
        // was listed as a container: for ["Dev","Music"] the key "Dev/Music" was written while
        // listing "Dev".
        MediaNode cachedNode = folderCache.get(path);

        // A miss restarts at the root container "0" with index 0, where path[0] stands for the
        // device; a hit skips straight to the last level at index paths.length - 1.
        if (null == cachedNode) {
            return listContainerFiles(service, "0", paths, 0, flags);
        } else {
            Timber.d("Using cached dir info %s for path %s", cachedNode.toString(), path);
            return listContainerFiles(service, cachedNode.getId(), paths, paths.length - 1, flags);
        }
    }

    final j<MediaNode> listContainerFiles(Service service,
                                          String containerId, String[] paths, int index, int flags) {

        Timber.d("getContainerFiles(" + service + ", " + containerId + ", " + org.a.a.c.e_2.a(paths, "/") + "," + index + "," + flags + ")");
        AndroidUpnpService upnpService = getUpnpService();

        if (null == upnpService) {
            return j.a(new IllegalStateException("IPnP service is NULL"));
        } else {
            // BrowseSubscriber keeps the arguments until it is given a subscriber, and only then
            // does executeBrowse send the request.
            return j.a(
                    BrowseSubscriber.create(
                            this, upnpService, service, containerId, index, paths, flags));
        }
    }

    void executeBrowse(AndroidUpnpService upnpService,
                       Service service, String containerId,
                       int index, String[] paths, int flags, k subscriber) throws Exception {

        // Only direct children are requested, so one request lists one level; BrowseCallback
        // issues the deeper requests itself.
        upnpService.getControlPoint().execute(
                new BrowseCallback(this, service, containerId,
                        BrowseFlag.DIRECT_CHILDREN, subscriber, index, paths, flags, service));
    }


    /**
     * Simple utility to join path elements up to the index (inclusively)
     *
     * @param paths Incoming paths
     * @param index Inclusive index
     * @return Joined string
     */
    static String joinPath(String[] paths, int index) {
        // For ["Dev","Music","Rock"] and index 1 the result is "Dev/Music"; an index past the end
        // of the array throws ArrayIndexOutOfBoundsException.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i <= index; i++) {
            builder.append(paths[i]);
            if (i < index)
                builder.append("/");
        }
        return builder.toString();
    }

    static MediaFolder toMediaFolder(Container container) {
        // The uri joins the parent id and the id with a newline, for example "0\n12"; the parent
        // node is left null.
        return new MediaFolder(container.getId(), null,
                        container.getParentID() + "\n" + container.getId(),
                        container.getTitle());
    }

    static MediaFolder toDeviceFolder(Device container) {
        // The three-argument constructor makes the UDN string the folder id, while the friendly
        // name becomes the name that browseFiles matches against.
        return new MediaFolder(null,
                container.getIdentity().getUdn().getIdentifierString(),
                container.getDetails().getFriendlyName());
    }

    static MediaFile toMediaFile(Item item) {
        // The uri is the item id, a newline, and the value of the first resource.
        MediaFile mediaFile = new MediaFile(item.getId(), null,
                        item.getId() + "\n" + item.getFirstResource().getValue(),
                        item.getTitle());
        // Each Res is copied field by field into its own UpnpResource, giving one entry per
        // resource.
        for (Res itemResource : item.getResources()) {
            UpnpResource r = new UpnpResource();
            r.bitrate = itemResource.getBitrate();
            r.bitsPerSample = itemResource.getBitsPerSample();
            r.colorDepth = itemResource.getColorDepth();
            r.duration = parseDuration(itemResource.getDuration());
            r.importUri = itemResource.getImportUri();
            r.nrAudioChannels = itemResource.getNrAudioChannels();
            r.protection = itemResource.getProtection();
            r.resolution = itemResource.getResolution();
            r.sampleFrequency = itemResource.getSampleFrequency();
            r.size = itemResource.getSize();
            // A missing resource value becomes an empty string instead of null.
            r.uri = itemResource.getValue() != null ? itemResource.getValue() : "";
            r.title = item.getTitle();
            mediaFile.getResources().add(r);
        }
        return mediaFile;
    }

    private static Long parseDuration(String duration) {
        Long millis = 0L;

        // Resources without a duration count as zero length
        if (duration == null) {
            return millis;
        }

        // Text that does not match, such as "12:34" with no hours, leaves the result at 0.
        Matcher matcher = durationPattern.matcher(duration);

        if (matcher.matches()) {
            int hours = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) : 0,
                    mins = matcher.group(2) != null ? Integer.parseInt(matcher.group(2)) : 0,
                    secs = matcher.group(3) != null ? Integer.parseInt(matcher.group(3)) : 0,
                    ms = matcher.group(4) != null ? Integer.parseInt((matcher.group(4) + "00").substring(0, 3)) : 0;

            // Example: "1:02:03.5" gives 3600000 + 120000 + 3000 + 500 = 3723500; with at most two
            // digits per field the int sum stays below its limit.
            millis = (long) ((hours * 60 * 60 * 1000) + (mins * 1000 * 60) + (secs * 1000) + ms);
        }

        return millis;
    }

    @Override
    public MediaFile getFile(String id) {
        // Entries are stored under the path keys built by cacheItem, so the id must be such a
        // path; a missing or evicted key returns null.
        return fileCache.get(id);
    }

    class ItemCache extends CacheBase<MediaFile> {
        private ItemCache() {
        }

        MediaFile cacheFile(String path, Item item) {
            MediaFile f = toMediaFile(item);
            // A second file cached under the same path replaces the first one.
            cache.put(path, f);
            Timber.d("Added file '%s' to cache: %s", path, f.toString());
            return f;
        }
    }

    /**
     * Container cache sub-class.
     */
    class ContainerCache extends CacheBase<MediaFolder> {
        private ContainerCache() {
        }

        MediaFolder cacheFolder(String path, Container container) {
            MediaFolder c = toMediaFolder(container);
            // A second container cached under the same path replaces the first one.
            cache.put(path, c);
            Timber.d("Added path '%s' to cache: %s", path, c.toString());
            return c;
        }
    }

    class CacheBase<T extends MediaNode> {
        /**
         * Holds at most 50 entries, each counting as one, and drops the least recently used entry
         * when full.
         */
        LruCache<String, T> cache = new LruCache<>(50);

        T get(String path) {
            return cache.get(path);
        }

        void clear() {
            cache.evictAll();
        }
    }

    private AndroidUpnpService getUpnpService() {
        // Every caller checks this result for null and reports an IllegalStateException instead of
        // browsing.
        return provider.getUpnpService();
    }
}
