/*
 * Binds the activity_service_commit layout: a ConstraintLayout root holding a FrameLayout, an
 * EditText, two TextViews, a LinearLayout and a Button, all required. Both inflate overloads
 * create the tree and pass its root to bind, which finds the six children by id in a fixed order
 * and returns the immutable holder, or throws naming the first child it could not find. Callers
 * that already have the view can use bind alone.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityServiceCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout commitEditLayout;

  /**
   * A separate view from commitEditLayout, found under its own commit_edit_layouttv id.
   */
  @NonNull
  public final TextView commitEditLayouttv;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final Button postServiceCommit;

  private ActivityServiceCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout commitEditLayout, @NonNull TextView commitEditLayouttv,
      @NonNull EditText descEdit, @NonNull TextView editCount, @NonNull LinearLayout fromLayout,
      @NonNull Button postServiceCommit) {
    this.rootView = rootView;
    this.commitEditLayout = commitEditLayout;
    this.commitEditLayouttv = commitEditLayouttv;
    this.descEdit = descEdit;
    this.editCount = editCount;
    this.fromLayout = fromLayout;
    this.postServiceCommit = postServiceCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root, not parent; the attach is
    // done separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_service_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCommitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id precedes its lookup, so the throw below reports the first child found
    // missing; if edit_count is absent, id equals R.id.edit_count and from_layout and
    // post_service_commit are never searched for.
    missingId: {
      id = R.id.commit_edit_layout;
      FrameLayout commitEditLayout = rootView.findViewById(id);
      if (commitEditLayout == null) {
        break missingId;
      }

      id = R.id.commit_edit_layouttv;
      TextView commitEditLayouttv = rootView.findViewById(id);
      if (commitEditLayouttv == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      EditText descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.edit_count;
      TextView editCount = rootView.findViewById(id);
      if (editCount == null) {
        break missingId;
      }

      id = R.id.from_layout;
      LinearLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.post_service_commit;
      Button postServiceCommit = rootView.findViewById(id);
      if (postServiceCommit == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child is found, so a wrong root type
      // surfaces as ClassCastException here.
      return new ActivityServiceCommitBinding((ConstraintLayout) rootView, commitEditLayout,
          commitEditLayouttv, descEdit, editCount, fromLayout, postServiceCommit);
    }
    // getResourceName maps the id held at the break to the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
