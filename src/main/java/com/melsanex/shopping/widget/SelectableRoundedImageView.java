/*
 * Draws with the same 8dp rounded clipping as RoundImageView under another name, and adds no
 * behavior of its own.
 */
package com.melsanex.shopping.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SelectableRoundedImageView extends RoundImageView {

    public SelectableRoundedImageView(Context context) {
        super(context);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
