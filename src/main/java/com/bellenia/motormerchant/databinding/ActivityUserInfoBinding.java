/*
 * Gives typed access to the views of the user info layout: a refresh container, an avatar image,
 * rows for avatar, nickname, gender, auth and phone, four enter icons, four value texts and a
 * title bar. Both inflate methods inflate R.layout.activity_user_info and end in bind. bind
 * resolves 16 views by id in a fixed order, wraps the included title in a
 * ViewTitleNavigationBinding, and calls the private constructor only when every lookup succeeded.
 * Several fields use third-party view types, so the XML must declare those same classes.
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
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserInfoBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView ivAuthEnter;

    @NonNull
    public final AppCompatImageView ivGenderEnter;

    @NonNull
    public final AppCompatImageView ivIconEnter;

    @NonNull
    public final AppCompatImageView ivNicknameEnter;

    /**
     * An imported third-party CircleImageView; the XML must declare that class, because the lookup
     * in bind casts to it.
     */
    @NonNull
    public final CircleImageView ivUserIcon;

    /**
     * An imported third-party SmartRefreshLayout, so refresh handling goes through that class's
     * API rather than a platform widget's.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * rlAuth, rlAvatar, rlGender and rlNickname are BLRelativeLayout while rlPhone is a plain
     * RelativeLayout, so changing a row's tag in the XML means changing its field type here too.
     */
    @NonNull
    public final BLRelativeLayout rlAuth;

    @NonNull
    public final BLRelativeLayout rlAvatar;

    @NonNull
    public final BLRelativeLayout rlGender;

    @NonNull
    public final BLRelativeLayout rlNickname;

    @NonNull
    public final RelativeLayout rlPhone;

    /**
     * Holds the nested binding built from the included title view rather than the view itself.
     */
    @NonNull
    public final ViewTitleNavigationBinding title;

    @NonNull
    public final AppCompatTextView tvAuthStatus;

    @NonNull
    public final AppCompatTextView tvUserGender;

    @NonNull
    public final AppCompatTextView tvUserNickname;

    @NonNull
    public final AppCompatTextView tvUserPhone;

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Private, so bind is the only caller. Several arguments share a type, so their order must
     * match the call at the end of bind, or the wrong views end up in the fields.
     */
    private ActivityUserInfoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivAuthEnter,
            @NonNull AppCompatImageView ivGenderEnter,
            @NonNull AppCompatImageView ivIconEnter,
            @NonNull AppCompatImageView ivNicknameEnter,
            @NonNull CircleImageView ivUserIcon, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull BLRelativeLayout rlAuth, @NonNull BLRelativeLayout rlAvatar,
            @NonNull BLRelativeLayout rlGender, @NonNull BLRelativeLayout rlNickname,
            @NonNull RelativeLayout rlPhone, @NonNull ViewTitleNavigationBinding title,
            @NonNull AppCompatTextView tvAuthStatus,
            @NonNull AppCompatTextView tvUserGender, @NonNull AppCompatTextView tvUserNickname,
            @NonNull AppCompatTextView tvUserPhone) {
        this.rootView = rootView;
        this.ivAuthEnter = ivAuthEnter;
        this.ivGenderEnter = ivGenderEnter;
        this.ivIconEnter = ivIconEnter;
        this.ivNicknameEnter = ivNicknameEnter;
        this.ivUserIcon = ivUserIcon;
        this.refreshLayout = refreshLayout;
        this.rlAuth = rlAuth;
        this.rlAvatar = rlAvatar;
        this.rlGender = rlGender;
        this.rlNickname = rlNickname;
        this.rlPhone = rlPhone;
        this.title = title;
        this.tvAuthStatus = tvAuthStatus;
        this.tvUserGender = tvUserGender;
        this.tvUserNickname = tvUserNickname;
        this.tvUserPhone = tvUserPhone;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView. Otherwise parent only supplies layout params.
     */
    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind receives the layout root instead of parent.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayoutCompat root; findViewById searches it and all its
     * descendants, so the views may sit at any depth.
     */
    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // id is assigned before every lookup so a break leaves it naming the missing view. For
            // example, if rlGender is absent, the first eight lookups pass and the message names
            // rlGender.
            id = R.id.iv_auth_enter;
            // The variable's type decides the cast inside findViewById, so a view of another class
            // throws ClassCastException here instead of being reported as missing.
            AppCompatImageView ivAuthEnter = rootView.findViewById(id);
            if (ivAuthEnter == null) {
                break missingId;
            }

            id = R.id.iv_gender_enter;
            AppCompatImageView ivGenderEnter = rootView.findViewById(id);
            if (ivGenderEnter == null) {
                break missingId;
            }

            id = R.id.iv_icon_enter;
            AppCompatImageView ivIconEnter = rootView.findViewById(id);
            if (ivIconEnter == null) {
                break missingId;
            }

            id = R.id.iv_nickname_enter;
            AppCompatImageView ivNicknameEnter = rootView.findViewById(id);
            if (ivNicknameEnter == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            CircleImageView ivUserIcon = rootView.findViewById(id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rlAuth;
            BLRelativeLayout rlAuth = rootView.findViewById(id);
            if (rlAuth == null) {
                break missingId;
            }

            id = R.id.rlAvatar;
            BLRelativeLayout rlAvatar = rootView.findViewById(id);
            if (rlAvatar == null) {
                break missingId;
            }

            id = R.id.rlGender;
            BLRelativeLayout rlGender = rootView.findViewById(id);
            if (rlGender == null) {
                break missingId;
            }

            // Ids mix snake_case, such as rl_nickname, and camelCase, such as rlGender, while the
            // fields are all camelCase, so find a view's id by its R.id name rather than by its
            // field name.
            id = R.id.rl_nickname;
            BLRelativeLayout rlNickname = rootView.findViewById(id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rlPhone;
            RelativeLayout rlPhone = rootView.findViewById(id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.title;
            // The title include is fetched as a plain View and wrapped by
            // ViewTitleNavigationBinding.bind before the text views are looked up.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

            id = R.id.tvAuthStatus;
            AppCompatTextView tvAuthStatus = rootView.findViewById(id);
            if (tvAuthStatus == null) {
                break missingId;
            }

            id = R.id.tvUserGender;
            AppCompatTextView tvUserGender = rootView.findViewById(id);
            if (tvUserGender == null) {
                break missingId;
            }

            id = R.id.tv_user_nickname;
            AppCompatTextView tvUserNickname = rootView.findViewById(id);
            if (tvUserNickname == null) {
                break missingId;
            }

            id = R.id.tvUserPhone;
            AppCompatTextView tvUserPhone = rootView.findViewById(id);
            if (tvUserPhone == null) {
                break missingId;
            }

            // Reached only when all 16 lookups succeeded; the cast throws ClassCastException if
            // rootView is not a LinearLayoutCompat.
            return new ActivityUserInfoBinding((LinearLayoutCompat) rootView, ivAuthEnter,
                    ivGenderEnter, ivIconEnter, ivNicknameEnter, ivUserIcon, refreshLayout, rlAuth,
                    rlAvatar, rlGender, rlNickname, rlPhone, binding_title, tvAuthStatus,
                    tvUserGender, tvUserNickname, tvUserPhone);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with
        // something like <package>:id/tvUserPhone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
