/*
 * Gives typed access to ten views of the item_msia_form layout, whose root is a LinearLayout: two
 * edit texts, two image views, two RelativeLayouts and four text views. inflate creates the view
 * tree and passes it to bind, which resolves all ten views by ID; an instance exists only if every
 * lookup succeeds, so each public field is non-null for the binding's lifetime.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemMsiaFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMerchantName;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddressLabel;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCityLabel;

  /**
   * Private so that instances come only from bind, which has found every argument in the tree
   * before calling it.
   */
  private ItemMsiaFormBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMerchantName, @NonNull AppCompatEditText etPhoneNumber,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCity, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlCity, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddressLabel, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCityLabel) {
    this.rootView = rootView;
    this.etMerchantName = etMerchantName;
    this.etPhoneNumber = etPhoneNumber;
    this.ivAddress = ivAddress;
    this.ivCity = ivCity;
    this.rlAddress = rlAddress;
    this.rlCity = rlCity;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCity = tvCity;
    this.tvCityLabel = tvCityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsiaFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsiaFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, when given, only lets the inflater derive the root's
    // layout params, and addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_msia_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsiaFormBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in the same order as the fields. The labeled block lets any failed check jump
    // straight to the throw, skipping the constructor, with id still set to the view that failed;
    // for example, if only tvCity is absent, the first eight lookups pass and the message names
    // tvCity's resource.
    missingId: {
      id = R.id.etMerchantName;
      AppCompatEditText etMerchantName = rootView.findViewById(id);
      if (etMerchantName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this ID that is not
      // an ImageView fails with ClassCastException rather than yielding null.
      id = R.id.ivAddress;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivCity;
      ImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlCity;
      RelativeLayout rlCity = rootView.findViewById(id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      AppCompatTextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvCity;
      AppCompatTextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityLabel;
      AppCompatTextView tvCityLabel = rootView.findViewById(id);
      if (tvCityLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMsiaFormBinding((LinearLayout) rootView, etMerchantName, etPhoneNumber,
          ivAddress, ivCity, rlAddress, rlCity, tvAddress, tvAddressLabel, tvCity, tvCityLabel);
    }
    // getResourceName turns the numeric ID into its full name (package, type and entry), so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
