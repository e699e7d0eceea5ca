/*
 * Carries the extra data of a style range, a colour or a link target, and turns the link target
 * into an Intent for the web screen.
 */
package com.ixberix.qidian.bean;

import android.content.Context;
import android.content.Intent;
import com.ixberix.qidian.WebActivity;

import java.io.Serializable;

public class NewsHotDetailContentPayLoadBean implements Serializable {

    private String hex;  // colour of a "color" range
    private String url;  // target of a "link" range

    /**
     * Only builds the Intent; the caller must start it. The type extra is always 1, and a null url
     * is stored as a null extra.
     */
    public Intent getIntent(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("url", url);
        return intent;
    }

    public String getHex() {
        return hex;
    }

    public String getUrl() {
        return url;
    }
}
