/*
 * Gives typed access to the views of the user auth layout: a next button, face and back image
 * areas each with an image and a tips text, and a title bar. Both inflate methods inflate
 * R.layout.activity_user_auth and end in bind. bind looks up the eight views by id in a fixed
 * order and stops at the first one missing. The included title is converted into a
 * ViewTitleNavigationBinding, and the private constructor runs only once every lookup has
 * succeeded.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityUserAuthBinding implements ViewBinding {

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatImageView ivBackImage;

    @NonNull
    public final AppCompatImageView ivFaceImage;

    @NonNull
    public final RelativeLayout rlBackImage;

    @NonNull
    public final RelativeLayout rlFaceImage;

    /**
     * A nested binding for the included title view, not a View itself, so views inside the include
     * are reached through its fields.
     */
    @NonNull
    public final ViewTitleNavigationBinding title;

    @NonNull
    public final AppCompatTextView tvBackTips;

    @NonNull
    public final AppCompatTextView tvFaceTips;

    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Private, so bind is the only caller. Several arguments share a type, so swapping two at the
     * call site would compile and silently bind the wrong views.
     */
    private ActivityUserAuthBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivBackImage,
            @NonNull AppCompatImageView ivFaceImage, @NonNull RelativeLayout rlBackImage,
            @NonNull RelativeLayout rlFaceImage, @NonNull ViewTitleNavigationBinding title,
            @NonNull AppCompatTextView tvBackTips, @NonNull AppCompatTextView tvFaceTips) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivBackImage = ivBackImage;
        this.ivFaceImage = ivFaceImage;
        this.rlBackImage = rlBackImage;
        this.rlFaceImage = rlFaceImage;
        this.title = title;
        this.tvBackTips = tvBackTips;
        this.tvFaceTips = tvFaceTips;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params during inflation unless attachToParent is true. In that
     * case parent must be non-null, because the root is added with parent.addView.
     */
    @NonNull
    public static ActivityUserAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root that bind casts,
        // not parent.
        View root = inflater.inflate(R.layout.activity_user_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserAuthBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // id is assigned before each lookup so a break leaves it naming the missing view. If
            // iv_face_image is absent, btnNext and iv_back_image pass and the error names
            // iv_face_image.
            id = R.id.btnNext;
            AppCompatButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_back_image;
            AppCompatImageView ivBackImage = rootView.findViewById(id);
            if (ivBackImage == null) {
                break missingId;
            }

            id = R.id.iv_face_image;
            AppCompatImageView ivFaceImage = rootView.findViewById(id);
            if (ivFaceImage == null) {
                break missingId;
            }

            id = R.id.rl_back_image;
            RelativeLayout rlBackImage = rootView.findViewById(id);
            if (rlBackImage == null) {
                break missingId;
            }

            id = R.id.rl_face_image;
            RelativeLayout rlFaceImage = rootView.findViewById(id);
            if (rlFaceImage == null) {
                break missingId;
            }

            id = R.id.title;
            // The include is fetched as a plain View and wrapped by
            // ViewTitleNavigationBinding.bind before tv_back_tips and tv_face_tips are looked up.
            View title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

            id = R.id.tv_back_tips;
            AppCompatTextView tvBackTips = rootView.findViewById(id);
            if (tvBackTips == null) {
                break missingId;
            }

            id = R.id.tv_face_tips;
            AppCompatTextView tvFaceTips = rootView.findViewById(id);
            if (tvFaceTips == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the LinearLayoutCompat cast throws
            // ClassCastException if rootView is another type.
            return new ActivityUserAuthBinding((LinearLayoutCompat) rootView, btnNext, ivBackImage,
                    ivFaceImage, rlBackImage, rlFaceImage, binding_title, tvBackTips, tvFaceTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
