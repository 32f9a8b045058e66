/*
 * Gives typed access to the views of the layout_dialog_ocr_result layout: a button, two
 * AppCompatEditText fields and a nested binding for the view with ID title. inflate creates the
 * LinearLayoutCompat root and passes it to bind, which can also be used on a view inflated
 * elsewhere. bind performs every lookup once, and the final fields hold the results.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogOcrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etId;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ViewTitleNavigationBinding title;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found.
   */
  private LayoutDialogOcrResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etId,
      @NonNull AppCompatEditText etName, @NonNull ViewTitleNavigationBinding title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etId = etId;
    this.etName = etName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root take layout params meant for that parent.
    // Attaching happens only in the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOcrResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etId;
      AppCompatEditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs last, after the button and both edit fields were found. An exception from the nested
      // bind is not turned into the missing-ID error below.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      return new LayoutDialogOcrResultBinding((LinearLayoutCompat) rootView, btnSubmit, etId,
          etName, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
