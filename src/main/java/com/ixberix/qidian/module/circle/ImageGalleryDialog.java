/*
 * Shows a list of image URLs as a full-screen, swipeable pager inside a dialog, with an
 * "index/total" counter and a close button. Callers get it from newInstance, which closes any
 * gallery still on screen, stores the URLs and start index, and sets up the window before show()
 * runs onCreate. onCreate finds the views, builds the pager adapter and makes the status bar
 * transparent, and after that each page change updates currentPosition and the counter. A static
 * reference to the newest instance lets both newInstance and a tap on an image close the gallery,
 * and each dismiss() call notifies the optional listener first.
 */
package com.ixberix.qidian.module.circle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.ixberix.qidian.ProjectApplication;
import com.rmt.qidiannews.R;

import java.util.List;

public class ImageGalleryDialog extends Dialog {
    private ViewPager2 viewPager;
    private TextView tvPosition;
    private ImageView ivClose;
    private List<String> imageUrls;
    private int currentPosition;
    
    private OnDismissListener dismissListener;

    public interface OnDismissListener {
        void onDismiss(ImageGalleryDialog dialog);
    }
    
    // 保存当前显示的实例
    private static ImageGalleryDialog currentInstance = null;

    /**
     * The URL list is stored by reference and read later in onCreate, so the caller must not empty
     * it before the dialog is shown. The window is set up here rather than in onCreate: it fills
     * the screen and dims whatever is behind it to 0.7.
     */
    public static ImageGalleryDialog newInstance(List<String> imageUrls, int currentPosition, Activity activity) {
        // 单实例模式：如果已有实例在显示，先关闭
        if (currentInstance != null && currentInstance.isShowing()) {
            try {
                currentInstance.dismiss();
            } catch (Exception e) {
                // 忽略异常
            }
            // The reference is cleared even when dismiss threw, so the new dialog always replaces
            // the old one.
            currentInstance = null;
        }
        
        ImageGalleryDialog dialog = new ImageGalleryDialog(activity);
        dialog.imageUrls = imageUrls;
        dialog.currentPosition = currentPosition;
        // The static reference always points at the most recently created gallery, and image taps
        // in any adapter close that one.
        currentInstance = dialog;
        
        // 立即设置窗口属性
        if (dialog.getWindow() != null) {
            android.view.Window window = dialog.getWindow();
            android.view.WindowManager.LayoutParams lp = window.getAttributes();
            
            lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
            lp.flags |= android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.7f;
            
            // Android 8.0+ 使用 TYPE_APPLICATION_PANEL，更低版本使用 TYPE_APPLICATION
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lp.type = android.view.WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            } else {
                lp.type = android.view.WindowManager.LayoutParams.TYPE_APPLICATION;
            }
            
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            
            // The bar flags are changed only from API 21, because setStatusBarColor does not exist
            // below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
        
        return dialog;
    }

    public ImageGalleryDialog(@NonNull Activity activity) {
        super(activity, R.style.FullScreenDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_gallery);
        
        // Back presses and taps outside the content cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        
        // initViews must run first because setupViewPager uses the viewPager field that it fills.
        // Its updatePosition call already shows the start index: start 2 with 5 URLs shows "3/5".
        initViews();
        setupViewPager();
        setupStatusBar();
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewPager);
        tvPosition = findViewById(R.id.tvPosition);
        ivClose = findViewById(R.id.ivClose);
        
        updatePosition();
        
        ivClose.setOnClickListener(v -> dismiss());
        
        // A tap on the root layout outside the pager also closes the gallery.
        findViewById(R.id.rootView).setOnClickListener(v -> {
            dismiss();
        });
        
        viewPager.setOnClickListener(v -> {
        });
    }

    private void setupViewPager() {
        // With a null or empty list the pager gets no adapter, and no page callback is registered.
        if (imageUrls == null || imageUrls.isEmpty()) {
            return;
        }
        
        ImageGalleryAdapter adapter = new ImageGalleryAdapter(imageUrls);
        viewPager.setAdapter(adapter);
        // The false argument jumps to the start page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
                updatePosition();
            }
        });
    }

    /**
     * The counter shows a 1-based index: after swiping to position 4 of 6 it reads "5/6". Nothing
     * is shown until both the view and the list exist.
     */
    private void updatePosition() {
        if (tvPosition != null && imageUrls != null) {
            tvPosition.setText(String.format("%d/%d", currentPosition + 1, imageUrls.size()));
        }
    }

    /**
     * The layout flags let the content draw behind the transparent status bar while keeping stable
     * insets.
     */
    private void setupStatusBar() {
        if (getWindow() != null) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    /**
     * The listener runs before super.dismiss(), while the dialog is still showing. Close-button,
     * root and image taps all pass through here.
     */
    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
        super.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Glide is given the application context, so image loads are tied to the application lifecycle
     * rather than to this dialog.
     */
    private static class ImageGalleryAdapter extends RecyclerView.Adapter<ImageGalleryAdapter.ViewHolder> {
        private List<String> images;
        private Context context;

        public ImageGalleryAdapter(List<String> images) {
            this.images = images;
            this.context = ProjectApplication.getInstance();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_image_gallery, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            String imageUrl = images.get(position);
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.mipmap.bg_preloadbig)
                    .error(R.mipmap.bg_preloadbig)
                    .into(holder.imageView);
            // A tap on any image closes the most recently created gallery through the static
            // reference, not through the holder's own dialog.
            holder.imageView.setOnClickListener(v -> {
                if (currentInstance != null) {
                    currentInstance.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
            }
        }
    }
}
