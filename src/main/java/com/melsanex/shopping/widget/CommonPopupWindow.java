/*
 * A PopupWindow inflated from a layout resource. It is as wide as its parent, as tall as its
 * content, focusable, and dismissed by touches outside it. getView finds child views inside the
 * inflated content, and setText and setOnViewClickListener use it to reach their views.
 */
package com.melsanex.shopping.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Full-width popup over a layout, with helpers to reach its views.
 */
public class CommonPopupWindow extends PopupWindow {

    public CommonPopupWindow(int layoutRes, Activity activity) {
        super(LayoutInflater.from(activity).inflate(layoutRes, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // Setting a background lets touch-outside dismissal work on platform versions that need
        // one.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setText(int viewId, CharSequence text) {
        // The id must name a TextView inside this popup; findViewById returns null for an id it
        // doesn't contain.
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public <T extends View> T getView(int viewId) {
        return getContentView().findViewById(viewId);
    }

    public void setOnViewClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
