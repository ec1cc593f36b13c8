/*
 * Binds the single cityName TextView of the item_city_info_view layout and keeps its LinearLayout
 * root. Both inflate overloads hand the inflated view to bind, so cityName is non-null on every
 * instance.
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

public final class ItemCityInfoViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cityName;

    private ItemCityInfoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cityName) {
        this.rootView = rootView;
        this.cityName = cityName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityInfoViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root LayoutParams for that
        // container. With attachToParent true, a null parent fails on addView.
        View root = inflater.inflate(R.layout.item_city_info_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityInfoViewBinding bind(@NonNull View rootView) {
        // With only one required view no labeled block is needed. A null result is turned straight
        // back into a resource name of the form package:id/cityName for the exception message.
        TextView cityName = rootView.findViewById(R.id.cityName);
        if (cityName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.cityName);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the inflated root is not a LinearLayout.
        return new ItemCityInfoViewBinding((LinearLayout) rootView, cityName);
    }
}
