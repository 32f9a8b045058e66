/*
 * Gives typed access to the views of the activity_car_key_share layout, so callers can reach them
 * without repeated lookups. The static inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each of the twelve required children by id, wraps the title
 * child in a ViewTitleNavigationBinding, and hands everything to the private constructor. An
 * instance exists only when every lookup succeeded; otherwise bind throws, so no object is
 * returned with some references unset.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.noober.background.view.BLTextView;

public final class ActivityCarKeyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final CircularRevealCardView cardCar;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final LinearLayoutCompat llCar;

  @NonNull
  public final LinearLayoutCompat rlTimeSelect;

  /**
   * This is not a raw view but a nested binding built from the child with id title, giving typed
   * access to that sub-layout's own children.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvCarInfo;

  @NonNull
  public final AppCompatTextView tvCarName;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final BLTextView tvShareCount;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument before calling here.
   */
  private ActivityCarKeyShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnShare, @NonNull CircularRevealCardView cardCar,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatImageView ivCar,
      @NonNull LinearLayoutCompat llCar, @NonNull LinearLayoutCompat rlTimeSelect,
      @NonNull ViewTitleNavigationBinding title, @NonNull AppCompatTextView tvCarInfo,
      @NonNull AppCompatTextView tvCarName, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvPhoneLabel, @NonNull BLTextView tvShareCount) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.cardCar = cardCar;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCar = ivCar;
    this.llCar = llCar;
    this.rlTimeSelect = rlTimeSelect;
    this.title = title;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
    this.tvEndTime = tvEndTime;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvShareCount = tvShareCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarKeyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarKeyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters for the root without
    // adding it to the parent. Attaching is a separate step below, so attachToParent true with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_car_key_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned object refers to the same view instances
    // whether or not they were attached.
    return bind(root);
  }

  @NonNull
  public static ActivityCarKeyShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShare;
      AppCompatButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardCar;
      CircularRevealCardView cardCar = rootView.findViewById(id);
      if (cardCar == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivCar;
      AppCompatImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.llCar;
      LinearLayoutCompat llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.rlTimeSelect;
      LinearLayoutCompat rlTimeSelect = rootView.findViewById(id);
      if (rlTimeSelect == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is wrapped only after its own null check, so
      // ViewTitleNavigationBinding.bind is never handed null from here.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvCarInfo;
      AppCompatTextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      AppCompatTextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      AppCompatTextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvShareCount;
      BLTextView tvShareCount = rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast happens here, after the
      // children were checked.
      return new ActivityCarKeyShareBinding((LinearLayoutCompat) rootView, btnShare, cardCar,
          etPhoneNumber, ivCar, llCar, rlTimeSelect, binding_title, tvCarInfo, tvCarName, tvEndTime,
          tvPhoneLabel, tvShareCount);
    }
    // Turns the numeric id of the failed lookup into its readable package:type/entry resource name
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
