/*
 * Binds the activity_service_commit2 layout: a ConstraintLayout root holding four TextViews, a
 * LinearLayout and a Button, all required. Both inflate overloads end in bind, which looks the six
 * views up by id in a fixed order and either returns the immutable holder or throws naming the
 * first view that was not found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityServiceCommit2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the lookup in bind yields a TextView reference for the desc_edit id.
   */
  @NonNull
  public final TextView descEdit;

  @NonNull
  public final TextView descEdit2;

  @NonNull
  public final TextView descEdit2Title;

  @NonNull
  public final TextView descEdit3;

  @NonNull
  public final LinearLayout fromLayout;

  @NonNull
  public final Button postServiceCommit;

  private ActivityServiceCommit2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descEdit, @NonNull TextView descEdit2, @NonNull TextView descEdit2Title,
      @NonNull TextView descEdit3, @NonNull LinearLayout fromLayout,
      @NonNull Button postServiceCommit) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.descEdit2 = descEdit2;
    this.descEdit2Title = descEdit2Title;
    this.descEdit3 = descEdit3;
    this.fromLayout = fromLayout;
    this.postServiceCommit = postServiceCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCommit2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCommit2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root; the parent only
    // lends layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_commit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCommit2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is overwritten just before each lookup, a break leaves it at the first missing
    // view; if desc_edit2_title is absent, only desc_edit and desc_edit2 have been searched.
    missingId: {
      id = R.id.desc_edit;
      TextView descEdit = rootView.findViewById(id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.desc_edit2;
      TextView descEdit2 = rootView.findViewById(id);
      if (descEdit2 == null) {
        break missingId;
      }

      id = R.id.desc_edit2_title;
      TextView descEdit2Title = rootView.findViewById(id);
      if (descEdit2Title == null) {
        break missingId;
      }

      id = R.id.desc_edit3;
      TextView descEdit3 = rootView.findViewById(id);
      if (descEdit3 == null) {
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

      // Casting the root to ConstraintLayout happens only after all six lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new ActivityServiceCommit2Binding((ConstraintLayout) rootView, descEdit, descEdit2,
          descEdit2Title, descEdit3, fromLayout, postServiceCommit);
    }
    // getResourceName gives the readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
