/*
 * Holds typed references to the settle-in success layout: a LinearLayoutCompat root, the title bar
 * binding and a hint text view. bind looks up the include and then tvHint, throwing a
 * NullPointerException that names the first missing ID. The inflate overloads only build the tree
 * and delegate to bind.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityMerchantSettlerInSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewTitleNavigationBinding include;

  /**
   * This is the AppCompatTextView under R.id.tvHint. bind casts the found view, so a plain view
   * with that ID fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AppCompatTextView tvHint;

  private ActivityMerchantSettlerInSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewTitleNavigationBinding include, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.include = include;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantSettlerInSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantSettlerInSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchant_settler_in_success, parent, false);
    // attachToParent only controls this manual addView; the inflater itself is always told not to
    // attach. A non-null parent is therefore required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantSettlerInSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_include = ViewTitleNavigationBinding.bind(include);

      id = R.id.tvHint;
      AppCompatTextView tvHint = (AppCompatTextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityMerchantSettlerInSuccessBinding((LinearLayoutCompat) rootView,
          binding_include, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
