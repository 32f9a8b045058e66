/*
 * Inflates or wraps an order detail layout and exposes a detail container and a sum text. bind
 * resolves ll_detail and then tv_sum. It returns the binding only when both exist and otherwise
 * throws with the resource name of the first absent id.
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

public final class ViewOrderDetailDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by ll_detail through a lookup that also checks the root itself, so it is distinct from
   * getRoot only if the root does not carry that id.
   */
  @NonNull
  public final LinearLayoutCompat llDetail;

  @NonNull
  public final AppCompatTextView tvSum;

  private ViewOrderDetailDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDetail, @NonNull AppCompatTextView tvSum) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderDetailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.view_order_detail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderDetailDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ll_detail;
      LinearLayoutCompat llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      AppCompatTextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      return new ViewOrderDetailDetailBinding((LinearLayoutCompat) rootView, llDetail, tvSum);
    }
    // If both are absent, ll_detail is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
