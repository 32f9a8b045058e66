/*
 * Binds the activity_reset_pwd layout to typed fields. inflate builds the tree, bind looks up the
 * eight required views by ID in order and wraps the included title view in a
 * ViewTitleNavigationBinding, and the private constructor stores them. Any missing view makes bind
 * throw with that view's resource name, so a returned binding has every field non-null.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityResetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btnForgetPwd;

    @NonNull
    public final AppCompatButton btnGetCode;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatEditText etCode;

    /**
     * Typed as the platform EditText, unlike the AppCompatEditText of etAccount and etCode, so
     * code reading it gets that type.
     */
    @NonNull
    public final EditText etPwd;

    @NonNull
    public final AppCompatImageView ivEye;

    /**
     * Nested binding for the included title layout; its views are reached through this field.
     */
    @NonNull
    public final ViewTitleNavigationBinding title;

    private ActivityResetPwdBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnForgetPwd, @NonNull AppCompatButton btnGetCode,
            @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etAccount,
            @NonNull AppCompatEditText etCode, @NonNull EditText etPwd,
            @NonNull AppCompatImageView ivEye, @NonNull ViewTitleNavigationBinding title) {
        this.rootView = rootView;
        this.btnForgetPwd = btnForgetPwd;
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPwd = etPwd;
        this.ivEye = ivEye;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only provides layout parameters.
        // A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResetPwdBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID for the error message.
        int id;
        // The first missing lookup breaks out with id set to that view's ID. For example, if
        // etCode is absent, the error names etCode and the later views are never searched.
        missingId: {
            id = R.id.btnForgetPwd;
            AppCompatButton btnForgetPwd = rootView.findViewById(id);
            if (btnForgetPwd == null) {
                break missingId;
            }

            id = R.id.btnGetCode;
            AppCompatButton btnGetCode = rootView.findViewById(id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etAccount;
            AppCompatEditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.etCode;
            AppCompatEditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etPwd;
            EditText etPwd = rootView.findViewById(id);
            if (etPwd == null) {
                break missingId;
            }

            id = R.id.ivEye;
            AppCompatImageView ivEye = rootView.findViewById(id);
            if (ivEye == null) {
                break missingId;
            }

            id = R.id.title;
            // Kept as a View because it serves only as the root for the nested binding's own
            // lookups.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

            // The cast requires the layout root to be a LinearLayoutCompat; any other root type
            // fails here with ClassCastException.
            return new ActivityResetPwdBinding((LinearLayoutCompat) rootView, btnForgetPwd,
                    btnGetCode, btnSubmit, etAccount, etCode, etPwd, ivEye, binding_title);
        }
        // The message is built from the resource name of whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
