/*
 * Binds the item_list_city layout to typed fields. inflate creates the LinearLayout root and bind
 * finds a SwipeRecyclerView and a TextView beneath it by ID, in that order. Both are stored
 * through the private constructor in final fields. The first missing view ends binding with a
 * NullPointerException carrying its resource name.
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

import com.pelrolia.ev.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ItemListCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside this layout. What it displays is set up outside this binding.
   */
  @NonNull
  public final SwipeRecyclerView cityListItem;

  @NonNull
  public final TextView itemIndexStr;

  private ItemListCityBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView cityListItem, @NonNull TextView itemIndexStr) {
    this.rootView = rootView;
    this.cityListItem = cityListItem;
    this.itemIndexStr = itemIndexStr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, so when attachToParent is true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_list_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cityListItem is checked first. If both views are missing, the error names cityListItem.
      id = R.id.cityListItem;
      SwipeRecyclerView cityListItem = rootView.findViewById(id);
      if (cityListItem == null) {
        break missingId;
      }

      id = R.id.itemIndexStr;
      TextView itemIndexStr = rootView.findViewById(id);
      if (itemIndexStr == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The unchecked cast requires a LinearLayout root.
      return new ItemListCityBinding((LinearLayout) rootView, cityListItem, itemIndexStr);
    }
    // id here is the ID of the lookup that returned null, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
