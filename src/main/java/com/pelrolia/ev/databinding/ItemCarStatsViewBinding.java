/*
 * Binds the item_car_stats_view layout, a LinearLayout root with item_content_tv and item_title_tv
 * TextViews. inflate creates the tree and attaches it if asked, then bind resolves both children
 * and builds the binding.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ItemCarStatsViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns it without a cast and bind must receive a
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContentTv;

  @NonNull
  public final TextView itemTitleTv;

  private ItemCarStatsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemContentTv, @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemContentTv = itemContentTv;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarStatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarStatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_car_stats_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarStatsViewBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // item_content_tv is checked before item_title_tv, so when both are absent the error names
    // item_content_tv.
    missingId: {
      id = R.id.item_content_tv;
      TextView itemContentTv = rootView.findViewById(id);
      if (itemContentTv == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = rootView.findViewById(id);
      if (itemTitleTv == null) {
        break missingId;
      }

      return new ItemCarStatsViewBinding((LinearLayout) rootView, itemContentTv, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException naming its ID, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
