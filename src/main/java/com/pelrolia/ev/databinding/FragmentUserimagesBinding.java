/*
 * Binds fragment_userimages, a RelativeLayout root with a count label, two LinearLayout rows, six
 * numbered ImageViews and one more ImageView, to typed fields. Both inflate overloads hand the
 * root to bind. bind resolves the ten child ids one after another, from imageCount to
 * userimage_max, and returns a binding only when every one is present. The fields are exposed
 * flat: findViewById searches the whole subtree, so bind does not check which row holds which
 * image.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;

public final class FragmentUserimagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final LinearLayout imageLayout1;

  @NonNull
  public final LinearLayout imageLayout2;

  @NonNull
  public final ImageView userimage1;

  @NonNull
  public final ImageView userimage2;

  @NonNull
  public final ImageView userimage3;

  @NonNull
  public final ImageView userimage4;

  @NonNull
  public final ImageView userimage5;

  @NonNull
  public final ImageView userimage6;

  @NonNull
  public final ImageView userimageMax;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private FragmentUserimagesBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageCount,
      @NonNull LinearLayout imageLayout1, @NonNull LinearLayout imageLayout2,
      @NonNull ImageView userimage1, @NonNull ImageView userimage2, @NonNull ImageView userimage3,
      @NonNull ImageView userimage4, @NonNull ImageView userimage5, @NonNull ImageView userimage6,
      @NonNull ImageView userimageMax) {
    this.rootView = rootView;
    this.imageCount = imageCount;
    this.imageLayout1 = imageLayout1;
    this.imageLayout2 = imageLayout2;
    this.userimage1 = userimage1;
    this.userimage2 = userimage2;
    this.userimage3 = userimage3;
    this.userimage4 = userimage4;
    this.userimage5 = userimage5;
    this.userimage6 = userimage6;
    this.userimageMax = userimageMax;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserimagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with attachToRoot false gives the root its layout params from the parent, while
    // still returning the root that bind starts from.
    View root = inflater.inflate(R.layout.fragment_userimages, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserimagesBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order here decides which id is reported when several views are missing, since
      // only the first failure is reported.
      id = R.id.imageCount;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.imageLayout1;
      LinearLayout imageLayout1 = rootView.findViewById(id);
      if (imageLayout1 == null) {
        break missingId;
      }

      id = R.id.imageLayout2;
      LinearLayout imageLayout2 = rootView.findViewById(id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.userimage1;
      ImageView userimage1 = rootView.findViewById(id);
      if (userimage1 == null) {
        break missingId;
      }

      id = R.id.userimage2;
      ImageView userimage2 = rootView.findViewById(id);
      if (userimage2 == null) {
        break missingId;
      }

      id = R.id.userimage3;
      ImageView userimage3 = rootView.findViewById(id);
      if (userimage3 == null) {
        break missingId;
      }

      id = R.id.userimage4;
      ImageView userimage4 = rootView.findViewById(id);
      if (userimage4 == null) {
        break missingId;
      }

      id = R.id.userimage5;
      ImageView userimage5 = rootView.findViewById(id);
      if (userimage5 == null) {
        break missingId;
      }

      id = R.id.userimage6;
      ImageView userimage6 = rootView.findViewById(id);
      if (userimage6 == null) {
        break missingId;
      }

      id = R.id.userimage_max;
      ImageView userimageMax = rootView.findViewById(id);
      if (userimageMax == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new FragmentUserimagesBinding((RelativeLayout) rootView, imageCount, imageLayout1,
          imageLayout2, userimage1, userimage2, userimage3, userimage4, userimage5, userimage6,
          userimageMax);
    }
    // Reached only through a break, so id is the first view that came back null. For example, if
    // userimage3 and userimage5 were both absent, only userimage3 is named, because userimage4
    // through userimage_max are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.pelrolia.ev:id/userimage_max" if
    // only that view were absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
