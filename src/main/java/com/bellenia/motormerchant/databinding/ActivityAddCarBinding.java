/*
 * View binding for the add-car layout, which holds a VIN edit field, two linear containers, four
 * text views, a next button and an included title bar. inflate loads the layout and hands its root
 * to bind, which finds nine required views in a fixed order and builds the binding only if all of
 * them exist. The object keeps no state beyond these final view references, which the screen using
 * it reads directly.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityAddCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etVin;

  @NonNull
  public final LinearLayoutCompat llCarInfo;

  @NonNull
  public final LinearLayoutCompat llVinInput;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvCarModel;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvPlateNumber;

  @NonNull
  public final AppCompatTextView tvVin;

  /**
   * Reached only from bind, so every argument is a non-null view found under the same root.
   */
  private ActivityAddCarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNext,
      @NonNull EditText etVin, @NonNull LinearLayoutCompat llCarInfo,
      @NonNull LinearLayoutCompat llVinInput, @NonNull ViewTitleNavigationBinding title,
      @NonNull AppCompatTextView tvCarModel, @NonNull AppCompatTextView tvCarName,
      @NonNull AppCompatTextView tvPlateNumber, @NonNull AppCompatTextView tvVin) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etVin = etVin;
    this.llCarInfo = llCarInfo;
    this.llVinInput = llVinInput;
    this.title = title;
    this.tvCarModel = tvCarModel;
    this.tvCarName = tvCarName;
    this.tvPlateNumber = tvPlateNumber;
    this.tvVin = tvVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: the root is never attached, and no parent layout params are generated for
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent; adding it
    // afterwards gives the same attached result. A non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCarBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Lookups run in a fixed order; if both btnNext and tvVin are missing, the error names
      // btnNext because the first null breaks out.
      id = R.id.btnNext;
      AppCompatButton btnNext = (AppCompatButton) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etVin;
      EditText etVin = (EditText) rootView.findViewById(id);
      if (etVin == null) {
        break missingId;
      }

      id = R.id.llCarInfo;
      LinearLayoutCompat llCarInfo = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llVinInput;
      LinearLayoutCompat llVinInput = (LinearLayoutCompat) rootView.findViewById(id);
      if (llVinInput == null) {
        break missingId;
      }

      // title comes from an include, so it is found as a plain View and then wrapped by its own
      // binding.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvCarModel;
      AppCompatTextView tvCarModel = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarModel == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      AppCompatTextView tvCarName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      AppCompatTextView tvPlateNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvVin;
      AppCompatTextView tvVin = (AppCompatTextView) rootView.findViewById(id);
      if (tvVin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddCarBinding((LinearLayout) rootView, btnNext, etVin, llCarInfo,
          llVinInput, binding_title, tvCarModel, tvCarName, tvPlateNumber, tvVin);
    }
    // getResourceName turns the failing id into its package-qualified name, such as
    // package:id/etVin, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
