// Stand-in for PictureFileUtils.saveImageToGallery, which the served PictureSelector v2.7.3-rc10
// lacks. It stands in a package of its own because the library's own
// com.luck.picture.lib.tools.PictureFileUtils must stay for the library's calls; the callers import
// this one. Saves the bitmap as a new image of the device's gallery.
package com.luck.picture.lib.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

public class PictureFileUtils {

    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
