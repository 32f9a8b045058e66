/*
 * Binds the item_car_key layout, whose root is a SwipeLayout, to typed fields for an avatar image,
 * a delete label and five text views. Each inflate overload produces the tree and calls bind. bind
 * resolves the children by id in a fixed order, reuses the root as swipeLayout, and either
 * constructs the binding or throws naming the first id it could not find. Nothing is cached beyond
 * the final view references.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.view.BLTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCarKeyBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * This is the root again, not a nested view, so any changes made through it affect the whole
   * row.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvUpdate;

  private ItemCarKeyBinding(@NonNull SwipeLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvDateTime,
      @NonNull BLTextView tvDelete, @NonNull TextView tvNickname, @NonNull TextView tvPhone,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvUpdate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.swipeLayout = swipeLayout;
    this.tvDateTime = tvDateTime;
    this.tvDelete = tvDelete;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Attaching happens below, so that bind always gets the
    // SwipeLayout root.
    View root = inflater.inflate(R.layout.item_car_key, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarKeyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order: avatar, date, delete, nickname, phone, status, update. When
      // several views are missing, only the first of these is reported.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The root is cast directly and never looked up by id, so it cannot cause the missing-view
      // exception, but it throws ClassCastException if the layout root is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // BLTextView is required here. A view with this id that is only a plain TextView makes the
      // assignment throw ClassCastException.
      BLTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      AppCompatTextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // All seven looked-up views have passed their null checks by this point, so the constructor
      // never receives null.
      return new ItemCarKeyBinding((SwipeLayout) rootView, ivAvatar, swipeLayout, tvDateTime,
          tvDelete, tvNickname, tvPhone, tvStatus, tvUpdate);
    }
    // Resolves the last id tried to a resource name. For example, a missing tvPhone gives a
    // message ending in id/tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
