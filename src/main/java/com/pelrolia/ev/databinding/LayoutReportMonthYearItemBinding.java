/*
 * Binds layout_report_month_year_item to the same three fields as the day item, content, icon and
 * title, but under a LinearLayout root. Both inflate overloads end in bind, which reads the IDs
 * from com.lib.ut.R in the order content, icon, title and stops at the first one absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.ut.R;

public final class LayoutReportMonthYearItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutReportMonthYearItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportMonthYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportMonthYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is qualified with com.pelrolia.ev.R because the imported R is
    // com.lib.ut.R, which the view IDs below use.
    View root = inflater.inflate(com.pelrolia.ev.R.layout.layout_report_month_year_item, parent,
        false);
    // A true attachToParent with a null parent throws a NullPointerException here, after inflation
    // has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportMonthYearItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; reaching this line means every lookup returned a view, so
      // no field of the binding is null.
      return new LayoutReportMonthYearItemBinding((LinearLayout) rootView, content, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
