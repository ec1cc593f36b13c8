/*
 * Binds the post creation screen's views to typed fields: two text inputs, a FindButton and an
 * image list under a ConstraintLayout root. inflate builds the tree from
 * R.layout.activity_creat_post and delegates to bind. bind resolves each child by id in order and
 * fails with a NullPointerException that names the first id it cannot find.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ActivityCreatPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPostContent;

  @NonNull
  public final EditText editPostTitle;

  @NonNull
  public final FindButton postBtn;

  @NonNull
  public final RecyclerView selectImageView;

  private ActivityCreatPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editPostContent, @NonNull EditText editPostTitle,
      @NonNull FindButton postBtn, @NonNull RecyclerView selectImageView) {
    this.rootView = rootView;
    this.editPostContent = editPostContent;
    this.editPostTitle = editPostTitle;
    this.postBtn = postBtn;
    this.selectImageView = selectImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_creat_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatPostBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the id being looked up. A null result breaks out of the
    // block with id still holding that value, and the error below reports it.
    missingId: {
      id = R.id.edit_post_content;
      EditText editPostContent = rootView.findViewById(id);
      if (editPostContent == null) {
        break missingId;
      }

      id = R.id.edit_post_title;
      EditText editPostTitle = rootView.findViewById(id);
      if (editPostTitle == null) {
        break missingId;
      }

      id = R.id.post_btn;
      FindButton postBtn = rootView.findViewById(id);
      if (postBtn == null) {
        break missingId;
      }

      id = R.id.select_image_view;
      RecyclerView selectImageView = rootView.findViewById(id);
      if (selectImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityCreatPostBinding((ConstraintLayout) rootView, editPostContent,
          editPostTitle, postBtn, selectImageView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // post button yields a message ending with the name of R.id.post_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
