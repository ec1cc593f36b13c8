/*
 * Binds the activity_set_control_pwd_code layout, exposing seven required children on a
 * ConstraintLayout root; title_layout is wrapped in its own AppTitleViewBinding. inflate creates
 * the tree and calls bind. bind checks the IDs in field order and builds the object only after
 * each checked lookup has returned a view, so none of them reaches the constructor as null.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;
import com.pelrolia.ev.ui.view.TimeTextView;

public final class ActivitySetControlPwdCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  @NonNull
  public final TimeTextView getCodeBtn;

  /**
   * A plain Button here, whereas the password screen's binding types the view under send_btn as
   * FindButton.
   */
  @NonNull
  public final Button sendBtn;

  @NonNull
  public final TextView setControlPhone;

  /**
   * The binding for the title subtree, not the View itself.
   */
  @NonNull
  public final AppTitleViewBinding titleLayout;

  private ActivitySetControlPwdCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEdit, @NonNull ImageView codeEditIcon,
      @NonNull FrameLayout codeEditLayout, @NonNull TimeTextView getCodeBtn,
      @NonNull Button sendBtn, @NonNull TextView setControlPhone,
      @NonNull AppTitleViewBinding titleLayout) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.getCodeBtn = getCodeBtn;
    this.sendBtn = sendBtn;
    this.setControlPhone = setControlPhone;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetControlPwdCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetControlPwdCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView runs afterwards when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_control_pwd_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetControlPwdCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // On the first null lookup, control leaves this block with id naming that view. For example,
    // if code_edit is absent, no further lookups run.
    missingId: {
      id = R.id.code_edit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.code_edit_icon;
      ImageView codeEditIcon = rootView.findViewById(id);
      if (codeEditIcon == null) {
        break missingId;
      }

      id = R.id.code_edit_layout;
      FrameLayout codeEditLayout = rootView.findViewById(id);
      if (codeEditLayout == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.set_control_phone;
      TextView setControlPhone = rootView.findViewById(id);
      if (setControlPhone == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View so it can be handed to the nested binding's bind.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Exceptions from this nested bind propagate directly, not through the missingId exit.
      AppTitleViewBinding binding_titleLayout = AppTitleViewBinding.bind(titleLayout);

      // The cast requires the root to be a ConstraintLayout. Arguments must follow the
      // constructor's parameter order.
      return new ActivitySetControlPwdCodeBinding((ConstraintLayout) rootView, codeEdit,
          codeEditIcon, codeEditLayout, getCodeBtn, sendBtn, setControlPhone, binding_titleLayout);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
