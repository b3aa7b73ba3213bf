/*
 * Receives the reply to one Cling Browse request, which lists a single container level of a path
 * walk. A failure reaches the emitter as a RuntimeException carrying the UPnP message. When index
 * points at the last path segment, items and containers chosen by the flag bits are cached in the
 * owning UpnpMountPoint and converted to media nodes for the emitter. Otherwise the containers are
 * handed to a chain built from the next segment, which browses one level deeper and forwards its
 * nodes and errors to the same emitter. Cache keys are the path up to index plus the child's
 * title.
 */
package com.qualevel.stbemu.upnp;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.contentdirectory.callback.Browse;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

import c.b.j;
import c.b.k;
import c.b.m;

import timber.log.Timber;

class BrowseCallback extends Browse {

    /**
     * Bit 2 selects items and bit 1 selects containers for the final level; browse always passes
     * 3, which means both.
     */
    final int flags;
    /**
     * Position in path of the container this request lists; at index 0 the listed container is the
     * device's root, and path[0] is the device name.
     */
    final int index;
    final k emitter;
    final String[] path;
    final UpnpMountPoint mountPoint;
    /**
     * Service passed on to child browses; executeBrowse supplies the same service that is given to
     * Browse.
     */
    final Service service;

    BrowseCallback(UpnpMountPoint mountPoint, Service service, String containerId,
                   BrowseFlag flag, k subscriber, int index, String[] path, int flags, Service service1) {
        super(service, containerId, flag);
        this.mountPoint = mountPoint;
        this.emitter = subscriber;
        this.index = index;
        this.path = path;
        this.flags = flags;
        this.service = service1;
    }

    @Override
    public void failure(ActionInvocation actionInvocation,
                        UpnpResponse upnpResponse, String s) {
        emitter.a(new RuntimeException(s));
    }

    @Override
    public void received(ActionInvocation actionInvocation, DIDLContent didl) {
        Timber.d("received: " + actionInvocation + ", " + didl);
        // For the path ["Dev","Music"] the reply is final at index 1 and intermediate at index 0.
        if (index == path.length - 1) {
            if ((flags & 2) == 2) {

                com.b.a.i.a(didl.getItems())
                        .a(ItemCacher.create(this, path, index))
                        .a(ItemToFileMapper.getInstance())
                        .b(FileEmitter.create(emitter));
            }
            if ((flags & 1) == 1) {
                com.b.a.i.a(didl.getContainers())
                        .a(ContainerCacher.create(this, path, index))
                        .a(ContainerToFolderMapper.getInstance())
                        .b(FolderEmitter.create(emitter));
            }
        } else {
            int newIndex = index + 1;
            // The next segment is handed to ContainerTitleFilter, for example "Music" when index 0
            // lists the root of "Dev".
            String filename = path[newIndex];

            j.a(didl.getContainers())
                    .c(ContainerPathCacher.create(this, path, index))
                    .a(ContainerTitleFilter.create(filename))
                    .a(ChildBrowseMapper.create(this, service, path, newIndex, flags))
                    .a(NodeEmitter.create(emitter),
                            ErrorEmitter.create(emitter));
        }
        // Completes after the deeper levels: the blocking subscribe above waits for them.
        emitter.o_();
    }

    /**
     * Key example: the path ["Dev","Music"] at index 1 with the title "Song" gives
     * "Dev/Music/Song".
     */
    void cacheItem(String[] paths, int index, Item item) {
        mountPoint.fileCache.cacheFile(
                UpnpMountPoint.joinPath(paths, index) + "/" + item.getTitle(), item);
    }

    void cacheFolder(String[] paths, int index, Container container) {
        mountPoint.folderCache.cacheFolder(
                UpnpMountPoint.joinPath(paths, index) + "/" + container.getTitle(), container);
    }

    /**
     * Writes the same folder-cache entry that cacheFolder does, under the path up to index plus
     * the container title.
     */
    void cacheContainer(String[] path, int index, org.fourthline.cling.support.model.container.Container container) throws Exception {
        mountPoint
                .folderCache
                .cacheFolder(UpnpMountPoint.joinPath(path, index) + "/" + container.getTitle(), container);
    }

    /**
     * Starts a fresh listing of this container's children at the given index with the same flags,
     * through listContainerFiles.
     */
    m browseChild(Service service, String[] path, int index, int flags, Container container) throws Exception {
        return mountPoint.listContainerFiles(service, container.getId(), path, index, flags);
    }

    @Override
    public void updateStatus(Status status) {
        Timber.w("UPnP status: " + status);
    }
}
