/*
 * Gives typed access to the views of the activity_main layout, so callers do not need to call
 * findViewById on each view themselves. A caller gets an instance in one of two ways: inflate
 * builds the layout and passes its root to bind, or bind is called on a view tree that already
 * exists. bind resolves every required id once, in a fixed order, and the private constructor only
 * stores the results. The root must be a ConstraintLayout, and that same root object is returned
 * by getRoot() and held in the container field. Every field is final and set once, so the binding
 * shows the tree as it was when bind ran.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached through getRoot(), which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The layout must declare the project's NoScrollViewPager, or a subclass, at fragment_layout.
   * Otherwise the generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager fragmentLayout;

  /**
   * Each of the five tab entries has a LinearLayout id plus an ImageView id and a TextView id.
   * bind checks all fifteen in numeric order from 1 to 5.
   */
  @NonNull
  public final LinearLayout itemTabMain1;

  @NonNull
  public final ImageView itemTabMain1Iv;

  @NonNull
  public final TextView itemTabMain1Tv;

  @NonNull
  public final LinearLayout itemTabMain2;

  @NonNull
  public final ImageView itemTabMain2Iv;

  @NonNull
  public final TextView itemTabMain2Tv;

  @NonNull
  public final LinearLayout itemTabMain3;

  @NonNull
  public final ImageView itemTabMain3Iv;

  @NonNull
  public final TextView itemTabMain3Tv;

  @NonNull
  public final LinearLayout itemTabMain4;

  @NonNull
  public final ImageView itemTabMain4Iv;

  @NonNull
  public final TextView itemTabMain4Tv;

  @NonNull
  public final LinearLayout itemTabMain5;

  @NonNull
  public final ImageView itemTabMain5Iv;

  @NonNull
  public final TextView itemTabMain5Tv;

  /**
   * main_tab_layout, nav_layout and nav_view are checked after all the tab entries. That order
   * decides which id the error names when several are missing.
   */
  @NonNull
  public final LinearLayout mainTabLayout;

  @NonNull
  public final FrameLayout navLayout;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull NoScrollViewPager fragmentLayout, @NonNull LinearLayout itemTabMain1,
      @NonNull ImageView itemTabMain1Iv, @NonNull TextView itemTabMain1Tv,
      @NonNull LinearLayout itemTabMain2, @NonNull ImageView itemTabMain2Iv,
      @NonNull TextView itemTabMain2Tv, @NonNull LinearLayout itemTabMain3,
      @NonNull ImageView itemTabMain3Iv, @NonNull TextView itemTabMain3Tv,
      @NonNull LinearLayout itemTabMain4, @NonNull ImageView itemTabMain4Iv,
      @NonNull TextView itemTabMain4Tv, @NonNull LinearLayout itemTabMain5,
      @NonNull ImageView itemTabMain5Iv, @NonNull TextView itemTabMain5Tv,
      @NonNull LinearLayout mainTabLayout, @NonNull FrameLayout navLayout,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentLayout = fragmentLayout;
    this.itemTabMain1 = itemTabMain1;
    this.itemTabMain1Iv = itemTabMain1Iv;
    this.itemTabMain1Tv = itemTabMain1Tv;
    this.itemTabMain2 = itemTabMain2;
    this.itemTabMain2Iv = itemTabMain2Iv;
    this.itemTabMain2Tv = itemTabMain2Tv;
    this.itemTabMain3 = itemTabMain3;
    this.itemTabMain3Iv = itemTabMain3Iv;
    this.itemTabMain3Tv = itemTabMain3Tv;
    this.itemTabMain4 = itemTabMain4;
    this.itemTabMain4Iv = itemTabMain4Iv;
    this.itemTabMain4Tv = itemTabMain4Tv;
    this.itemTabMain5 = itemTabMain5;
    this.itemTabMain5Iv = itemTabMain5Iv;
    this.itemTabMain5Tv = itemTabMain5Tv;
    this.mainTabLayout = mainTabLayout;
    this.navLayout = navLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root itself; the parent only
    // supplies layout params for the root. Attaching by hand below keeps the returned view equal
    // to the layout's root, because inflate with true returns the parent instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the layout's ids. The root must be a ConstraintLayout,
   * and that cast runs before any lookup, so a wrong root type throws ClassCastException before
   * any missing-id check.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The block exits normally only through the return. Reaching the code after it therefore means
    // a lookup came back null.
    missingId: {
      id = R.id.fragment_layout;
      // findViewById searches the root and its descendants and returns the first match it finds.
      // If an id is duplicated in the tree, the binding gets whichever view is found first.
      NoScrollViewPager fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.item_tab_main_1;
      LinearLayout itemTabMain1 = rootView.findViewById(id);
      if (itemTabMain1 == null) {
        break missingId;
      }

      id = R.id.item_tab_main_1_iv;
      ImageView itemTabMain1Iv = rootView.findViewById(id);
      if (itemTabMain1Iv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_1_tv;
      TextView itemTabMain1Tv = rootView.findViewById(id);
      if (itemTabMain1Tv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_2;
      LinearLayout itemTabMain2 = rootView.findViewById(id);
      if (itemTabMain2 == null) {
        break missingId;
      }

      id = R.id.item_tab_main_2_iv;
      ImageView itemTabMain2Iv = rootView.findViewById(id);
      if (itemTabMain2Iv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_2_tv;
      TextView itemTabMain2Tv = rootView.findViewById(id);
      if (itemTabMain2Tv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_3;
      LinearLayout itemTabMain3 = rootView.findViewById(id);
      if (itemTabMain3 == null) {
        break missingId;
      }

      id = R.id.item_tab_main_3_iv;
      ImageView itemTabMain3Iv = rootView.findViewById(id);
      if (itemTabMain3Iv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_3_tv;
      TextView itemTabMain3Tv = rootView.findViewById(id);
      if (itemTabMain3Tv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_4;
      LinearLayout itemTabMain4 = rootView.findViewById(id);
      if (itemTabMain4 == null) {
        break missingId;
      }

      id = R.id.item_tab_main_4_iv;
      ImageView itemTabMain4Iv = rootView.findViewById(id);
      if (itemTabMain4Iv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_4_tv;
      TextView itemTabMain4Tv = rootView.findViewById(id);
      if (itemTabMain4Tv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_5;
      LinearLayout itemTabMain5 = rootView.findViewById(id);
      if (itemTabMain5 == null) {
        break missingId;
      }

      id = R.id.item_tab_main_5_iv;
      ImageView itemTabMain5Iv = rootView.findViewById(id);
      if (itemTabMain5Iv == null) {
        break missingId;
      }

      id = R.id.item_tab_main_5_tv;
      TextView itemTabMain5Tv = rootView.findViewById(id);
      if (itemTabMain5Tv == null) {
        break missingId;
      }

      // Example: if both item_tab_main_5 and nav_view are absent, the break at item_tab_main_5
      // happens first, so the message names that id.
      id = R.id.main_tab_layout;
      LinearLayout mainTabLayout = rootView.findViewById(id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.nav_layout;
      FrameLayout navLayout = rootView.findViewById(id);
      if (navLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // rootView is cast again here even though container already holds the same reference, so
      // both constructor arguments are one object.
      return new ActivityMainBinding((ConstraintLayout) rootView, container, fragmentLayout,
          itemTabMain1, itemTabMain1Iv, itemTabMain1Tv, itemTabMain2, itemTabMain2Iv,
          itemTabMain2Tv, itemTabMain3, itemTabMain3Iv, itemTabMain3Tv, itemTabMain4,
          itemTabMain4Iv, itemTabMain4Tv, itemTabMain5, itemTabMain5Iv, itemTabMain5Tv, mainTabLayout,
          navLayout, navView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/nav_view, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning a partly filled binding, guarantees that every public
    // field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
