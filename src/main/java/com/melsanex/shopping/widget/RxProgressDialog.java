/*
 * A dialog whose content is built in code: a horizontal row holding a ProgressBar, then a
 * TextView, with 16dp padding. The caller supplies the theme, and setLoadingText can change the
 * text at any time.
 */
package com.melsanex.shopping.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading dialog: a spinner and a line of text, built in code.
 */
public class RxProgressDialog extends Dialog {

    private final TextView mTvLoading;

    public RxProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 16dp in pixels, truncated: 24 at density 1.5, 40 at density 2.5.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        mTvLoading = new TextView(context);
        // Only left padding, which separates the text from the spinner.
        mTvLoading.setPadding(pad, 0, 0, 0);
        layout.addView(mTvLoading);
        setContentView(layout);
        // Touches outside don't dismiss it. The back key still cancels it unless the caller turns
        // off cancelable.
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        mTvLoading.setText(text);
    }
}
