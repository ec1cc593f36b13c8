/*
 * Binds a LinearLayout screen with a delete image, an EditText and a send button, read from
 * R.layout.activity_edit_string. It uses the same ids as the second edit-text screen, but sendBtn
 * here is a plain Button. inflate delegates to bind, which resolves each child by id in order and
 * throws, naming the id, at the first that is absent.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityEditStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTvBtn;

  @NonNull
  public final EditText editView;

  @NonNull
  public final Button sendBtn;

  private ActivityEditStringBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTvBtn, @NonNull EditText editView, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.deleteTvBtn = deleteTvBtn;
    this.editView = editView;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditStringBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A null result breaks out of the block, and the code after
    // it reports that id, so only the first missing view is named.
    missingId: {
      id = R.id.delete_tv_btn;
      ImageView deleteTvBtn = rootView.findViewById(id);
      if (deleteTvBtn == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.send_btn;
      // Typed as Button, so any Button subclass with this id is accepted. A view of an unrelated
      // type fails the assignment with ClassCastException.
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityEditStringBinding((LinearLayout) rootView, deleteTvBtn, editView,
          sendBtn);
    }
    // For example, if the send button is absent, id still equals R.id.send_btn and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
