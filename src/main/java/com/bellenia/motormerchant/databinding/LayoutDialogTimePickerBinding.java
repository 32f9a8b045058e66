/*
 * Gives typed access to the six child views of the layout_dialog_time_picker layout: three
 * TextViews and three WheelView widgets under a LinearLayout root. inflate creates the layout and
 * passes it to bind, which can also bind a view inflated elsewhere. bind checks the six IDs in
 * sequence and constructs the object only when all are present, so no public field is ever null.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.contrarywind.view.WheelView;

public final class LayoutDialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * WheelView comes from the com.contrarywind.view library. The layout must declare that type
   * under these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WheelView wheelDay;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMinute;

  /**
   * Private, so instances come only from bind, after each lookup succeeded.
   */
  private LayoutDialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull WheelView wheelDay,
      @NonNull WheelView wheelHour, @NonNull WheelView wheelMinute) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMinute = wheelMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTimePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wheelDay;
      WheelView wheelDay = rootView.findViewById(id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.id.wheelHour;
      WheelView wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheelMinute;
      WheelView wheelMinute = rootView.findViewById(id);
      if (wheelMinute == null) {
        break missingId;
      }

      return new LayoutDialogTimePickerBinding((LinearLayout) rootView, tvCancel, tvNext, tvTitle,
          wheelDay, wheelHour, wheelMinute);
    }
    // id holds the failed lookup. If wheelHour and wheelMinute are both absent, the message names
    // wheelHour.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
