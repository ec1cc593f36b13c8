/*
 * Binds the activity_reg layout, rooted at a ConstraintLayout, to twenty-one typed view fields.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the given
 * parent, and pass the root to bind. bind looks up each child by id in a fixed order, stops at the
 * first one not found and throws with that id's resource name, so a returned binding never holds a
 * null field. getCodeBtn and regBtn are typed with the app's own TimeTextView and FindButton
 * classes, so the layout must declare those classes or subclasses under their ids.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;

public final class ActivityRegBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText accountEdit;

  @NonNull
  public final ImageView accountEditIcon;

  @NonNull
  public final FrameLayout accountEditLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CheckBox checkReadIcon;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final ImageView codeEditIcon;

  @NonNull
  public final FrameLayout codeEditLayout;

  @NonNull
  public final TextView erroTv;

  /**
   * Typed as TimeTextView, so callers can use that class's own methods directly without casting.
   */
  @NonNull
  public final TimeTextView getCodeBtn;

  @NonNull
  public final LinearLayout loginWebLayout;

  @NonNull
  public final EditText passwordEdit;

  /**
   * passwordEdit and passwordEdit2 have separate ids and are looked up independently, and nothing
   * in this class links their contents.
   */
  @NonNull
  public final EditText passwordEdit2;

  @NonNull
  public final FrameLayout passwordEditLayout;

  @NonNull
  public final FrameLayout passwordEditLayout2;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final ImageView passwordIcon2;

  @NonNull
  public final FindButton regBtn;

  @NonNull
  public final ImageView showPasswordIv;

  @NonNull
  public final TextView webSimiBtn;

  @NonNull
  public final TextView webUserBtn;

  /**
   * Private, so the only way to build a binding is through bind, after every view has been found;
   * the constructor only assigns fields.
   */
  private ActivityRegBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountEdit,
      @NonNull ImageView accountEditIcon, @NonNull FrameLayout accountEditLayout,
      @NonNull ImageView bgImage, @NonNull CheckBox checkReadIcon, @NonNull EditText codeEdit,
      @NonNull ImageView codeEditIcon, @NonNull FrameLayout codeEditLayout,
      @NonNull TextView erroTv, @NonNull TimeTextView getCodeBtn,
      @NonNull LinearLayout loginWebLayout, @NonNull EditText passwordEdit,
      @NonNull EditText passwordEdit2, @NonNull FrameLayout passwordEditLayout,
      @NonNull FrameLayout passwordEditLayout2, @NonNull ImageView passwordIcon,
      @NonNull ImageView passwordIcon2, @NonNull FindButton regBtn,
      @NonNull ImageView showPasswordIv, @NonNull TextView webSimiBtn,
      @NonNull TextView webUserBtn) {
    this.rootView = rootView;
    this.accountEdit = accountEdit;
    this.accountEditIcon = accountEditIcon;
    this.accountEditLayout = accountEditLayout;
    this.bgImage = bgImage;
    this.checkReadIcon = checkReadIcon;
    this.codeEdit = codeEdit;
    this.codeEditIcon = codeEditIcon;
    this.codeEditLayout = codeEditLayout;
    this.erroTv = erroTv;
    this.getCodeBtn = getCodeBtn;
    this.loginWebLayout = loginWebLayout;
    this.passwordEdit = passwordEdit;
    this.passwordEdit2 = passwordEdit2;
    this.passwordEditLayout = passwordEditLayout;
    this.passwordEditLayout2 = passwordEditLayout2;
    this.passwordIcon = passwordIcon;
    this.passwordIcon2 = passwordIcon2;
    this.regBtn = regBtn;
    this.showPasswordIv = showPasswordIv;
    this.webSimiBtn = webSimiBtn;
    this.webUserBtn = webUserBtn;
  }

  /**
   * The ConstraintLayout return type narrows the ViewBinding contract, so callers get the concrete
   * root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; attaching
    // is done afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view. For example, if passwordEdit2 were missing, the lookups
   * through passwordEdit would succeed and id would be left at R.id.passwordEdit2. The exception
   * would then name it, and later ids such as regBtn would not be checked.
   */
  @NonNull
  public static ActivityRegBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accountEdit;
      EditText accountEdit = rootView.findViewById(id);
      if (accountEdit == null) {
        break missingId;
      }

      id = R.id.accountEditIcon;
      ImageView accountEditIcon = rootView.findViewById(id);
      if (accountEditIcon == null) {
        break missingId;
      }

      id = R.id.accountEditLayout;
      FrameLayout accountEditLayout = rootView.findViewById(id);
      if (accountEditLayout == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.checkReadIcon;
      CheckBox checkReadIcon = rootView.findViewById(id);
      if (checkReadIcon == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeEditIcon;
      ImageView codeEditIcon = rootView.findViewById(id);
      if (codeEditIcon == null) {
        break missingId;
      }

      id = R.id.codeEditLayout;
      FrameLayout codeEditLayout = rootView.findViewById(id);
      if (codeEditLayout == null) {
        break missingId;
      }

      id = R.id.erroTv;
      TextView erroTv = rootView.findViewById(id);
      if (erroTv == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      // The lookup result is cast to TimeTextView, so a plain TextView declared under getCodeBtn
      // raises ClassCastException rather than the missing-view error.
      TimeTextView getCodeBtn = rootView.findViewById(id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.loginWebLayout;
      LinearLayout loginWebLayout = rootView.findViewById(id);
      if (loginWebLayout == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit2;
      EditText passwordEdit2 = rootView.findViewById(id);
      if (passwordEdit2 == null) {
        break missingId;
      }

      id = R.id.passwordEditLayout;
      FrameLayout passwordEditLayout = rootView.findViewById(id);
      if (passwordEditLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditLayout2;
      FrameLayout passwordEditLayout2 = rootView.findViewById(id);
      if (passwordEditLayout2 == null) {
        break missingId;
      }

      id = R.id.passwordIcon;
      ImageView passwordIcon = rootView.findViewById(id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.passwordIcon2;
      ImageView passwordIcon2 = rootView.findViewById(id);
      if (passwordIcon2== null) {
        break missingId;
      }

      id = R.id.regBtn;
      FindButton regBtn = rootView.findViewById(id);
      if (regBtn == null) {
        break missingId;
      }

      id = R.id.showPasswordIv;
      ImageView showPasswordIv = rootView.findViewById(id);
      if (showPasswordIv == null) {
        break missingId;
      }

      id = R.id.webSimiBtn;
      TextView webSimiBtn = rootView.findViewById(id);
      if (webSimiBtn == null) {
        break missingId;
      }

      id = R.id.webUserBtn;
      TextView webUserBtn = rootView.findViewById(id);
      if (webUserBtn == null) {
        break missingId;
      }

      // Every child is non-null here; the root cast fails with ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ActivityRegBinding((ConstraintLayout) rootView, accountEdit, accountEditIcon,
          accountEditLayout, bgImage, checkReadIcon, codeEdit, codeEditIcon, codeEditLayout,
          erroTv, getCodeBtn, loginWebLayout, passwordEdit, passwordEdit2, passwordEditLayout,
          passwordEditLayout2, passwordIcon, passwordIcon2, regBtn, showPasswordIv, webSimiBtn,
          webUserBtn);
    }
    // Converts the integer id left by the failed lookup into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
