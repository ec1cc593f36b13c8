/*
 * Wraps fragment_find_info, exposing its LinearLayout root with a banner and its surrounding
 * FrameLayout, an indicator row, a list, a refresh layout, and a test-driving group of layout,
 * image and button, plus a title text. The inflate overloads build the tree and pass it to bind.
 * bind resolves the nine child views in order and throws on the first one missing. All fields are
 * final and set once by the private constructor, so instances come only from inflate or bind.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class FragmentFindInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Button testDrivingBtn;

  @NonNull
  public final ImageView testDrivingImage;

  @NonNull
  public final LinearLayout testDrivingLayout;

  @NonNull
  public final TextView titleBannaTv;

  private FragmentFindInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bannerLayout, @NonNull LinearLayout llIndicator,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Button testDrivingBtn, @NonNull ImageView testDrivingImage,
      @NonNull LinearLayout testDrivingLayout, @NonNull TextView titleBannaTv) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.llIndicator = llIndicator;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.testDrivingBtn = testDrivingBtn;
    this.testDrivingImage = testDrivingImage;
    this.testDrivingLayout = testDrivingLayout;
    this.titleBannaTv = titleBannaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params come from no container and the view is left
    // detached; the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root for bind, not the parent; the
    // manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups follow field order, so a layout missing both banner_layout and title_banna_tv
    // reports only banner_layout, the first null found.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      FrameLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // This uses the com.scwang.smartrefresh.layout SmartRefreshLayout, so the view under
      // refresh_layout must be that class, or the assignment throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.test_driving_btn;
      Button testDrivingBtn = rootView.findViewById(id);
      if (testDrivingBtn == null) {
        break missingId;
      }

      id = R.id.test_driving_image;
      ImageView testDrivingImage = rootView.findViewById(id);
      if (testDrivingImage == null) {
        break missingId;
      }

      id = R.id.test_driving_layout;
      LinearLayout testDrivingLayout = rootView.findViewById(id);
      if (testDrivingLayout == null) {
        break missingId;
      }

      id = R.id.title_banna_tv;
      TextView titleBannaTv = rootView.findViewById(id);
      if (titleBannaTv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only after every child lookup has succeeded.
      return new FragmentFindInfoBinding((LinearLayout) rootView, banner, bannerLayout, llIndicator,
          recyclerView, refreshLayout, testDrivingBtn, testDrivingImage, testDrivingLayout,
          titleBannaTv);
    }
    // The id still holds the failed lookup's value, which getResourceName turns into a name such
    // as one ending in id/test_driving_btn for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
