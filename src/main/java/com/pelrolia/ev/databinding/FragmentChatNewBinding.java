/*
 * Wraps the fragment_chat_new layout, exposing its ConstraintLayout root and the swipe-enabled
 * list chatRv. The inflate overloads create the view tree and pass it to bind, which searches the
 * root and its descendants for chatRv and throws at once if it is absent.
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

public final class FragmentChatNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView chatRv;

  private FragmentChatNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView chatRv) {
    this.rootView = rootView;
    this.chatRv = chatRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the parent only supplies layout params and the inflated root is
    // returned for bind; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.chatRv;
      SwipeRecyclerView chatRv = rootView.findViewById(id);
      if (chatRv == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException at this cast.
      return new FragmentChatNewBinding((ConstraintLayout) rootView, chatRv);
    }
    // getResourceName gives a name of the form package:id/chatRv, so the message names the missing
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
