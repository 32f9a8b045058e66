/*
 * Gives typed access to the two buttons of the test layout and to its LinearLayoutCompat root.
 * Both inflate methods inflate R.layout.activity_test and end in bind. bind looks up btnHello and
 * then btnLogout by id and builds an instance only if both exist.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityTestBinding implements ViewBinding {

    @NonNull
    public final Button btnHello;

    @NonNull
    public final Button btnLogout;

    @NonNull
    private final LinearLayoutCompat rootView;

    private ActivityTestBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnHello,
            @NonNull Button btnLogout) {
        this.rootView = rootView;
        this.btnHello = btnHello;
        this.btnLogout = btnLogout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so bind gets the layout root. If attachToParent is true,
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId:
        {
            // id is set before each lookup. If btnHello is absent, the block exits at once,
            // btnLogout is never searched, and the message names btnHello.
            id = R.id.btnHello;
            Button btnHello = rootView.findViewById(id);
            if (btnHello == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            Button btnLogout = rootView.findViewById(id);
            if (btnLogout == null) {
                break missingId;
            }

            // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new ActivityTestBinding((LinearLayoutCompat) rootView, btnHello, btnLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
