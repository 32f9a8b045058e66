/*
 * Gives typed access to the activity_common_problem layout's list view, its SmartRefreshLayout
 * container and the title sub-layout. inflate creates the tree from that layout and passes the
 * root to bind. bind resolves the three children by id in order and returns an instance only if
 * none is missing. Otherwise it throws a NullPointerException that names the first absent id.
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

public final class ActivityCommonProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout from the scwang refresh library; this binding only holds the reference
   * and sets no behaviour on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Wraps the child with id title in its own binding so that sub-layout's views can be reached
   * through it.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  private ActivityCommonProblemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewTitleNavigationBinding title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by addView below and only on request,
    // so a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_common_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonProblemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      // The root is cast to LinearLayoutCompat only here, after all children were found, so a root
      // of the wrong type fails with a ClassCastException.
      return new ActivityCommonProblemBinding((LinearLayoutCompat) rootView, recyclerView,
          refreshLayout, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
