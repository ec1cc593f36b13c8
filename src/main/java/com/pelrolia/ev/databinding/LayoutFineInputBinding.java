/*
 * Collects the views of the layout_fine_input layout: a root LinearLayout with a btnSend TextView,
 * btnSwitch and btnSwitchPager Buttons, an EditText, a faskLayout LinearLayout and a
 * RelativeLayout named rlSpecialContent. bind finds each view by ID in a fixed order and throws,
 * naming the first ID it cannot find. inflate builds the tree from the layout and then calls bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class LayoutFineInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final Button btnSwitchPager;

  @NonNull
  public final EditText editView;

  @NonNull
  public final LinearLayout faskLayout;

  /**
   * Same object as the root: bind sets it by casting rootView rather than by an ID lookup, so
   * getRoot() and llContent return one view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlSpecialContent;

  private LayoutFineInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSend,
      @NonNull Button btnSwitch, @NonNull Button btnSwitchPager, @NonNull EditText editView,
      @NonNull LinearLayout faskLayout, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlSpecialContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSwitch = btnSwitch;
    this.btnSwitchPager = btnSwitchPager;
    this.editView = editView;
    this.faskLayout = faskLayout;
    this.llContent = llContent;
    this.rlSpecialContent = rlSpecialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFineInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fine_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFineInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send;
      // btnSend is taken as a TextView, so a layout element of any TextView subclass, a Button
      // included, satisfies it.
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_switchPager;
      Button btnSwitchPager = rootView.findViewById(id);
      if (btnSwitchPager == null) {
        break missingId;
      }

      id = R.id.edit_view;
      EditText editView = rootView.findViewById(id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.fask_layout;
      LinearLayout faskLayout = rootView.findViewById(id);
      if (faskLayout == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself is the view. The cast throws
      // ClassCastException if the root is not a LinearLayout, and that happens before
      // rlSpecialContent is looked up.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rl_special_content;
      RelativeLayout rlSpecialContent = rootView.findViewById(id);
      if (rlSpecialContent == null) {
        break missingId;
      }

      return new LayoutFineInputBinding((LinearLayout) rootView, btnSend, btnSwitch, btnSwitchPager,
          editView, faskLayout, llContent, rlSpecialContent);
    }
    // Reached only through a break, with id holding the failed ID; for example, if edit_view is
    // absent, the three earlier lookups succeed and the message names edit_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
