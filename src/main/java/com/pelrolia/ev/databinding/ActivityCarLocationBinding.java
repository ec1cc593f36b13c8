/*
 * Wraps the activity_car_location layout, holding the LinearLayout root, two TextViews, a UpDateTv
 * and a TextureMapView. Instances come only from bind, reached either directly or through the
 * inflate overloads. bind constructs an instance only after all four ids have been found in the
 * tree, so each field is non-null for the life of the instance.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.common.aac.R;
import com.pelrolia.ev.ui.view.UpDateTv;

public final class ActivityCarLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carLocTv;

  /**
   * Typed as UpDateTv, so bind's assignment fails with ClassCastException if the layout puts a
   * different class under car_main_updata_date.
   */
  @NonNull
  public final UpDateTv carMainUpdataDate;

  @NonNull
  public final TextView carlocationTisTv;

  @NonNull
  public final TextureMapView map;

  private ActivityCarLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView carLocTv,
      @NonNull UpDateTv carMainUpdataDate, @NonNull TextView carlocationTisTv,
      @NonNull TextureMapView map) {
    this.rootView = rootView;
    this.carLocTv = carLocTv;
    this.carMainUpdataDate = carMainUpdataDate;
    this.carlocationTisTv = carlocationTisTv;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_location, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout's own top view. A
    // true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first null jumps past the
      // return, leaving id holding the id of that lookup.
      id = R.id.car_loc_tv;
      TextView carLocTv = rootView.findViewById(id);
      if (carLocTv == null) {
        break missingId;
      }

      id = R.id.car_main_updata_date;
      UpDateTv carMainUpdataDate = rootView.findViewById(id);
      if (carMainUpdataDate == null) {
        break missingId;
      }

      id = R.id.carlocation_tis_tv;
      TextView carlocationTisTv = rootView.findViewById(id);
      if (carlocationTisTv == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      return new ActivityCarLocationBinding((LinearLayout) rootView, carLocTv, carMainUpdataDate,
          carlocationTisTv, map);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
