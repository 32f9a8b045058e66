/*
 * Holds typed references to the two buttons of the item_msia_button layout, whose root is a
 * RelativeLayout. Inflating always hands the new view to bind, which finds each button by ID in a
 * fixed order and builds the binding only when both are present.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemMsiaButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnRead;

  @NonNull
  public final AppCompatButton btnSubmit;

  private ItemMsiaButtonBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnRead,
      @NonNull AppCompatButton btnSubmit) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsiaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsiaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params for the root, and the view
    // is added by hand below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msia_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsiaButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnRead;
      AppCompatButton btnRead = rootView.findViewById(id);
      if (btnRead == null) {
        break missingId;
      }

      // Reassigning id before each lookup is what lets the throw below name the missing view: if
      // btnRead is found but btnSubmit is not, id still holds R.id.btnSubmit when the block is
      // left.
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ItemMsiaButtonBinding((RelativeLayout) rootView, btnRead, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
