/*
 * Wraps the layout_ac_appoint_week layout, whose root is itself the GridView exposed as weeks.
 * Both inflate overloads end in bind, which does no ID lookup at all.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutAcAppointWeekBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView weeks;

  private LayoutAcAppointWeekBinding(@NonNull GridView rootView, @NonNull GridView weeks) {
    this.rootView = rootView;
    this.weeks = weeks;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAcAppointWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAcAppointWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ac_appoint_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAcAppointWeekBinding bind(@NonNull View rootView) {
    // A null cast succeeds in Java, so without this check bind would build a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid, so weeks and getRoot() return the same object; a root of another type
    // throws ClassCastException.
    GridView weeks = (GridView) rootView;

    return new LayoutAcAppointWeekBinding((GridView) rootView, weeks);
  }
}
