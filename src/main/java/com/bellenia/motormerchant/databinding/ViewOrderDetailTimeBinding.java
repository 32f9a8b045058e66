/*
 * Gives typed access to the overdue-time section of the order detail: a LinearLayoutCompat root
 * holding a day-count row and four text views for the day count, description and two times.
 * inflate loads view_order_detail_time and calls bind. bind looks up the five views in a fixed
 * order and throws on the first one missing, so a returned binding always has every field set.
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

public final class ViewOrderDetailTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llOverdueDayNum;

  @NonNull
  public final AppCompatTextView tvOverdueDayNum;

  @NonNull
  public final AppCompatTextView tvOverdueDescription;

  @NonNull
  public final AppCompatTextView tvOverdueTime;

  @NonNull
  public final AppCompatTextView tvOverdueTime2;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already found.
   */
  private ViewOrderDetailTimeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llOverdueDayNum, @NonNull AppCompatTextView tvOverdueDayNum,
      @NonNull AppCompatTextView tvOverdueDescription, @NonNull AppCompatTextView tvOverdueTime,
      @NonNull AppCompatTextView tvOverdueTime2) {
    this.rootView = rootView;
    this.llOverdueDayNum = llOverdueDayNum;
    this.tvOverdueDayNum = tvOverdueDayNum;
    this.tvOverdueDescription = tvOverdueDescription;
    this.tvOverdueTime = tvOverdueTime;
    this.tvOverdueTime2 = tvOverdueTime2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create matching layout params, with attaching turned off.
    // Attaching happens afterwards through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_order_detail_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailTimeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    // The id variable is overwritten before each lookup, so when a lookup breaks out it still
    // holds the id of the view that was not found. If tv_overdue_description is missing, for
    // example, the message names that id even though the first two lookups succeeded.
    missingId: {
      id = R.id.ll_overdue_day_num;
      LinearLayoutCompat llOverdueDayNum = rootView.findViewById(id);
      if (llOverdueDayNum == null) {
        break missingId;
      }

      id = R.id.tv_overdue_day_num;
      AppCompatTextView tvOverdueDayNum = rootView.findViewById(id);
      if (tvOverdueDayNum == null) {
        break missingId;
      }

      id = R.id.tv_overdue_description;
      AppCompatTextView tvOverdueDescription = rootView.findViewById(id);
      if (tvOverdueDescription == null) {
        break missingId;
      }

      id = R.id.tv_overdue_time;
      AppCompatTextView tvOverdueTime = rootView.findViewById(id);
      if (tvOverdueTime == null) {
        break missingId;
      }

      // The resource id tv_overdue_time_2 is stored in the field tvOverdueTime2.
      id = R.id.tv_overdue_time_2;
      AppCompatTextView tvOverdueTime2 = rootView.findViewById(id);
      if (tvOverdueTime2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; a different root type throws
      // ClassCastException.
      return new ViewOrderDetailTimeBinding((LinearLayoutCompat) rootView, llOverdueDayNum,
          tvOverdueDayNum, tvOverdueDescription, tvOverdueTime, tvOverdueTime2);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the exception text
    // points to the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
