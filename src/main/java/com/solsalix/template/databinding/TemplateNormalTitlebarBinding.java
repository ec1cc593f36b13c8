/*
 * Holds typed references to the template_normal_titlebar layout: a LinearLayout root with four
 * TitleBarItem cells, a line view and a shadow view. TitleBar.initView inflates this same layout
 * and resolves the same ids directly. The cells are full TitleBarItem instances, so by the time
 * bind runs their constructors have already read attributes and built their children.
 */
package com.solsalix.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsalix.template.R;
import com.solsalix.template.bar.TitleBarItem;

public final class TemplateNormalTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 左侧图标对文字
   */
  @NonNull
  public final TitleBarItem leftView;

  /**
   * 底部线
   */
  @NonNull
  public final View lineView;

  /**
   * 第二个右侧图标对文字
   */
  @NonNull
  public final TitleBarItem rightSecondView;

  /**
   * 右侧图标对文字
   */
  @NonNull
  public final TitleBarItem rightView;

  @NonNull
  public final View shadow;

  /**
   * 标题
   */
  @NonNull
  public final TitleBarItem titleView;

  private TemplateNormalTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarItem leftView, @NonNull View lineView,
      @NonNull TitleBarItem rightSecondView, @NonNull TitleBarItem rightView,
      @NonNull View shadow, @NonNull TitleBarItem titleView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.lineView = lineView;
    this.rightSecondView = rightSecondView;
    this.rightView = rightView;
    this.shadow = shadow;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNormalTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNormalTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params unless attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.template_normal_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNormalTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order below. Each one writes id first, so breaking out leaves id
    // naming the missing view.
    missingId: {
      id = R.id.left_view;
      // findViewById returns the view cast to the declared type. If the view under left_view is
      // not a TitleBarItem, this assignment throws ClassCastException rather than breaking out.
      TitleBarItem leftView = rootView.findViewById(id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_second_view;
      TitleBarItem rightSecondView = rootView.findViewById(id);
      if (rightSecondView == null) {
        break missingId;
      }

      id = R.id.right_view;
      TitleBarItem rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleBarItem titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TemplateNormalTitlebarBinding((LinearLayout) rootView, leftView, lineView,
          rightSecondView, rightView, shadow, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
