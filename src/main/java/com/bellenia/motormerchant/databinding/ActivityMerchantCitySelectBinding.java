/*
 * Holds typed references to the city selection layout, whose root is a LinearLayoutCompat: the
 * title bar binding, a RecyclerView, a SmartRefreshLayout, a SideBar and a hint text view. bind
 * resolves the five required views in a fixed order (include, recyclerView, refreshLayout,
 * sidebar, textHint) and stops with a NullPointerException at the first one missing. The inflate
 * overloads only create the tree before calling bind.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.bellenia.motormerchant.widget.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMerchantCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewTitleNavigationBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The SideBar widget is found under R.id.sidebar. The cast in bind fails with ClassCastException
   * if the layout puts another view type under that ID.
   */
  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final AppCompatTextView textHint;

  private ActivityMerchantCitySelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewTitleNavigationBinding include, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SideBar sidebar,
      @NonNull AppCompatTextView textHint) {
    this.rootView = rootView;
    this.include = include;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sidebar = sidebar;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchant_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantCitySelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the ID that was searched for. Only a full pass reaches the return.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_include = ViewTitleNavigationBinding.bind(include);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById searches the whole tree under rootView, so these views can sit at any depth,
      // not only as direct children.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sidebar;
      SideBar sidebar = (SideBar) rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.textHint;
      AppCompatTextView textHint = (AppCompatTextView) rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a tree with a different root type fails
      // here with ClassCastException even when all five IDs exist.
      return new ActivityMerchantCitySelectBinding((LinearLayoutCompat) rootView, binding_include,
          recyclerView, refreshLayout, sidebar, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
