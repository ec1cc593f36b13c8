/*
 * Inflates or wraps the activity_car_enclosure layout and holds typed references to its seventeen
 * id-bearing views plus the LinearLayout root. Callers either pass a LayoutInflater to one of the
 * inflate overloads, which inflate the layout and hand the root to bind, or call bind directly on
 * an already inflated tree. bind looks up each id in a fixed order and builds an instance through
 * the private constructor only when every lookup succeeds. As a result, every public field is
 * non-null once an instance exists, and instances never change afterwards.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.pelrolia.ev.R;

public final class ActivityCarEnclosureBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; a layout whose top element is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalRangeSeekBar angeSeekbar;

  @NonNull
  public final RangeSeekBar angeSeekbar2;

  @NonNull
  public final LinearLayout btmLayout;

  @NonNull
  public final TextView carLocTv;

  @NonNull
  public final TextView enclosureTis1;

  @NonNull
  public final LinearLayout enclosureTis2;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final TextView endDateLayoutTv;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextureMapView map;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final LinearLayout rangeDateLayout;

  @NonNull
  public final TextView rangeDateLayoutTv;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout selectRangeType;

  @NonNull
  public final LinearLayout startDateLayout;

  @NonNull
  public final TextView startDateLayoutTv;

  /**
   * Private, so the only way to obtain an instance is through bind, which null-checks every
   * argument first; the constructor itself performs no checks and only stores the references.
   */
  private ActivityCarEnclosureBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRangeSeekBar angeSeekbar, @NonNull RangeSeekBar angeSeekbar2,
      @NonNull LinearLayout btmLayout, @NonNull TextView carLocTv, @NonNull TextView enclosureTis1,
      @NonNull LinearLayout enclosureTis2, @NonNull LinearLayout endDateLayout,
      @NonNull TextView endDateLayoutTv, @NonNull Button loginBtn, @NonNull TextureMapView map,
      @NonNull FrameLayout mapLayout, @NonNull LinearLayout rangeDateLayout,
      @NonNull TextView rangeDateLayoutTv, @NonNull SeekBar seekbar,
      @NonNull LinearLayout selectRangeType, @NonNull LinearLayout startDateLayout,
      @NonNull TextView startDateLayoutTv) {
    this.rootView = rootView;
    this.angeSeekbar = angeSeekbar;
    this.angeSeekbar2 = angeSeekbar2;
    this.btmLayout = btmLayout;
    this.carLocTv = carLocTv;
    this.enclosureTis1 = enclosureTis1;
    this.enclosureTis2 = enclosureTis2;
    this.endDateLayout = endDateLayout;
    this.endDateLayoutTv = endDateLayoutTv;
    this.loginBtn = loginBtn;
    this.map = map;
    this.mapLayout = mapLayout;
    this.rangeDateLayout = rangeDateLayout;
    this.rangeDateLayoutTv = rangeDateLayoutTv;
    this.seekbar = seekbar;
    this.selectRangeType = selectRangeType;
    this.startDateLayout = startDateLayout;
    this.startDateLayoutTv = startDateLayoutTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarEnclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarEnclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params for
    // the parent's type without attaching. Attachment, when requested, happens on the next lines,
    // so bind always receives the layout's own root rather than the parent that inflate would
    // return with attachToRoot true.
    View root = inflater.inflate(R.layout.activity_car_enclosure, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarEnclosureBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Setting id before each lookup is what tells the code after the block which lookup failed.
      // Reordering these pairs changes which id is reported when several views are missing.
      id = R.id.ange_seekbar;
      VerticalRangeSeekBar angeSeekbar = rootView.findViewById(id);
      if (angeSeekbar == null) {
        break missingId;
      }

      id = R.id.ange_seekbar2;
      RangeSeekBar angeSeekbar2 = rootView.findViewById(id);
      if (angeSeekbar2 == null) {
        break missingId;
      }

      id = R.id.btm_layout;
      LinearLayout btmLayout = rootView.findViewById(id);
      if (btmLayout == null) {
        break missingId;
      }

      id = R.id.car_loc_tv;
      TextView carLocTv = rootView.findViewById(id);
      if (carLocTv == null) {
        break missingId;
      }

      id = R.id.enclosure_tis_1;
      TextView enclosureTis1 = rootView.findViewById(id);
      if (enclosureTis1 == null) {
        break missingId;
      }

      id = R.id.enclosure_tis_2;
      LinearLayout enclosureTis2 = rootView.findViewById(id);
      if (enclosureTis2 == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      LinearLayout endDateLayout = rootView.findViewById(id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.end_date_layout_tv;
      TextView endDateLayoutTv = rootView.findViewById(id);
      if (endDateLayoutTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.map;
      TextureMapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_layout;
      FrameLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.range_date_layout;
      LinearLayout rangeDateLayout = rootView.findViewById(id);
      if (rangeDateLayout == null) {
        break missingId;
      }

      id = R.id.range_date_layout_tv;
      TextView rangeDateLayoutTv = rootView.findViewById(id);
      if (rangeDateLayoutTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.select_range_type;
      LinearLayout selectRangeType = rootView.findViewById(id);
      if (selectRangeType == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      LinearLayout startDateLayout = rootView.findViewById(id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.start_date_layout_tv;
      TextView startDateLayoutTv = rootView.findViewById(id);
      if (startDateLayoutTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast still requires the layout's
      // root to be a LinearLayout.
      return new ActivityCarEnclosureBinding((LinearLayout) rootView, angeSeekbar, angeSeekbar2,
          btmLayout, carLocTv, enclosureTis1, enclosureTis2, endDateLayout, endDateLayoutTv,
          loginBtn, map, mapLayout, rangeDateLayout, rangeDateLayoutTv, seekbar, selectRangeType,
          startDateLayout, startDateLayoutTv);
    }
    // getResourceName yields the full package:type/entry form, so a missing car_loc_tv produces a
    // message ending in id/car_loc_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failure path ends here, so bind never returns null or a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
