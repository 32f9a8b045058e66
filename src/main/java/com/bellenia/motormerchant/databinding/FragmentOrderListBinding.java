/*
 * Gives typed access to the fragment_order_list layout: a LinearLayoutCompat root containing a
 * SmartRefreshLayout and a RecyclerView. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds both children by id and builds the holder, or throws naming the first
 * id not found.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SmartRefreshLayout rfRefreshLayout;

  @NonNull
  public final RecyclerView rvOrderList;

  private FragmentOrderListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SmartRefreshLayout rfRefreshLayout, @NonNull RecyclerView rvOrderList) {
    this.rootView = rootView;
    this.rfRefreshLayout = rfRefreshLayout;
    this.rvOrderList = rvOrderList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false. Attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The refresh layout is checked first, so if both children are absent only rf_refreshLayout
      // is reported.
      id = R.id.rf_refreshLayout;
      SmartRefreshLayout rfRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (rfRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = (RecyclerView) rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((LinearLayoutCompat) rootView, rfRefreshLayout,
          rvOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
