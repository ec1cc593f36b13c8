/*
 * Gives typed access to the views of the dialog_view_updata layout: title and content text, two
 * buttons, version text, a RangeSeekBar, a progress text and two nested LinearLayouts. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks ten ids in a fixed order and
 * builds an instance only when every one resolves. Callers get each view through the final public
 * fields and the root through getRoot().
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

import com.jaygoo.widget.RangeSeekBar;
import com.pelrolia.ev.R;

public final class DialogViewUpdataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RangeSeekBar from an external widget library; the layout must declare that same class, or
   * the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RangeSeekBar angeSeekbar2;

  @NonNull
  public final TextView currentVersion;

  @NonNull
  public final Button dialogBtn1;

  @NonNull
  public final Button dialogBtn2;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView proTv;

  /**
   * This and updataProLayout are LinearLayouts inside the root; findViewById searches the whole
   * view tree, so nesting depth does not matter.
   */
  @NonNull
  public final LinearLayout updataBtnLayout;

  @NonNull
  public final LinearLayout updataProLayout;

  @NonNull
  public final TextView versionTv;

  private DialogViewUpdataBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar angeSeekbar2, @NonNull TextView currentVersion,
      @NonNull Button dialogBtn1, @NonNull Button dialogBtn2, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull TextView proTv,
      @NonNull LinearLayout updataBtnLayout, @NonNull LinearLayout updataProLayout,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.angeSeekbar2 = angeSeekbar2;
    this.currentVersion = currentVersion;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.proTv = proTv;
    this.updataBtnLayout = updataBtnLayout;
    this.updataProLayout = updataProLayout;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that bind works on the inflated root and not on the parent.
    View root = inflater.inflate(R.layout.dialog_view_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewUpdataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from angeSeekbar2 to versionTv; the first id that is missing stops the chain,
      // and later ids are never looked up.
      id = R.id.angeSeekbar2;
      RangeSeekBar angeSeekbar2 = rootView.findViewById(id);
      if (angeSeekbar2 == null) {
        break missingId;
      }

      id = R.id.currentVersion;
      TextView currentVersion = rootView.findViewById(id);
      if (currentVersion == null) {
        break missingId;
      }

      id = R.id.dialog_btn1;
      Button dialogBtn1 = rootView.findViewById(id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn2;
      Button dialogBtn2 = rootView.findViewById(id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.proTv;
      TextView proTv = rootView.findViewById(id);
      if (proTv == null) {
        break missingId;
      }

      id = R.id.updataBtnLayout;
      // This lookup and the next one expect LinearLayout views; a view of another type under these
      // ids throws ClassCastException instead of falling through to the missing-id path.
      LinearLayout updataBtnLayout = rootView.findViewById(id);
      if (updataBtnLayout == null) {
        break missingId;
      }

      id = R.id.updataProLayout;
      LinearLayout updataProLayout = rootView.findViewById(id);
      if (updataProLayout == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      // The ten children go to the constructor in field order, and the root must be a LinearLayout
      // for the cast.
      return new DialogViewUpdataBinding((LinearLayout) rootView, angeSeekbar2, currentVersion,
          dialogBtn1, dialogBtn2, dialogContent, dialogTitle, proTv, updataBtnLayout,
          updataProLayout, versionTv);
    }
    // For example, if proTv is missing, the message names proTv, and updataBtnLayout,
    // updataProLayout and versionTv are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
