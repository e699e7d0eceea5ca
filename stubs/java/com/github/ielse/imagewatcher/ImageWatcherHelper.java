// Stand-in for ImageWatcher (com.github.ielse, not served): builds an ImageWatcher that covers the
// activity's content and shows images through the given Loader.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.view.ViewGroup;

public class ImageWatcherHelper {

    private final Activity mActivity;
    private ImageWatcher.Loader mLoader;

    private ImageWatcherHelper(Activity activity) {
        mActivity = activity;
    }

    public static ImageWatcherHelper with(Activity activity) {
        return new ImageWatcherHelper(activity);
    }

    public ImageWatcherHelper setLoader(ImageWatcher.Loader loader) {
        mLoader = loader;
        return this;
    }

    public ImageWatcher create() {
        ImageWatcher watcher = new ImageWatcher(mActivity, mLoader);
        ((ViewGroup) mActivity.findViewById(android.R.id.content)).addView(watcher,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return watcher;
    }
}
