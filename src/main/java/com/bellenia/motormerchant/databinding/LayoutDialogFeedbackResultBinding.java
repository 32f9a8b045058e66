/*
 * Binds the layout_dialog_feedback_result layout, a LinearLayoutCompat root with an image view, a
 * text view and a title view wrapped in its own ViewTitleNavigationBinding. inflate hands the new
 * tree to bind, which finds iv_auth_status, then the title view and its nested binding, then
 * tv_auth_status, and builds the instance only if all are found.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogFeedbackResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAuthStatus;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvAuthStatus;

  private LayoutDialogFeedbackResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAuthStatus, @NonNull ViewTitleNavigationBinding title,
      @NonNull AppCompatTextView tvAuthStatus) {
    this.rootView = rootView;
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
  public static LayoutDialogFeedbackResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFeedbackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only gives the root its layout params, and
    // addView below requires it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_feedback_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFeedbackResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The layout IDs here use snake case (iv_auth_status, tv_auth_status) while the fields use
      // camel case; renaming an ID in the layout means changing the R.id reference here too.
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
      // Built before tv_auth_status is checked, so an exception from the nested bind precedes a
      // missing-text-view error.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tv_auth_status;
      AppCompatTextView tvAuthStatus = rootView.findViewById(id);
      if (tvAuthStatus == null) {
        break missingId;
      }

      return new LayoutDialogFeedbackResultBinding((LinearLayoutCompat) rootView, ivAuthStatus,
          binding_title, tvAuthStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
