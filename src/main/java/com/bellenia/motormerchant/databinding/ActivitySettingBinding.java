/*
 * Holds typed references to the views of the settings layout so screen code can reach them without
 * doing its own lookups. Both inflate methods inflate R.layout.activity_setting and end in bind,
 * which can also be handed a root that is already inflated. bind resolves 21 child views by id in
 * a fixed order and turns the included title view into a nested ViewTitleNavigationBinding. Only
 * then does it call the private constructor, so an instance exists only when every lookup
 * succeeded. getRoot returns the LinearLayoutCompat root that the caller attaches or sets as
 * content.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivAboutUsEnter;

    @NonNull
    public final AppCompatImageView ivClearCacheEnter;

    @NonNull
    public final AppCompatImageView ivPrivacyEnter;

    @NonNull
    public final AppCompatImageView ivUserInfoEnter;

    @NonNull
    public final AppCompatImageView ivVersionEnter;

    @NonNull
    public final RelativeLayout rlAboutUs;

    @NonNull
    public final RelativeLayout rlClearCache;

    @NonNull
    public final RelativeLayout rlDkSwitch;

    @NonNull
    public final RelativeLayout rlNotification;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final RelativeLayout rlResetPwd;

    @NonNull
    public final RelativeLayout rlUserInfo;

    @NonNull
    public final RelativeLayout rlVersion;

    /**
     * sbDigKey and sbMessage are the imported third-party SwitchButton rather than platform
     * switches, so their checked state and listeners go through that class's API.
     */
    @NonNull
    public final SwitchButton sbDigKey;

    @NonNull
    public final SwitchButton sbMessage;

    /**
     * Holds the binding built from the included title view rather than the view itself, so views
     * inside the include are reached through this object's fields.
     */
    @NonNull
    public final ViewTitleNavigationBinding title;

    @NonNull
    public final AppCompatTextView tvClearCache;

    @NonNull
    public final AppCompatTextView tvLogout;

    @NonNull
    public final AppCompatTextView tvUserInfoStatus;

    @NonNull
    public final AppCompatTextView tvVersion;

    @NonNull
    public final AppCompatTextView tvVersionNo;

    /**
     * Kept private and exposed only through getRoot, which returns it as its concrete
     * LinearLayoutCompat type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Private, so bind is the only way to build an instance. Many arguments share a type, so the
     * argument order here must match the call at the end of bind; swapping two of them would still
     * compile but would bind the wrong views.
     */
    private ActivitySettingBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivAboutUsEnter,
            @NonNull AppCompatImageView ivClearCacheEnter,
            @NonNull AppCompatImageView ivPrivacyEnter,
            @NonNull AppCompatImageView ivUserInfoEnter,
            @NonNull AppCompatImageView ivVersionEnter, @NonNull RelativeLayout rlAboutUs,
            @NonNull RelativeLayout rlClearCache, @NonNull RelativeLayout rlDkSwitch,
            @NonNull RelativeLayout rlNotification, @NonNull RelativeLayout rlPrivacy,
            @NonNull RelativeLayout rlResetPwd, @NonNull RelativeLayout rlUserInfo,
            @NonNull RelativeLayout rlVersion, @NonNull SwitchButton sbDigKey,
            @NonNull SwitchButton sbMessage, @NonNull ViewTitleNavigationBinding title,
            @NonNull AppCompatTextView tvClearCache, @NonNull AppCompatTextView tvLogout,
            @NonNull AppCompatTextView tvUserInfoStatus, @NonNull AppCompatTextView tvVersion,
            @NonNull AppCompatTextView tvVersionNo) {
        this.rootView = rootView;
        this.ivAboutUsEnter = ivAboutUsEnter;
        this.ivClearCacheEnter = ivClearCacheEnter;
        this.ivPrivacyEnter = ivPrivacyEnter;
        this.ivUserInfoEnter = ivUserInfoEnter;
        this.ivVersionEnter = ivVersionEnter;
        this.rlAboutUs = rlAboutUs;
        this.rlClearCache = rlClearCache;
        this.rlDkSwitch = rlDkSwitch;
        this.rlNotification = rlNotification;
        this.rlPrivacy = rlPrivacy;
        this.rlResetPwd = rlResetPwd;
        this.rlUserInfo = rlUserInfo;
        this.rlVersion = rlVersion;
        this.sbDigKey = sbDigKey;
        this.sbMessage = sbMessage;
        this.title = title;
        this.tvClearCache = tvClearCache;
        this.tvLogout = tvLogout;
        this.tvUserInfoStatus = tvUserInfoStatus;
        this.tvVersion = tvVersion;
        this.tvVersionNo = tvVersionNo;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayoutCompat so callers need no
     * cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * With no parent, the XML root gets no layout params derived from a parent and nothing is
     * attached.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView and a null parent makes that call throw NullPointerException.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so LayoutInflater returns the layout root itself; with
        // true it would return parent, and bind would search and cast the wrong view. parent still
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of the settings layout: findViewById searches it and all its
     * descendants, and the final cast needs a LinearLayoutCompat.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // The labeled block gives every failed lookup a single exit to the error code below. The
        // success path leaves only through the return at its end, so the code after the block runs
        // only on failure.
        missingId:
        {
            // id is assigned before each lookup so that after a break it still names the missing
            // view. For example, if rl_dk_switch is absent, the first seven lookups pass, the
            // eighth breaks, and the message names rl_dk_switch.
            id = R.id.iv_about_us_enter;
            // findViewById takes its target type from the variable, so a view declared with a
            // different class fails here with ClassCastException instead of being reported as
            // missing.
            AppCompatImageView ivAboutUsEnter = rootView.findViewById(id);
            if (ivAboutUsEnter == null) {
                break missingId;
            }

            id = R.id.iv_clear_cache_enter;
            AppCompatImageView ivClearCacheEnter = rootView.findViewById(id);
            if (ivClearCacheEnter == null) {
                break missingId;
            }

            id = R.id.iv_privacy_enter;
            AppCompatImageView ivPrivacyEnter = rootView.findViewById(id);
            if (ivPrivacyEnter == null) {
                break missingId;
            }

            id = R.id.iv_user_info_enter;
            AppCompatImageView ivUserInfoEnter = rootView.findViewById(id);
            if (ivUserInfoEnter == null) {
                break missingId;
            }

            id = R.id.iv_version_enter;
            AppCompatImageView ivVersionEnter = rootView.findViewById(id);
            if (ivVersionEnter == null) {
                break missingId;
            }

            id = R.id.rl_about_us;
            RelativeLayout rlAboutUs = rootView.findViewById(id);
            if (rlAboutUs == null) {
                break missingId;
            }

            id = R.id.rl_clear_cache;
            RelativeLayout rlClearCache = rootView.findViewById(id);
            if (rlClearCache == null) {
                break missingId;
            }

            id = R.id.rl_dk_switch;
            RelativeLayout rlDkSwitch = rootView.findViewById(id);
            if (rlDkSwitch == null) {
                break missingId;
            }

            id = R.id.rl_notification;
            RelativeLayout rlNotification = rootView.findViewById(id);
            if (rlNotification == null) {
                break missingId;
            }

            id = R.id.rlPrivacy;
            RelativeLayout rlPrivacy = rootView.findViewById(id);
            if (rlPrivacy == null) {
                break missingId;
            }

            id = R.id.rl_reset_pwd;
            RelativeLayout rlResetPwd = rootView.findViewById(id);
            if (rlResetPwd == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = rootView.findViewById(id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.rl_version;
            RelativeLayout rlVersion = rootView.findViewById(id);
            if (rlVersion == null) {
                break missingId;
            }

            id = R.id.sbDigKey;
            SwitchButton sbDigKey = rootView.findViewById(id);
            if (sbDigKey == null) {
                break missingId;
            }

            id = R.id.sbMessage;
            SwitchButton sbMessage = rootView.findViewById(id);
            if (sbMessage == null) {
                break missingId;
            }

            id = R.id.title;
            // The title include is fetched as a plain View and wrapped by
            // ViewTitleNavigationBinding.bind before the remaining lookups run.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

            id = R.id.tv_clear_cache;
            AppCompatTextView tvClearCache = rootView.findViewById(id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            AppCompatTextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_user_info_status;
            AppCompatTextView tvUserInfoStatus = rootView.findViewById(id);
            if (tvUserInfoStatus == null) {
                break missingId;
            }

            id = R.id.tv_version;
            AppCompatTextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_version_no;
            AppCompatTextView tvVersionNo = rootView.findViewById(id);
            if (tvVersionNo == null) {
                break missingId;
            }

            // Reached only when all 21 lookups found a view; the cast throws ClassCastException if
            // rootView is some other layout type.
            return new ActivitySettingBinding((LinearLayoutCompat) rootView, ivAboutUsEnter,
                    ivClearCacheEnter, ivPrivacyEnter, ivUserInfoEnter, ivVersionEnter, rlAboutUs,
                    rlClearCache, rlDkSwitch, rlNotification, rlPrivacy, rlResetPwd, rlUserInfo,
                    rlVersion, sbDigKey, sbMessage, binding_title, tvClearCache, tvLogout,
                    tvUserInfoStatus, tvVersion, tvVersionNo);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with
        // something like <package>:id/tv_version_no.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
