/*
 * Wraps R.layout.activity_appontment in a view binding that exposes its 22 id'd views as final
 * fields beside the LinearLayout root. Callers either inflate the layout, optionally adding it to
 * a parent, or pass an already inflated root to bind; both paths end in bind. bind looks up each
 * view by id in a fixed order inside a labeled block and builds the binding only when all are
 * found. The first null lookup jumps past the return to a throw that names the missing resource.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.aac.R;

public final class ActivityAppontmentBinding implements ViewBinding {

    /**
     * The inflated root that getRoot returns. bind casts the view it receives to LinearLayout, so
     * any other root class throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is set once in the constructor from a lookup that bind has already checked
     * for null, so holders of a binding never see a null view.
     */
    @NonNull
    public final LinearLayout appontmentCarcode;

    @NonNull
    public final LinearLayout appontmentDateSelect;

    @NonNull
    public final TextView appontmentDateTv;

    @NonNull
    public final LinearLayout appontmentName;

    @NonNull
    public final LinearLayout appontmentPhone;

    /**
     * Declared as TextView, so bind accepts any TextView subclass under
     * R.id.appontment_phone_edit.
     */
    @NonNull
    public final TextView appontmentPhoneEdit;

    @NonNull
    public final LinearLayout appontmentSelectLayout;

    @NonNull
    public final TextView appontmentSelectTv;

    @NonNull
    public final LinearLayout appontmentServiceSelect;

    @NonNull
    public final TextView appontmentServiceSelectTv;

    @NonNull
    public final TextView appontmentUserEdit;

    @NonNull
    public final TextView carCodeTv;

    @NonNull
    public final TextView carName;

    /**
     * The only field typed as EditText, so a plain TextView under R.id.desc_edit fails the cast in
     * bind instead of reaching the missing-view path.
     */
    @NonNull
    public final EditText descEdit;

    @NonNull
    public final FrameLayout descLayout;

    @NonNull
    public final TextView descTitle;

    @NonNull
    public final TextView editCount;

    @NonNull
    public final LinearLayout kmLayout;

    @NonNull
    public final TextView kmTv;

    /**
     * As with every field, the assignment in bind casts the found view to this declared type.
     */
    @NonNull
    public final Button postAppontment;

    @NonNull
    public final TextView vinTv;

    @NonNull
    public final LinearLayout vinTvLayout;

    /**
     * Private, so instances come only from bind, which has checked every argument.
     */
    private ActivityAppontmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout appontmentCarcode, @NonNull LinearLayout appontmentDateSelect,
            @NonNull TextView appontmentDateTv, @NonNull LinearLayout appontmentName,
            @NonNull LinearLayout appontmentPhone, @NonNull TextView appontmentPhoneEdit,
            @NonNull LinearLayout appontmentSelectLayout, @NonNull TextView appontmentSelectTv,
            @NonNull LinearLayout appontmentServiceSelect,
            @NonNull TextView appontmentServiceSelectTv, @NonNull TextView appontmentUserEdit,
            @NonNull TextView carCodeTv, @NonNull TextView carName, @NonNull EditText descEdit,
            @NonNull FrameLayout descLayout, @NonNull TextView descTitle,
            @NonNull TextView editCount, @NonNull LinearLayout kmLayout, @NonNull TextView kmTv,
            @NonNull Button postAppontment, @NonNull TextView vinTv,
            @NonNull LinearLayout vinTvLayout) {
        this.rootView = rootView;
        this.appontmentCarcode = appontmentCarcode;
        this.appontmentDateSelect = appontmentDateSelect;
        this.appontmentDateTv = appontmentDateTv;
        this.appontmentName = appontmentName;
        this.appontmentPhone = appontmentPhone;
        this.appontmentPhoneEdit = appontmentPhoneEdit;
        this.appontmentSelectLayout = appontmentSelectLayout;
        this.appontmentSelectTv = appontmentSelectTv;
        this.appontmentServiceSelect = appontmentServiceSelect;
        this.appontmentServiceSelectTv = appontmentServiceSelectTv;
        this.appontmentUserEdit = appontmentUserEdit;
        this.carCodeTv = carCodeTv;
        this.carName = carName;
        this.descEdit = descEdit;
        this.descLayout = descLayout;
        this.descTitle = descTitle;
        this.editCount = editCount;
        this.kmLayout = kmLayout;
        this.kmTv = kmTv;
        this.postAppontment = postAppontment;
        this.vinTv = vinTv;
        this.vinTvLayout = vinTvLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root bind received, even when inflate has added it to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityAppontmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppontmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout root itself rather than
        // parent, and that root is what bind must receive. attachToParent true requires a non-null
        // parent, since addView is then called on it.
        View root = inflater.inflate(R.layout.activity_appontment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppontmentBinding bind(@NonNull View rootView) {
        // On the first missing view, id holds its resource id for the error message.
        int id;
        // A break leaves the block without building anything and falls to the throw. Example: if
        // the layout lacks desc_edit, the first thirteen lookups succeed, id equals R.id.desc_edit
        // at the break, and that is the name reported.
        missingId: {
            id = R.id.appontment_carcode;
            // findViewById searches rootView and all its descendants and returns the first match,
            // so a duplicate id elsewhere in the tree may be picked instead.
            LinearLayout appontmentCarcode = rootView.findViewById(id);
            if (appontmentCarcode == null) {
                break missingId;
            }

            id = R.id.appontment_date_select;
            LinearLayout appontmentDateSelect = rootView.findViewById(id);
            if (appontmentDateSelect == null) {
                break missingId;
            }

            id = R.id.appontment_date_tv;
            TextView appontmentDateTv = rootView.findViewById(id);
            if (appontmentDateTv == null) {
                break missingId;
            }

            id = R.id.appontment_name;
            LinearLayout appontmentName = rootView.findViewById(id);
            if (appontmentName == null) {
                break missingId;
            }

            id = R.id.appontment_phone;
            LinearLayout appontmentPhone = rootView.findViewById(id);
            if (appontmentPhone == null) {
                break missingId;
            }

            id = R.id.appontment_phone_edit;
            TextView appontmentPhoneEdit = rootView.findViewById(id);
            if (appontmentPhoneEdit == null) {
                break missingId;
            }

            id = R.id.appontment_select_layout;
            LinearLayout appontmentSelectLayout = rootView.findViewById(id);
            if (appontmentSelectLayout == null) {
                break missingId;
            }

            id = R.id.appontment_select_tv;
            TextView appontmentSelectTv = rootView.findViewById(id);
            if (appontmentSelectTv == null) {
                break missingId;
            }

            id = R.id.appontment_service_select;
            LinearLayout appontmentServiceSelect = rootView.findViewById(id);
            if (appontmentServiceSelect == null) {
                break missingId;
            }

            id = R.id.appontment_service_select_tv;
            TextView appontmentServiceSelectTv = rootView.findViewById(id);
            if (appontmentServiceSelectTv == null) {
                break missingId;
            }

            id = R.id.appontment_user_edit;
            TextView appontmentUserEdit = rootView.findViewById(id);
            if (appontmentUserEdit == null) {
                break missingId;
            }

            id = R.id.car_code_tv;
            TextView carCodeTv = rootView.findViewById(id);
            if (carCodeTv == null) {
                break missingId;
            }

            id = R.id.car_name;
            TextView carName = rootView.findViewById(id);
            if (carName == null) {
                break missingId;
            }

            id = R.id.desc_edit;
            EditText descEdit = rootView.findViewById(id);
            if (descEdit == null) {
                break missingId;
            }

            id = R.id.desc_layout;
            FrameLayout descLayout = rootView.findViewById(id);
            if (descLayout == null) {
                break missingId;
            }

            id = R.id.desc_title;
            TextView descTitle = rootView.findViewById(id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.edit_count;
            TextView editCount = rootView.findViewById(id);
            if (editCount == null) {
                break missingId;
            }

            id = R.id.km_layout;
            LinearLayout kmLayout = rootView.findViewById(id);
            if (kmLayout == null) {
                break missingId;
            }

            id = R.id.km_tv;
            TextView kmTv = rootView.findViewById(id);
            if (kmTv == null) {
                break missingId;
            }

            id = R.id.post_appontment;
            Button postAppontment = rootView.findViewById(id);
            if (postAppontment == null) {
                break missingId;
            }

            id = R.id.vin_tv;
            TextView vinTv = rootView.findViewById(id);
            if (vinTv == null) {
                break missingId;
            }

            id = R.id.vin_tv_layout;
            LinearLayout vinTvLayout = rootView.findViewById(id);
            if (vinTvLayout == null) {
                break missingId;
            }

            // Reached only when all 22 lookups returned views. Arguments must follow the
            // constructor's parameter order, since many adjacent parameters share a type and a
            // swap would still compile.
            return new ActivityAppontmentBinding((LinearLayout) rootView, appontmentCarcode,
                    appontmentDateSelect, appontmentDateTv, appontmentName, appontmentPhone,
                    appontmentPhoneEdit, appontmentSelectLayout, appontmentSelectTv,
                    appontmentServiceSelect, appontmentServiceSelectTv, appontmentUserEdit,
                    carCodeTv, carName, descEdit, descLayout, descTitle, editCount, kmLayout, kmTv,
                    postAppontment, vinTv, vinTvLayout);
        }
        // getResourceName gives the package:type/entry form, e.g. <package>:id/desc_edit for the
        // example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even if later ones are absent too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
