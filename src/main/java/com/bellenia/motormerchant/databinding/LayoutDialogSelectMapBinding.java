/*
 * Gives typed access to the nine child views of the layout_dialog_select_map layout: a CardView,
 * three plain Views and five TextViews under a RelativeLayout root. inflate creates the layout and
 * passes it to bind, which can also bind a view inflated elsewhere. bind checks each ID in a fixed
 * sequence and builds the object only when all nine were found, so every public field is set and
 * none is null.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogSelectMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardBottom;

  /**
   * Typed only as View, so callers get no subclass API on these three gap references without a
   * cast.
   */
  @NonNull
  public final View gapAMap;

  @NonNull
  public final View gapBaidu;

  @NonNull
  public final View gapTencent;

  @NonNull
  public final TextView tvAMap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTencent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, once all nine children are in hand.
   */
  private LayoutDialogSelectMapBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardBottom, @NonNull View gapAMap, @NonNull View gapBaidu,
      @NonNull View gapTencent, @NonNull TextView tvAMap, @NonNull TextView tvBaidu,
      @NonNull TextView tvCancel, @NonNull TextView tvTencent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardBottom = cardBottom;
    this.gapAMap = gapAMap;
    this.gapBaidu = gapBaidu;
    this.gapTencent = gapTencent;
    this.tvAMap = tvAMap;
    this.tvBaidu = tvBaidu;
    this.tvCancel = tvCancel;
    this.tvTencent = tvTencent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens in the addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSelectMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cardBottom;
      CardView cardBottom = rootView.findViewById(id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.gapAMap;
      View gapAMap = rootView.findViewById(id);
      if (gapAMap == null) {
        break missingId;
      }

      id = R.id.gapBaidu;
      View gapBaidu = rootView.findViewById(id);
      if (gapBaidu == null) {
        break missingId;
      }

      id = R.id.gapTencent;
      View gapTencent = rootView.findViewById(id);
      if (gapTencent == null) {
        break missingId;
      }

      id = R.id.tvAMap;
      TextView tvAMap = rootView.findViewById(id);
      if (tvAMap == null) {
        break missingId;
      }

      id = R.id.tvBaidu;
      TextView tvBaidu = rootView.findViewById(id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTencent;
      TextView tvTencent = rootView.findViewById(id);
      if (tvTencent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException for any other root type.
      return new LayoutDialogSelectMapBinding((RelativeLayout) rootView, cardBottom, gapAMap,
          gapBaidu, gapTencent, tvAMap, tvBaidu, tvCancel, tvTencent, tvTitle);
    }
    // id holds the first failed lookup in the order above. If gapBaidu and tvTitle are both
    // missing, only gapBaidu is named, because the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
