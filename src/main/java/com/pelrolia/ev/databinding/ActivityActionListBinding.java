/*
 * View binding for activity_action_list. It holds the root LinearLayout and four required child
 * views: two RecyclerViews and two LinearLayouts. inflate always inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind looks up each view by id in a
 * fixed order and throws on the first one it cannot find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allActionRecycler;

  @NonNull
  public final RecyclerView allActionRecycler2;

  @NonNull
  public final LinearLayout carActionLayout;

  @NonNull
  public final LinearLayout carAllLayout;

  private ActivityActionListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allActionRecycler, @NonNull RecyclerView allActionRecycler2,
      @NonNull LinearLayout carActionLayout, @NonNull LinearLayout carAllLayout) {
    this.rootView = rootView;
    this.allActionRecycler = allActionRecycler;
    this.allActionRecycler2 = allActionRecycler2;
    this.carActionLayout = carActionLayout;
    this.carAllLayout = carAllLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root; with attach
    // true the inflater would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_action_list, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the missing view's
    // id, so a single error path serves all four lookups.
    missingId: {
      id = R.id.all_action_recycler;
      RecyclerView allActionRecycler = rootView.findViewById(id);
      if (allActionRecycler == null) {
        break missingId;
      }

      id = R.id.all_action_recycler2;
      RecyclerView allActionRecycler2 = rootView.findViewById(id);
      if (allActionRecycler2 == null) {
        break missingId;
      }

      id = R.id.car_action_layout;
      LinearLayout carActionLayout = rootView.findViewById(id);
      if (carActionLayout == null) {
        break missingId;
      }

      id = R.id.car_all_layout;
      LinearLayout carAllLayout = rootView.findViewById(id);
      if (carAllLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; binding any other view throws
      // ClassCastException.
      return new ActivityActionListBinding((LinearLayout) rootView, allActionRecycler,
          allActionRecycler2, carActionLayout, carAllLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example the id of the recycler that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
