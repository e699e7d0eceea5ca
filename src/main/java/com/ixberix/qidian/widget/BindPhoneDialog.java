package com.ixberix.qidian.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rmt.qidiannews.R;

/**
 * Subclasses supply bind(), which runs when the bind button is tapped. Back cancels the dialog,
 * but a touch outside does not.
 */
public abstract class BindPhoneDialog extends Dialog {
    private ImageView iv_bind_cancel, iv_bind_bind;

    public BindPhoneDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Views are looked up in the constructor, so they exist as soon as the dialog is created.
        initView();
    }

    private void initView() {

        setContentView(R.layout.dia_bind_phone);

        iv_bind_bind = findViewById(R.id.iv_bind_bind);
        iv_bind_cancel = findViewById(R.id.iv_bind_cancel);

        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        iv_bind_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        iv_bind_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Listeners are cleared here and set again in onAttachedToWindow, so a re-shown dialog
        // keeps working buttons.
        if (iv_bind_cancel != null)
            iv_bind_cancel.setOnClickListener(null);

        if (iv_bind_bind != null)
            iv_bind_bind.setOnClickListener(null);

    }

    public abstract void bind();
}
