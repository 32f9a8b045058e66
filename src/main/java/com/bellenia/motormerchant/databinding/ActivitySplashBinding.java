/*
 * Wraps the splash layout and exposes only its ConstraintLayout root; inflate builds
 * R.layout.activity_splash, and bind wraps an existing root without looking up any child views.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives and casts the layout root, not parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // With no child views to find, this null check is the only validation; a root of another
        // type fails at the ConstraintLayout cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySplashBinding((ConstraintLayout) rootView);
    }
}
