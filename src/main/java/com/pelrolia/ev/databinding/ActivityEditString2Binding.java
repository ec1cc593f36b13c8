/*
 * Binds a LinearLayout screen holding an image button for deleting text, an EditText and a
 * FindButton for sending. inflate builds the tree from R.layout.activity_edit_string2 and calls
 * bind. bind resolves the three children by id in order and throws, naming the id, at the first
 * one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;

public final class ActivityEditString2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteTvBtn;

  @NonNull
  public final EditText editView;

  @NonNull
  public final FindButton sendBtn;

  private ActivityEditString2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteTvBtn, @NonNull EditText editView, @NonNull FindButton sendBtn) {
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
  public static ActivityEditString2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditString2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only when attachToParent is true, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_edit_string2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditString2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null and breaks out, id still
    // names the missing view. The return below is reached only if all three lookups succeed.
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
      // The send view is found as a FindButton. A view with this id of another type triggers a
      // ClassCastException at this assignment rather than the null path.
      FindButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityEditString2Binding((LinearLayout) rootView, deleteTvBtn, editView,
          sendBtn);
    }
    // For example, if the edit field is absent, the message ends with the full resource name of
    // R.id.edit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
