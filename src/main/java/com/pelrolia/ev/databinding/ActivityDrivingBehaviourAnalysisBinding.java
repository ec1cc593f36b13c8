/*
 * Binds the driving behaviour analysis screen, whose root is itself a SmartRefreshLayout
 * containing a RecyclerView. inflate builds the tree from
 * R.layout.activity_driving_behaviour_analysis and delegates to bind. bind looks up only the list
 * by id, because the refresh layout is the root itself.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDrivingBehaviourAnalysisBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDrivingBehaviourAnalysisBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrivingBehaviourAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrivingBehaviourAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent below only when asked, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_driving_behaviour_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrivingBehaviourAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is the only child looked up by id. If it is absent, control breaks out
    // with id holding R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // rootView is passed twice, so getRoot() and refreshLayout return the same object. A root of
      // any other type fails the cast with ClassCastException.
      return new ActivityDrivingBehaviourAnalysisBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // The only way to reach this point is a missing recycler view, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
