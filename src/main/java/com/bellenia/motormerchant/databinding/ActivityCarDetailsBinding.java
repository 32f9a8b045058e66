/*
 * View binding for the car-details layout: a relative-layout root holding a card view, an image,
 * name and info text views, close and share buttons, a share-count label, a status spacer, a
 * refresh layout, a recycler view and an included empty-state layout. inflate loads the layout and
 * passes its root to bind, which finds twelve required views in order, wraps the included empty
 * layout in its own binding, and builds the object only if every lookup succeeds. Fields are final
 * and set once, so the binding is a fixed index of views for the screen to read.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCarDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularRevealCardView cardCar;

  /**
   * Binding for the included empty-state layout, built inside bind from the view with id empty.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final LinearLayoutCompat llCar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Kept as a plain View because the lookup does not cast it, so any view type with this id
   * satisfies bind.
   */
  @NonNull
  public final View statusSpace;

  @NonNull
  public final AppCompatTextView tvCarInfo;

  @NonNull
  public final AppCompatTextView tvCarName;

  /**
   * Type from a third-party background library; the cast in bind requires the layout to use this
   * class or a subclass.
   */
  @NonNull
  public final BLTextView tvShareCount;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private ActivityCarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularRevealCardView cardCar, @NonNull LayoutEmptyBinding empty,
      @NonNull AppCompatImageButton ibClose, @NonNull AppCompatImageButton ibShare,
      @NonNull AppCompatImageView ivCar, @NonNull LinearLayoutCompat llCar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusSpace, @NonNull AppCompatTextView tvCarInfo,
      @NonNull AppCompatTextView tvCarName, @NonNull BLTextView tvShareCount) {
    this.rootView = rootView;
    this.cardCar = cardCar;
    this.empty = empty;
    this.ibClose = ibClose;
    this.ibShare = ibShare;
    this.ivCar = ivCar;
    this.llCar = llCar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusSpace = statusSpace;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
    this.tvShareCount = tvShareCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind receives the layout root it expects; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_car_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.cardCar;
      CircularRevealCardView cardCar = (CircularRevealCardView) rootView.findViewById(id);
      if (cardCar == null) {
        break missingId;
      }

      // empty comes from an include: the view is found uncast, and its inner views are left to
      // LayoutEmptyBinding.bind rather than checked here.
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.ibClose;
      AppCompatImageButton ibClose = (AppCompatImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton ibShare = (AppCompatImageButton) rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivCar;
      AppCompatImageView ivCar = (AppCompatImageView) rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.llCar;
      LinearLayoutCompat llCar = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusSpace;
      View statusSpace = rootView.findViewById(id);
      if (statusSpace == null) {
        break missingId;
      }

      id = R.id.tvCarInfo;
      AppCompatTextView tvCarInfo = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      AppCompatTextView tvCarName = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, every earlier view was found and the message
      // names tvShareCount.
      id = R.id.tvShareCount;
      BLTextView tvShareCount = (BLTextView) rootView.findViewById(id);
      if (tvShareCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching the return type of
      // getRoot.
      return new ActivityCarDetailsBinding((RelativeLayout) rootView, cardCar, binding_empty,
          ibClose, ibShare, ivCar, llCar, recyclerView, refreshLayout, statusSpace, tvCarInfo,
          tvCarName, tvShareCount);
    }
    // getResourceName gives the package-qualified name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
