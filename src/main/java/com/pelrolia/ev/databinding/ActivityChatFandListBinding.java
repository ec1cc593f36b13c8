/*
 * Binds the activity_chat_fand_list layout, whose only required child is a SwipeRecyclerView under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves list_view
 * once and throws with the id's resource name if it is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityChatFandListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView listView;

  private ActivityChatFandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatFandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatFandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.activity_chat_fand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatFandListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, list_view is the only id the error can name.
      id = R.id.list_view;
      SwipeRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChatFandListBinding((ConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
