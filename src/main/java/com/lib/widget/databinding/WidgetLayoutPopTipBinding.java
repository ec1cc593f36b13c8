/*
 * Wraps the widget_layout_pop_tip layout, whose root is a single TextView, so the root and the
 * popTip field are the same view. No child lookup is done: bind only checks for null and casts.
 */
package com.lib.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.widget.R;

public final class WidgetLayoutPopTipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView popTip;

  private WidgetLayoutPopTipBinding(@NonNull TextView rootView, @NonNull TextView popTip) {
    this.rootView = rootView;
    this.popTip = popTip;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutPopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutPopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_layout_pop_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutPopTipBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView, since there
    // is no id lookup that could report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // popTip is the root itself, not a child found by id; a root that is not a TextView throws
    // ClassCastException here.
    TextView popTip = (TextView) rootView;

    // Both constructor arguments are the same object, so getRoot and popTip return one view.
    return new WidgetLayoutPopTipBinding((TextView) rootView, popTip);
  }
}
