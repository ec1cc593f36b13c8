/*
 * Binds the activity_msg_info layout, whose root must be a LinearLayout, and exposes its one
 * required TextView. inflate builds the tree without letting the inflater attach it, then calls
 * bind, which looks up msg_content_tv before it casts the root.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityMsgInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgContentTv;

  private ActivityMsgInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView msgContentTv) {
    this.rootView = rootView;
    this.msgContentTv = msgContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching happens on the next line, so
    // the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_msg_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.msg_content_tv;
      TextView msgContentTv = rootView.findViewById(id);
      if (msgContentTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after the lookup succeeds. If the root has the wrong type
      // and the id is also missing, the error reports the missing id, not the cast.
      return new ActivityMsgInfoBinding((LinearLayout) rootView, msgContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
