/*
 * Binds the activity_set_control_pwd layout, exposing seventeen required child views as final
 * fields on a ConstraintLayout root; one of them is a nested AppTitleViewBinding. inflate builds
 * the tree and defers to bind. bind resolves IDs in a fixed order, wraps the title_layout view
 * with its own binding, and constructs the object only once every lookup has succeeded. Otherwise
 * it throws a NullPointerException naming the first absent ID. The fields are final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;

public final class ActivitySetControlPwdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind's cast means the inflated root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TimeTextView getCodeBtn;

  @NonNull
  public final EditText inputEdit;

  /**
   * The six itemInputNIcon fields are independent lookups, checked by bind in order from 1 to 6.
   */
  @NonNull
  public final ImageView itemInput1Icon;

  @NonNull
  public final ImageView itemInput2Icon;

  @NonNull
  public final ImageView itemInput3Icon;

  @NonNull
  public final ImageView itemInput4Icon;

  @NonNull
  public final ImageView itemInput5Icon;

  @NonNull
  public final ImageView itemInput6Icon;

  @NonNull
  public final LinearLayout pwdInputEdit;

  @NonNull
  public final FindButton sendBtn;

  @NonNull
  public final TextView setControlPhone;

  /**
   * Holds a binding object rather than a View. Its own root is the view found under title_layout.
   */
  @NonNull
  public final AppTitleViewBinding titleLayout;

  @NonNull
  public final TextView vehPwdTips;

  private ActivitySetControlPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText codeEdit, @NonNull ImageView codeEditIcon,
      @NonNull FrameLayout codeEditLayout, @NonNull TextView contentTv,
      @NonNull TimeTextView getCodeBtn, @NonNull EditText inputEdit,
      @NonNull ImageView itemInput1Icon, @NonNull ImageView itemInput2Icon,
      @NonNull ImageView itemInput3Icon, @NonNull ImageView itemInput4Icon,
      @NonNull ImageView itemInput5Icon, @NonNull ImageView itemInput6Icon,
      @NonNull LinearLayout pwdInputEdit, @NonNull FindButton sendBtn,
      @NonNull TextView setControlPhone, @NonNull AppTitleViewBinding titleLayout,
      @NonNull TextView vehPwdTips) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.contentTv = contentTv;
    this.getCodeBtn = getCodeBtn;
    this.inputEdit = inputEdit;
    this.itemInput1Icon = itemInput1Icon;
    this.itemInput2Icon = itemInput2Icon;
    this.itemInput3Icon = itemInput3Icon;
    this.itemInput4Icon = itemInput4Icon;
    this.itemInput5Icon = itemInput5Icon;
    this.itemInput6Icon = itemInput6Icon;
    this.pwdInputEdit = pwdInputEdit;
    this.sendBtn = sendBtn;
    this.setControlPhone = setControlPhone;
    this.titleLayout = titleLayout;
    this.vehPwdTips = vehPwdTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetControlPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetControlPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can apply its layout params. The view is attached
    // afterwards only when requested, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set_control_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetControlPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's ID. If
    // get_code_btn and send_btn are both absent, get_code_btn is reported because it is checked
    // first.
    missingId: {
      id = R.id.code_edit;
      // findViewById is generic, so this assignment casts. A view under code_edit of another class
      // throws ClassCastException instead of taking the missingId exit.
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

      // This is the same R class as the import, written out in full; the lookup behaves like the
      // others.
      id = com.common.aac.R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.get_code_btn;
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.input_edit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.item_input1_icon;
      ImageView itemInput1Icon = rootView.findViewById(id);
      if (itemInput1Icon == null) {
        break missingId;
      }

      id = R.id.item_input2_icon;
      ImageView itemInput2Icon = rootView.findViewById(id);
      if (itemInput2Icon == null) {
        break missingId;
      }

      id = R.id.item_input3_icon;
      ImageView itemInput3Icon = rootView.findViewById(id);
      if (itemInput3Icon == null) {
        break missingId;
      }

      id = R.id.item_input4_icon;
      ImageView itemInput4Icon = rootView.findViewById(id);
      if (itemInput4Icon == null) {
        break missingId;
      }

      id = R.id.item_input5_icon;
      ImageView itemInput5Icon = rootView.findViewById(id);
      if (itemInput5Icon == null) {
        break missingId;
      }

      id = R.id.item_input6_icon;
      ImageView itemInput6Icon = rootView.findViewById(id);
      if (itemInput6Icon == null) {
        break missingId;
      }

      id = R.id.pwd_input_edit;
      LinearLayout pwdInputEdit = rootView.findViewById(id);
      if (pwdInputEdit == null) {
        break missingId;
      }

      id = R.id.send_btn;
      FindButton sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.set_control_phone;
      TextView setControlPhone = rootView.findViewById(id);
      if (setControlPhone == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Looked up as a plain View and then wrapped by AppTitleViewBinding.bind, which runs on this
      // subtree before veh_pwd_tips is looked up.
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Anything this nested bind throws propagates directly instead of going through the
      // missingId exit below.
      AppTitleViewBinding binding_titleLayout = AppTitleViewBinding.bind(titleLayout);

      // Checked last, so a missing veh_pwd_tips is found only after the title subtree has already
      // been bound.
      id = R.id.veh_pwd_tips;
      TextView vehPwdTips = rootView.findViewById(id);
      if (vehPwdTips == null) {
        break missingId;
      }

      // The title binding is passed in place of the raw title_layout view. The argument order must
      // match the constructor, because several arguments share the ImageView and TextView types
      // and a swap would still compile.
      return new ActivitySetControlPwdBinding((ConstraintLayout) rootView, codeEdit, codeEditIcon,
          codeEditLayout, contentTv, getCodeBtn, inputEdit, itemInput1Icon, itemInput2Icon,
          itemInput3Icon, itemInput4Icon, itemInput5Icon, itemInput6Icon, pwdInputEdit, sendBtn,
          setControlPhone, binding_titleLayout, vehPwdTips);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
