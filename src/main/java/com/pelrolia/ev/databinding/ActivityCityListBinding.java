/*
 * Binds the city list screen's views to typed fields. inflate builds the tree from
 * R.layout.activity_city_list and passes it to bind, which looks up each required child by id in a
 * fixed order and throws as soon as one is absent. The result holds the ConstraintLayout root, the
 * location row and its text, the list, a text view, the sort list widget and a nested binding for
 * the included title view.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.ViewForSortList;

public final class ActivityCityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout loactionLayout;

  @NonNull
  public final TextView loactionTv;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView showTv;

  @NonNull
  public final ViewForSortList sortlist;

  /**
   * Holds a binding object rather than a raw view; bind builds it from the title view through
   * AppTitleViewBBinding.bind.
   */
  @NonNull
  public final AppTitleViewBBinding titleLayout;

  private ActivityCityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout loactionLayout, @NonNull TextView loactionTv,
      @NonNull RecyclerView rvView, @NonNull TextView showTv, @NonNull ViewForSortList sortlist,
      @NonNull AppTitleViewBBinding titleLayout) {
    this.rootView = rootView;
    this.loactionLayout = loactionLayout;
    this.loactionTv = loactionTv;
    this.rvView = rvView;
    this.showTv = showTv;
    this.sortlist = sortlist;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so parent only supplies layout params. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-id exception can leave the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCityListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A null result breaks out of this labeled
    // block, skipping the return, so id still names the first missing view and any later absent
    // views are not reported.
    missingId: {
      id = R.id.loaction_layout;
      LinearLayout loactionLayout = rootView.findViewById(id);
      if (loactionLayout == null) {
        break missingId;
      }

      id = R.id.loaction_tv;
      TextView loactionTv = rootView.findViewById(id);
      if (loactionTv == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.show_tv;
      TextView showTv = rootView.findViewById(id);
      if (showTv == null) {
        break missingId;
      }

      id = R.id.sortlist;
      ViewForSortList sortlist = rootView.findViewById(id);
      if (sortlist == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The title child is found as a plain View and converted to its own binding. Any exception
      // from that nested bind propagates unchanged.
      AppTitleViewBBinding binding_titleLayout = AppTitleViewBBinding.bind(titleLayout);

      // The cast means bind throws ClassCastException if the root is not a ConstraintLayout, even
      // when every id is found.
      return new ActivityCityListBinding((ConstraintLayout) rootView, loactionLayout, loactionTv,
          rvView, showTv, sortlist, binding_titleLayout);
    }
    // Reached only through a break. For example, if R.id.show_tv is absent, id still equals
    // R.id.show_tv and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
