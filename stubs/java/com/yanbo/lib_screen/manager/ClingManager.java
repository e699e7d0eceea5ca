// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling:
// the casting service and the items to cast. Starting the service searches no network; destroy()
// stops it and forgets the items.
package com.yanbo.lib_screen.manager;

import com.yanbo.lib_screen.entity.RemoteItem;

import org.fourthline.cling.support.model.item.Item;

public class ClingManager {

    private static ClingManager instance;
    private RemoteItem remoteItem;

    public static synchronized ClingManager getInstance() {
        if (instance == null) {
            instance = new ClingManager();
        }
        return instance;
    }

    public void startClingService() {
    }

    /** Only local files become an Item; nothing here casts them, so this stays null. */
    public Item getLocalItem() {
        return null;
    }

    public RemoteItem getRemoteItem() {
        return remoteItem;
    }

    public void setRemoteItem(RemoteItem item) {
        remoteItem = item;
    }

    public void destroy() {
        remoteItem = null;
        synchronized (ClingManager.class) {
            instance = null;
        }
    }
}
