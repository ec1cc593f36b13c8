/*
 * Wraps the activity_set_content_poi layout so callers reach its five required child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each child by ID, stops at the first absent one, and calls the
 * private constructor only after all five are found. bind can also be called directly on a tree
 * that is already inflated.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivitySetContentPoiBinding implements ViewBinding {
  /**
   * The same object getRoot returns. bind casts the passed view to LinearLayout, so a root of any
   * other type fails with a ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout carLoction;

  @NonNull
  public final RecyclerView poiList;

  @NonNull
  public final EditText titleTv;

  @NonNull
  public final LinearLayout userLaction;

  private ActivitySetContentPoiBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull LinearLayout carLoction, @NonNull RecyclerView poiList, @NonNull EditText titleTv,
      @NonNull LinearLayout userLaction) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.carLoction = carLoction;
    this.poiList = poiList;
    this.titleTv = titleTv;
    this.userLaction = userLaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetContentPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetContentPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout params to the root
    // while deferring attachment. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_set_content_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetContentPoiBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup jumps past the return to the throw below, with id still holding the ID that
    // failed. If poi_list and title_tv are both absent, poi_list is checked first and is the one
    // named.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.car_loction;
      LinearLayout carLoction = rootView.findViewById(id);
      if (carLoction == null) {
        break missingId;
      }

      id = R.id.poi_list;
      RecyclerView poiList = rootView.findViewById(id);
      if (poiList == null) {
        break missingId;
      }

      id = R.id.title_tv;
      EditText titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_laction;
      LinearLayout userLaction = rootView.findViewById(id);
      if (userLaction == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself; the five children have already been
      // found by this point.
      return new ActivitySetContentPoiBinding((LinearLayout) rootView, backIcon, carLoction,
          poiList, titleTv, userLaction);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
