/*
 * Gives typed access to the twenty-one required views of a form inflated into a ConstraintLayout
 * root. These include account, code and password EditTexts with their icons and FrameLayout
 * wrappers, a CheckBox, several TextViews, a TimeTextView and a FindButton. Both inflate overloads
 * create the tree detached and hand it to bind, which checks every id in alphabetical order and
 * stops at the first missing one. The binding is built only when all lookups succeed, so none of
 * its fields is ever null and callers read the views straight from them.
 */
package com.pelrolia.ev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.TimeTextView;

/**
 * Implements ViewBinding, so getRoot is the contract other code uses to reach the root; here it
 * returns the ConstraintLayout given to the constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout
     * so callers need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText accountEdit;

    @NonNull
    public final ImageView accountEditIcon;

    @NonNull
    public final FrameLayout accountEditLayout;

    @NonNull
    public final LinearLayout authLoginLayout;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final CheckBox checkReadIcon;

    @NonNull
    public final TextView codeBtn;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final ImageView codeEditIcon;

    @NonNull
    public final FrameLayout codeEditLayout;

    /**
     * A view type from the app's own ui.view package; the layout must declare that class for this
     * id.
     */
    @NonNull
    public final TimeTextView getCodeBtn;

    @NonNull
    public final FindButton loginBtn;

    @NonNull
    public final LinearLayout loginWebLayout;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final FrameLayout passwordEditLayout;

    @NonNull
    public final ImageView passwordIcon;

    @NonNull
    public final TextView passwordUpdata;

    @NonNull
    public final TextView regBtn;

    @NonNull
    public final ImageView showPasswordIv;

    @NonNull
    public final TextView webSimiBtn;

    @NonNull
    public final TextView webUserBtn;

    /**
     * Private, with the root first and the twenty-one views in the same order as the lookups in
     * bind. Several parameters share a type, so a swapped argument would still compile; both lists
     * must stay aligned when a view is added or removed.
     */
    private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText accountEdit, @NonNull ImageView accountEditIcon,
            @NonNull FrameLayout accountEditLayout, @NonNull LinearLayout authLoginLayout,
            @NonNull ImageView bgImage, @NonNull CheckBox checkReadIcon, @NonNull TextView codeBtn,
            @NonNull EditText codeEdit, @NonNull ImageView codeEditIcon,
            @NonNull FrameLayout codeEditLayout, @NonNull TimeTextView getCodeBtn,
            @NonNull FindButton loginBtn, @NonNull LinearLayout loginWebLayout,
            @NonNull EditText passwordEdit, @NonNull FrameLayout passwordEditLayout,
            @NonNull ImageView passwordIcon, @NonNull TextView passwordUpdata,
            @NonNull TextView regBtn, @NonNull ImageView showPasswordIv,
            @NonNull TextView webSimiBtn, @NonNull TextView webUserBtn) {
        this.rootView = rootView;
        this.accountEdit = accountEdit;
        this.accountEditIcon = accountEditIcon;
        this.accountEditLayout = accountEditLayout;
        this.authLoginLayout = authLoginLayout;
        this.bgImage = bgImage;
        this.checkReadIcon = checkReadIcon;
        this.codeBtn = codeBtn;
        this.codeEdit = codeEdit;
        this.codeEditIcon = codeEditIcon;
        this.codeEditLayout = codeEditLayout;
        this.getCodeBtn = getCodeBtn;
        this.loginBtn = loginBtn;
        this.loginWebLayout = loginWebLayout;
        this.passwordEdit = passwordEdit;
        this.passwordEditLayout = passwordEditLayout;
        this.passwordIcon = passwordIcon;
        this.passwordUpdata = passwordUpdata;
        this.regBtn = regBtn;
        this.showPasswordIv = showPasswordIv;
        this.webSimiBtn = webSimiBtn;
        this.webUserBtn = webUserBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: a null parent and false are passed on, so no addView happens and the
     * caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the return value is the layout's root. With true the
        // inflater would return parent, and bind would search and cast the wrong tree.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; with attachToParent true and a null parent this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.accountEdit;
            // Each step sets id before its lookup, so a break leaves id on the view that was not
            // found. For example, if accountEdit exists but accountEditIcon does not, id is
            // R.id.accountEditIcon when control leaves the block.
            EditText accountEdit = rootView.findViewById(id);
            if (accountEdit == null) {
                break missingId;
            }

            id = R.id.accountEditIcon;
            ImageView accountEditIcon = rootView.findViewById(id);
            if (accountEditIcon == null) {
                break missingId;
            }

            id = R.id.accountEditLayout;
            FrameLayout accountEditLayout = rootView.findViewById(id);
            if (accountEditLayout == null) {
                break missingId;
            }

            id = R.id.authLoginLayout;
            LinearLayout authLoginLayout = rootView.findViewById(id);
            if (authLoginLayout == null) {
                break missingId;
            }

            id = R.id.bgImage;
            ImageView bgImage = rootView.findViewById(id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.checkReadIcon;
            CheckBox checkReadIcon = rootView.findViewById(id);
            if (checkReadIcon == null) {
                break missingId;
            }

            id = R.id.codeBtn;
            TextView codeBtn = rootView.findViewById(id);
            if (codeBtn == null) {
                break missingId;
            }

            id = R.id.codeEdit;
            EditText codeEdit = rootView.findViewById(id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.codeEditIcon;
            ImageView codeEditIcon = rootView.findViewById(id);
            if (codeEditIcon == null) {
                break missingId;
            }

            id = R.id.codeEditLayout;
            FrameLayout codeEditLayout = rootView.findViewById(id);
            if (codeEditLayout == null) {
                break missingId;
            }

            id = R.id.getCodeBtn;
            // findViewById is generic, so the type comes from this declaration. If the view with
            // this id is not a TimeTextView, bind throws ClassCastException here rather than the
            // missing-view error.
            TimeTextView getCodeBtn = rootView.findViewById(id);
            if (getCodeBtn == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            // FindButton is likewise the app's own view type, and the same cast rule applies to
            // this lookup.
            FindButton loginBtn = rootView.findViewById(id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.loginWebLayout;
            LinearLayout loginWebLayout = rootView.findViewById(id);
            if (loginWebLayout == null) {
                break missingId;
            }

            id = R.id.passwordEdit;
            EditText passwordEdit = rootView.findViewById(id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = R.id.passwordEditLayout;
            FrameLayout passwordEditLayout = rootView.findViewById(id);
            if (passwordEditLayout == null) {
                break missingId;
            }

            id = R.id.passwordIcon;
            ImageView passwordIcon = rootView.findViewById(id);
            if (passwordIcon == null) {
                break missingId;
            }

            id = R.id.passwordUpdata;
            TextView passwordUpdata = rootView.findViewById(id);
            if (passwordUpdata == null) {
                break missingId;
            }

            id = R.id.regBtn;
            TextView regBtn = rootView.findViewById(id);
            if (regBtn == null) {
                break missingId;
            }

            id = R.id.showPasswordIv;
            ImageView showPasswordIv = rootView.findViewById(id);
            if (showPasswordIv == null) {
                break missingId;
            }

            // webSimiBtn and webUserBtn are the last two checks; a layout missing both reports
            // webSimiBtn.
            id = R.id.webSimiBtn;
            TextView webSimiBtn = rootView.findViewById(id);
            if (webSimiBtn == null) {
                break missingId;
            }

            id = R.id.webUserBtn;
            TextView webUserBtn = rootView.findViewById(id);
            if (webUserBtn == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups found a view. The cast needs the root to be
            // a ConstraintLayout; otherwise ClassCastException is thrown even though every child
            // exists.
            return new ActivityLoginBinding((ConstraintLayout) rootView, accountEdit, accountEditIcon,
                    accountEditLayout, authLoginLayout, bgImage, checkReadIcon, codeBtn, codeEdit,
                    codeEditIcon, codeEditLayout, getCodeBtn, loginBtn, loginWebLayout,
                    passwordEdit, passwordEditLayout, passwordIcon, passwordUpdata, regBtn,
                    showPasswordIv, webSimiBtn, webUserBtn);
        }
        // Reached only through break, so id is the first missing one. getResourceName turns it
        // into a full name, e.g. "com.pelrolia.ev:id/webUserBtn".
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers of bind or inflate never need a null
        // check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
