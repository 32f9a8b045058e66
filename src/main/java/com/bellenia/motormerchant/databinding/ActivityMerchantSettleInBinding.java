/*
 * Holds typed references to the merchant settle-in layout: a LinearLayoutCompat root, the included
 * title bar wrapped in its own binding, and a RecyclerView. The inflate overloads create the tree
 * and pass it to bind, which requires both IDs and throws on the first one missing.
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

public final class ActivityMerchantSettleInBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewTitleNavigationBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMerchantSettleInBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewTitleNavigationBinding include, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.include = include;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantSettleInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters declared on the layout's root element have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantSettleInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_merchant_settle_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantSettleInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_include = ViewTitleNavigationBinding.bind(include);

      // This is reached only after the include was found and bound. If the RecyclerView is
      // missing, id now holds its ID, so the message names recyclerView rather than include.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMerchantSettleInBinding((LinearLayoutCompat) rootView, binding_include,
          recyclerView);
    }
    // For example, a tree lacking recyclerView yields a message ending in ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
