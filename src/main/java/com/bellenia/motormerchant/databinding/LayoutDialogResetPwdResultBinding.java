/*
 * Gives typed access to the views of the layout_dialog_reset_pwd_result layout: a button, an
 * AppCompatImageView, an AppCompatTextView and a nested binding for the view with ID title.
 * inflate creates the LinearLayoutCompat root and passes it to bind, which can also take an
 * existing view. bind looks each child up once, and the final fields hold the results for the
 * object's lifetime.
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

public final class LayoutDialogResetPwdResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatImageView ivAuthStatus;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvAuthStatus;

  private LayoutDialogResetPwdResultBinding(@NonNull LinearLayoutCompat rootView,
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
  public static LayoutDialogResetPwdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogResetPwdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so the root is
    // added once. A true value with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_dialog_reset_pwd_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogResetPwdResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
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
      // The nested bind runs before tv_auth_status is checked, so an exception from it surfaces
      // even when that view is missing too.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tv_auth_status;
      AppCompatTextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      return new LayoutDialogResetPwdResultBinding((LinearLayoutCompat) rootView, btnNext,
          ivAuthStatus, binding_title, tvAuthStatus);
    }
    // id holds the lookup that failed. For a layout missing both iv_auth_status and
    // tv_auth_status, the message names iv_auth_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
