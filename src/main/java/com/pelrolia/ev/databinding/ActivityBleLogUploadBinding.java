/*
 * Binds the activity_ble_log_upload layout, a RelativeLayout root holding an EditText, two
 * TextViews and a Button, to typed fields. inflate inflates without attaching, optionally adds the
 * view to the parent, and calls bind. bind finds the four children by id in order and builds the
 * binding only when all of them exist. Otherwise it throws, naming the first missing id.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class ActivityBleLogUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final TextView editCount;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Button sendBtn;

  private ActivityBleLogUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText descEdit, @NonNull TextView editCount, @NonNull TextView phone,
      @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.descEdit = descEdit;
    this.editCount = editCount;
    this.phone = phone;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleLogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleLogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step, so bind
    // receives the layout root itself.
    View root = inflater.inflate(R.layout.activity_ble_log_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleLogUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to that view. For example, a
    // missing send_btn after three found views reports send_btn.
    missingId: {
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

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // The cast presumes the layout root is a RelativeLayout.
      return new ActivityBleLogUploadBinding((RelativeLayout) rootView, descEdit, editCount, phone,
          sendBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
