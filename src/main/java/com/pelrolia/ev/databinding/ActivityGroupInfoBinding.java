/*
 * Binds the activity_group_info layout: the inflate methods inflate it and call bind, which finds
 * six required views by id under the LinearLayout root and stores them in final fields of a new
 * instance. If any view is missing, bind throws and names the first one it could not find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

/**
 * Created only through bind, because the constructor is private, so each public field is non-null
 * once an instance exists.
 */
public final class ActivityGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final LinearLayout goUser;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup; only its absence
   * makes bind fail.
   */
  @NonNull
  public final View goUserLine;

  @NonNull
  public final RecyclerView groupList;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView userCountTv;

  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteBtn,
      @NonNull LinearLayout goUser, @NonNull View goUserLine, @NonNull RecyclerView groupList,
      @NonNull TextView groupName, @NonNull TextView userCountTv) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.goUser = goUser;
    this.goUserLine = goUserLine;
    this.groupList = groupList;
    this.groupName = groupName;
    this.userCountTv = userCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without the root being attached; the
    // attaching step that follows calls addView on parent, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    // Lookups go from deleteBtn to userCountTv, and the first null ends the block, leaving id on
    // that view; for example, a missing goUser stops the search before goUserLine.
    missingId: {
      id = R.id.deleteBtn;
      TextView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.goUser;
      LinearLayout goUser = rootView.findViewById(id);
      if (goUser == null) {
        break missingId;
      }

      id = R.id.goUserLine;
      View goUserLine = rootView.findViewById(id);
      if (goUserLine == null) {
        break missingId;
      }

      id = R.id.groupList;
      RecyclerView groupList = rootView.findViewById(id);
      if (groupList == null) {
        break missingId;
      }

      id = R.id.groupName;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.userCountTv;
      TextView userCountTv = rootView.findViewById(id);
      if (userCountTv == null) {
        break missingId;
      }

      // All six views were found; the cast requires a LinearLayout root.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, deleteBtn, goUser, goUserLine,
          groupList, groupName, userCountTv);
    }
    // Converts the id left by the early exit into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
