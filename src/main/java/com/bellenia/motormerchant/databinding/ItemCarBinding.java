/*
 * Holds typed references to the views of the item_car layout, whose root is a BLLinearLayout. Both
 * inflate overloads create the tree and then defer to bind. bind looks up one image view and four
 * text views by id and builds the binding. The root is exposed twice, through getRoot and as
 * llCar. Lookups run in a fixed order and stop at the first missing id.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.noober.background.view.BLLinearLayout;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCar;

  /**
   * This is the same object that getRoot returns, because bind takes it from rootView rather than
   * looking it up by id.
   */
  @NonNull
  public final BLLinearLayout llCar;

  @NonNull
  public final AppCompatTextView tvCarInfo;

  @NonNull
  public final AppCompatTextView tvCarLabel;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvCarStatus;

  private ItemCarBinding(@NonNull BLLinearLayout rootView, @NonNull AppCompatImageView ivCar,
      @NonNull BLLinearLayout llCar, @NonNull AppCompatTextView tvCarInfo,
      @NonNull AppCompatTextView tvCarLabel, @NonNull AppCompatTextView tvCarName,
      @NonNull AppCompatTextView tvCarStatus) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.llCar = llCar;
    this.tvCarInfo = tvCarInfo;
    this.tvCarLabel = tvCarLabel;
    this.tvCarName = tvCarName;
    this.tvCarStatus = tvCarStatus;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a given parent only shapes the root's layout parameters, and
    // bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    // If this is true with a null parent, the addView call on the next line fails, so both
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check. If ivCar is absent, no later lookup runs and the message names
      // ivCar.
      id = R.id.ivCar;
      AppCompatImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      // llCar needs no id or null check because it is the root itself. Both this cast and the one
      // in the constructor call throw ClassCastException if the root is some other view type.
      BLLinearLayout llCar = (BLLinearLayout) rootView;

      id = R.id.tvCarInfo;
      // findViewById returns the type of the variable it is assigned to. A view with this id that
      // is not an AppCompatTextView causes a ClassCastException here, not a null.
      AppCompatTextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvCarLabel;
      AppCompatTextView tvCarLabel = rootView.findViewById(id);
      if (tvCarLabel == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      AppCompatTextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvCarStatus;
      AppCompatTextView tvCarStatus = rootView.findViewById(id);
      if (tvCarStatus == null) {
        break missingId;
      }

      // This is reached only when all four looked-up views are non-null, so every @NonNull field
      // of the binding is filled.
      return new ItemCarBinding((BLLinearLayout) rootView, ivCar, llCar, tvCarInfo, tvCarLabel,
          tvCarName, tvCarStatus);
    }
    // For example, if tvCarInfo is found but tvCarLabel is not, id still holds R.id.tvCarLabel
    // here, and that name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
