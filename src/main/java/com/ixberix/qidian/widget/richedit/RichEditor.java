package com.ixberix.qidian.widget.richedit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * Rich text editor of the publish page (richeditor-android's WebView editor), plus
 * ImageClickListener for taps on a picture in the text (to replace or delete it) and scrolling to
 * the end
 */
public class RichEditor extends jp.wasabeef.richeditor.RichEditor {

    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }

    private static final String IMAGE_SCHEME = "re-image://";

    private ImageClickListener mImageClickListener;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageClickListener(ImageClickListener listener) {
        mImageClickListener = listener;
    }

    /**
     * Scrolls to the end of the text (after a picture or video is inserted)
     */
    public void scrollToBottom() {
        exec("javascript:window.scrollTo(0, document.body.scrollHeight);");
    }

    @Override
    protected EditorWebViewClient createWebviewClient() {
        return new ImageWebViewClient();
    }

    protected class ImageWebViewClient extends EditorWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A tapped picture loads a re-image:// address, caught below
            exec("javascript:RE.editor.addEventListener('click', function(e) {"
                    + "if (e.target.tagName == 'IMG') { window.location.href = '" + IMAGE_SCHEME
                    + "' + encodeURIComponent(e.target.getAttribute('src')); } });");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url != null && url.startsWith(IMAGE_SCHEME)) {
                if (mImageClickListener != null) {
                    mImageClickListener.onImageClick(Uri.decode(url.substring(IMAGE_SCHEME.length())));
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith(IMAGE_SCHEME)) {
                return shouldOverrideUrlLoading(view, url);
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
