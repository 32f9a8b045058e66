/*
 * Wraps a layout whose only exposed view is its LinearLayoutCompat root. No child is looked up, so
 * binding cannot fail for a missing child.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class SimpleCountBadgeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private SimpleCountBadgeLayoutBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent only supplies layout params; when attachToParent is true, addView attaches the
    // root, so the parent must be non-null.
    View root = inflater.inflate(R.layout.simple_count_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleCountBadgeLayoutBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is rejected with a NullPointerException whose
    // message is rootView, rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails the cast.
    return new SimpleCountBadgeLayoutBinding((LinearLayoutCompat) rootView);
  }
}
