/*
 * Inflates or wraps the share user info popup layout and exposes its close icon and info text.
 * Both inflate overloads delegate to bind. bind requires the two children in order, close icon
 * then info text, and throws with the first absent id's resource name.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutPopShareUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvInfo;

  private LayoutPopShareUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopShareUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopShareUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. addView attaches when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pop_share_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopShareUserInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout or the cast throws.
      return new LayoutPopShareUserInfoBinding((LinearLayout) rootView, ivClose, tvInfo);
    }
    // If both children are absent, ivClose is named, since its check breaks first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
