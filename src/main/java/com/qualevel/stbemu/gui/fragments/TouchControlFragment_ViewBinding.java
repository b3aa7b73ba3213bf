/*
 * ButterKnife binder for TouchControlFragment: the constructor looks up the two required views in
 * the source view and assigns them to the target's fields, and unbind sets those fields and the
 * target reference to null. A second unbind throws IllegalStateException.
 */
package com.qualevel.stbemu.gui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tvge.iptvstore.com.R;

public class TouchControlFragment_ViewBinding<T extends TouchControlFragment> implements Unbinder {
  protected T target;

  public TouchControlFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.mTouchControlLayout = Utils.findRequiredViewAsType(source, R.id.touch_control_layout, "field 'mTouchControlLayout'", ViewGroup.class);
    target.mSwitchToTouch = Utils.findRequiredViewAsType(source, R.id.switch_to_touch, "field 'mSwitchToTouch'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mTouchControlLayout = null;
    target.mSwitchToTouch = null;

    // Clearing target is what makes a repeated unbind fail the check above.
    this.target = null;
  }
}
