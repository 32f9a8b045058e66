/*
 * Inflates or wraps one order list item and exposes its two action texts and its phone and day
 * count rows. It also exposes texts for order number, status, name, car info, money, day count,
 * and the take and back store names and times. bind checks fourteen children by id in field order
 * and throws naming the first one it cannot find, so a binding is built only when every child
 * exists. The item container field is not looked up: it is the root itself, cast to
 * BLLinearLayout. Callers fill each item through these final fields after inflate or bind.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ListItemMyOrderBinding implements ViewBinding {
  /**
   * Root of the item; bind also stores this same view as bllItem.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as the root, not a child, so it never causes a missing-view error.
   */
  @NonNull
  public final BLLinearLayout bllItem;

  /**
   * Both action texts are BLTextView, so the views under bt_1 and bt_2 must be of that type for
   * the lookup casts.
   */
  @NonNull
  public final BLTextView bt1;

  @NonNull
  public final BLTextView bt2;

  @NonNull
  public final LinearLayoutCompat llCallPhone;

  @NonNull
  public final LinearLayoutCompat llDayNum;

  @NonNull
  public final AppCompatTextView tvBackStoreName;

  @NonNull
  public final AppCompatTextView tvBackTime;

  @NonNull
  public final AppCompatTextView tvCarInfo;

  @NonNull
  public final AppCompatTextView tvDayNum;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTakeStoreName;

  @NonNull
  public final AppCompatTextView tvTakeTime;

  private ListItemMyOrderBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout bllItem, @NonNull BLTextView bt1, @NonNull BLTextView bt2,
      @NonNull LinearLayoutCompat llCallPhone, @NonNull LinearLayoutCompat llDayNum,
      @NonNull AppCompatTextView tvBackStoreName, @NonNull AppCompatTextView tvBackTime,
      @NonNull AppCompatTextView tvCarInfo, @NonNull AppCompatTextView tvDayNum,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTakeStoreName, @NonNull AppCompatTextView tvTakeTime) {
    this.rootView = rootView;
    this.bllItem = bllItem;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.llCallPhone = llCallPhone;
    this.llDayNum = llDayNum;
    this.tvBackStoreName = tvBackStoreName;
    this.tvBackTime = tvBackTime;
    this.tvCarInfo = tvCarInfo;
    this.tvDayNum = tvDayNum;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvStatus = tvStatus;
    this.tvTakeStoreName = tvTakeStoreName;
    this.tvTakeTime = tvTakeTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. A parent only gives layout params, and attachToParent
    // true adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMyOrderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a BLLinearLayout throws
      // ClassCastException even when every child exists.
      BLLinearLayout bllItem = (BLLinearLayout) rootView;

      // From here each lookup sets id first, so a break leaves id pointing at the failed child.
      id = R.id.bt_1;
      BLTextView bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      BLTextView bt2 = rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.ll_call_phone;
      LinearLayoutCompat llCallPhone = rootView.findViewById(id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.ll_day_num;
      LinearLayoutCompat llDayNum = rootView.findViewById(id);
      if (llDayNum == null) {
        break missingId;
      }

      id = R.id.tv_back_store_name;
      AppCompatTextView tvBackStoreName = rootView.findViewById(id);
      if (tvBackStoreName == null) {
        break missingId;
      }

      id = R.id.tv_back_time;
      AppCompatTextView tvBackTime = rootView.findViewById(id);
      if (tvBackTime == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      AppCompatTextView tvCarInfo = rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      AppCompatTextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      AppCompatTextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_take_store_name;
      AppCompatTextView tvTakeStoreName = rootView.findViewById(id);
      if (tvTakeStoreName == null) {
        break missingId;
      }

      id = R.id.tv_take_time;
      AppCompatTextView tvTakeTime = rootView.findViewById(id);
      if (tvTakeTime == null) {
        break missingId;
      }

      // Passes the same root twice, once as the root and once as bllItem.
      return new ListItemMyOrderBinding((BLLinearLayout) rootView, bllItem, bt1, bt2, llCallPhone,
          llDayNum, tvBackStoreName, tvBackTime, tvCarInfo, tvDayNum, tvMoney, tvName, tvOrderNo,
          tvStatus, tvTakeStoreName, tvTakeTime);
    }
    // Example: with tv_money and tv_take_time both absent, the tv_money check breaks first and
    // only it is named. A failed root cast above never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
