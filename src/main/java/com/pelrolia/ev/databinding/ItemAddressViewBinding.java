/*
 * Binds the item_address_view layout: a HiCheckView, a star ImageView, six TextViews and a divider
 * view, all under a ConstraintLayout root. inflate inflates the layout unattached, adds it to the
 * parent only when asked, and passes the root to bind. bind looks up the nine views in a fixed
 * order. It returns the holder when all of them are present and otherwise throws with the resource
 * name of the first id not found.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.HiCheckView;

/**
 * Instances are created only through bind, since the constructor is private, so every public field
 * is a view found under rootView.
 */
public final class ItemAddressViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's HiCheckView, so the view with this id must be that class, or the
     * assignment from findViewById throws ClassCastException.
     */
    @NonNull
    public final HiCheckView addressItemCheckIcon;

    @NonNull
    public final TextView addressItemCheckTv;

    @NonNull
    public final TextView addressItemDelete;

    @NonNull
    public final TextView addressItemEdit;

    @NonNull
    public final TextView addressItemInfoTv;

    @NonNull
    public final ImageView addressItemIsStar;

    @NonNull
    public final TextView addressItemUserName;

    @NonNull
    public final TextView addressPhoneTv;

    /**
     * Accepted as a plain View, so any view type with the derline id satisfies it.
     */
    @NonNull
    public final View derline;

    private ItemAddressViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull HiCheckView addressItemCheckIcon, @NonNull TextView addressItemCheckTv,
            @NonNull TextView addressItemDelete, @NonNull TextView addressItemEdit,
            @NonNull TextView addressItemInfoTv, @NonNull ImageView addressItemIsStar,
            @NonNull TextView addressItemUserName, @NonNull TextView addressPhoneTv,
            @NonNull View derline) {
        this.rootView = rootView;
        this.addressItemCheckIcon = addressItemCheckIcon;
        this.addressItemCheckTv = addressItemCheckTv;
        this.addressItemDelete = addressItemDelete;
        this.addressItemEdit = addressItemEdit;
        this.addressItemInfoTv = addressItemInfoTv;
        this.addressItemIsStar = addressItemIsStar;
        this.addressItemUserName = addressItemUserName;
        this.addressPhoneTv = addressPhoneTv;
        this.derline = derline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddressViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app's R, the only R imported here, for both the layout and all nine ids.
        View root = inflater.inflate(R.layout.item_address_view, parent, false);
        // parent is @Nullable, but attaching dereferences it, so callers that pass true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddressViewBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path below can name the view that was missing.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several views are absent. For
            // example, if both the check icon and the phone text are missing, only
            // address_item_check_icon is named.
            id = R.id.address_item_check_icon;
            HiCheckView addressItemCheckIcon = rootView.findViewById(id);
            if (addressItemCheckIcon == null) {
                break missingId;
            }

            id = R.id.address_item_check_tv;
            TextView addressItemCheckTv = rootView.findViewById(id);
            if (addressItemCheckTv == null) {
                break missingId;
            }

            id = R.id.address_item_delete;
            TextView addressItemDelete = rootView.findViewById(id);
            if (addressItemDelete == null) {
                break missingId;
            }

            id = R.id.address_item_edit;
            TextView addressItemEdit = rootView.findViewById(id);
            if (addressItemEdit == null) {
                break missingId;
            }

            id = R.id.address_item_info_tv;
            TextView addressItemInfoTv = rootView.findViewById(id);
            if (addressItemInfoTv == null) {
                break missingId;
            }

            id = R.id.address_item_is_star;
            ImageView addressItemIsStar = rootView.findViewById(id);
            if (addressItemIsStar == null) {
                break missingId;
            }

            id = R.id.address_item_user_name;
            TextView addressItemUserName = rootView.findViewById(id);
            if (addressItemUserName == null) {
                break missingId;
            }

            id = R.id.address_phone_tv;
            TextView addressPhoneTv = rootView.findViewById(id);
            if (addressPhoneTv == null) {
                break missingId;
            }

            id = R.id.derline;
            View derline = rootView.findViewById(id);
            if (derline == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root must itself be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAddressViewBinding((ConstraintLayout) rootView, addressItemCheckIcon,
                    addressItemCheckTv, addressItemDelete, addressItemEdit, addressItemInfoTv,
                    addressItemIsStar, addressItemUserName, addressPhoneTv, derline);
        }
        // getResourceName gives the readable name for the message and throws
        // Resources.NotFoundException if the id itself is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
