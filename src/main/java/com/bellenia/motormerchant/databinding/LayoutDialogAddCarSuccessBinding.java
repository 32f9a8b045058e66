/*
 * Binds the layout_dialog_add_car_success layout, rooted in a LinearLayoutCompat, exposing a
 * button, a hint text view and the title view wrapped as its own ViewTitleNavigationBinding.
 * inflate passes the new tree to bind, which finds btnNext, then the title view, wraps that in its
 * nested binding, and finally finds tvHint.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogAddCarSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Nested binding for the view with ID title, built by ViewTitleNavigationBinding.bind on that
   * view instead of a plain view reference.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvHint;

  private LayoutDialogAddCarSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnNext, @NonNull ViewTitleNavigationBinding title,
      @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.title = title;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAddCarSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAddCarSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if present, only supplies the root's layout params, and
    // it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_add_car_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAddCarSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs on the title view before tvHint is looked up, so any exception it
      // throws comes ahead of a missing-tvHint error.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvHint;
      AppCompatTextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new LayoutDialogAddCarSuccessBinding((LinearLayoutCompat) rootView, btnNext,
          binding_title, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
