/*
 * Binds the activity_firad_reques layout, whose only required child is the RecyclerView
 * friadRequesList. Inflation forwards the root to bind, which finds that list and wraps it with
 * the LinearLayout root.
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

public final class ActivityFiradRequesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView friadRequesList;

  private ActivityFiradRequesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView friadRequesList) {
    this.rootView = rootView;
    this.friadRequesList = friadRequesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFiradRequesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFiradRequesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters only; it is added to parent in the next step,
    // which requires parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_firad_reques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFiradRequesBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // With a single lookup, this block either returns a binding or is left with id equal to
    // R.id.friadRequesList, which is then the view named in the exception.
    missingId: {
      id = R.id.friadRequesList;
      RecyclerView friadRequesList = rootView.findViewById(id);
      if (friadRequesList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityFiradRequesBinding((LinearLayout) rootView, friadRequesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
