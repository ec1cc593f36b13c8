/*
 * Binds the activity_setting layout to ten required child views on a LinearLayout root: seven
 * LinearLayouts, two TextViews and one Button. inflate builds the tree and delegates to bind. bind
 * verifies all ten IDs in order before the private constructor runs, and otherwise throws a
 * NullPointerException naming the first absent ID. Callers read the children through the public
 * final fields and the root through getRoot.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven LinearLayout fields are stored as found. Their own children are not bound here.
   */
  @NonNull
  public final LinearLayout goUpdata;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final LinearLayout myLike;

  @NonNull
  public final Button outBtn;

  @NonNull
  public final LinearLayout settingAccountDel;

  @NonNull
  public final LinearLayout settingClearMoney;

  @NonNull
  public final LinearLayout settingYszcLayout;

  @NonNull
  public final LinearLayout uploadLogs;

  @NonNull
  public final LinearLayout versionItem;

  @NonNull
  public final TextView vscodeTv;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goUpdata,
      @NonNull TextView moneyTv, @NonNull LinearLayout myLike, @NonNull Button outBtn,
      @NonNull LinearLayout settingAccountDel, @NonNull LinearLayout settingClearMoney,
      @NonNull LinearLayout settingYszcLayout, @NonNull LinearLayout uploadLogs,
      @NonNull LinearLayout versionItem, @NonNull TextView vscodeTv) {
    this.rootView = rootView;
    this.goUpdata = goUpdata;
    this.moneyTv = moneyTv;
    this.myLike = myLike;
    this.outBtn = outBtn;
    this.settingAccountDel = settingAccountDel;
    this.settingClearMoney = settingClearMoney;
    this.settingYszcLayout = settingYszcLayout;
    this.uploadLogs = uploadLogs;
    this.versionItem = versionItem;
    this.vscodeTv = vscodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching afterwards with attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup exits this block with id holding the failed ID. If money_tv and out_btn are
    // both absent, money_tv is reported because it comes first.
    missingId: {
      id = R.id.go_updata;
      // findViewById is generic, so the assignment casts. A view under go_updata of another class
      // throws ClassCastException rather than taking the missingId exit.
      LinearLayout goUpdata = rootView.findViewById(id);
      if (goUpdata == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.my_like;
      LinearLayout myLike = rootView.findViewById(id);
      if (myLike == null) {
        break missingId;
      }

      // The only Button in this binding; the lookup is otherwise the same as the others.
      id = R.id.out_btn;
      Button outBtn = rootView.findViewById(id);
      if (outBtn == null) {
        break missingId;
      }

      id = R.id.setting_account_del;
      LinearLayout settingAccountDel = rootView.findViewById(id);
      if (settingAccountDel == null) {
        break missingId;
      }

      id = R.id.setting_clear_money;
      LinearLayout settingClearMoney = rootView.findViewById(id);
      if (settingClearMoney == null) {
        break missingId;
      }

      id = R.id.setting_yszc_layout;
      LinearLayout settingYszcLayout = rootView.findViewById(id);
      if (settingYszcLayout == null) {
        break missingId;
      }

      id = R.id.upload_logs;
      LinearLayout uploadLogs = rootView.findViewById(id);
      if (uploadLogs == null) {
        break missingId;
      }

      id = R.id.version_item;
      LinearLayout versionItem = rootView.findViewById(id);
      if (versionItem == null) {
        break missingId;
      }

      id = R.id.vscode_tv;
      TextView vscodeTv = rootView.findViewById(id);
      if (vscodeTv == null) {
        break missingId;
      }

      // Seven arguments share the LinearLayout type, so the compiler would not catch two of them
      // being swapped. The order must follow the constructor's parameters.
      return new ActivitySettingBinding((LinearLayout) rootView, goUpdata, moneyTv, myLike, outBtn,
          settingAccountDel, settingClearMoney, settingYszcLayout, uploadLogs, versionItem,
          vscodeTv);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
