/*
 * Inflates or wraps the user authentication result dialog layout and keeps typed references to its
 * next button, status image, status text and nested title bar. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order and either builds the binding or
 * throws, naming the first id it did not find. The fields are final, so a binding always points at
 * the views of one root.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogUserAuthResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivAuthStatus;

  /**
   * Stores the nested title binding, not the raw view, so the title's own children are reached
   * through it.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvAuthStatus;

  private LayoutDialogUserAuthResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatImageView ivAuthStatus,
      @NonNull ViewTitleNavigationBinding title, @NonNull AppCompatTextView tvAuthStatus) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivAuthStatus = ivAuthStatus;
    this.title = title;
    this.tvAuthStatus = tvAuthStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUserAuthResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUserAuthResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A parent only supplies layout params, and addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_user_auth_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUserAuthResultBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_auth_status;
      AppCompatImageView ivAuthStatus = rootView.findViewById(id);
      if (ivAuthStatus == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The found title view is handed to the nested binding's bind before the status text is
      // checked.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tv_auth_status;
      AppCompatTextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      return new LayoutDialogUserAuthResultBinding((LinearLayoutCompat) rootView, btnNext,
          ivAuthStatus, binding_title, tvAuthStatus);
    }
    // Only a break reaches here, so id holds the failed lookup; if several views are absent, the
    // first in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
