// Stand-in for lib_screen (com.yanbo.lib_screen, not served), a DLNA casting wrapper over Cling: a
// network video to cast; with no real renderer nothing reads its fields.
package com.yanbo.lib_screen.entity;

public class RemoteItem {

    public RemoteItem(String title, String id, String creator, long size, String duration, String resolution,
                      String url) {
    }
}
