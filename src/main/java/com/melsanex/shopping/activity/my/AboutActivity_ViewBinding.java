/*
 * Binds AboutActivity's title text and two image views, and sends taps on the back view to the
 * activity's no-argument onViewClicked. unbind nulls those fields and removes the listener, and a
 * second call throws.
 */
package com.melsanex.shopping.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsanex.shopping.R;
import com.melsanex.shopping.widget.RoundImageView;

public class AboutActivity_ViewBinding implements Unbinder {

  private AboutActivity target;

  private View viewBack;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Lookups run under the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvAboutBinaryCode = Utils.findRequiredViewAsType(source, R.id.iv_about_binary_code, "field 'mIvAboutBinaryCode'", ImageView.class);
    target.mRivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'mRivLogo'", RoundImageView.class);
    // iv_back has no activity field, only a handler; viewBack keeps the view so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view v is dropped rather than passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // Nulling target after this check makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvAboutBinaryCode = null;
    target.mRivLogo = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
