/*
 * Gives typed access to eleven children of the activity_main layout: a FrameLayout, three
 * LinearLayoutCompat rows each holding an image and a label, and a LinearLayoutCompat that holds
 * those rows by id. inflate builds the tree from the layout and passes the root to bind. bind
 * checks each id in turn and constructs the instance only when all eleven are present. Unlike the
 * other bindings shown, it holds no nested title binding, so every field is a direct view.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so only a root of that type produces an
   * instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A FrameLayout child exposed as-is; this binding adds no children to it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivCar;

  @NonNull
  public final AppCompatImageView ivMine;

  @NonNull
  public final AppCompatImageView ivOrder;

  /**
   * Found by its id like the rows, though llCar, llMine and llOrder are looked up from the root
   * independently of it, not through it.
   */
  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayoutCompat llCar;

  @NonNull
  public final LinearLayoutCompat llMine;

  @NonNull
  public final LinearLayoutCompat llOrder;

  @NonNull
  public final AppCompatTextView tvCar;

  @NonNull
  public final AppCompatTextView tvMine;

  @NonNull
  public final AppCompatTextView tvOrder;

  /**
   * Private, so instances exist only after bind has confirmed that none of its eleven arguments is
   * null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView ivCar, @NonNull AppCompatImageView ivMine,
      @NonNull AppCompatImageView ivOrder, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayoutCompat llCar, @NonNull LinearLayoutCompat llMine,
      @NonNull LinearLayoutCompat llOrder, @NonNull AppCompatTextView tvCar,
      @NonNull AppCompatTextView tvMine, @NonNull AppCompatTextView tvOrder) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivCar = ivCar;
    this.ivMine = ivMine;
    this.ivOrder = ivOrder;
    this.llBottom = llBottom;
    this.llCar = llCar;
    this.llMine = llMine;
    this.llOrder = llOrder;
    this.tvCar = tvCar;
    this.tvMine = tvMine;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only shapes the root's layout parameters here; attaching happens below
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivCar;
      AppCompatImageView ivCar = rootView.findViewById(id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivMine;
      AppCompatImageView ivMine = rootView.findViewById(id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      AppCompatImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCar;
      LinearLayoutCompat llCar = rootView.findViewById(id);
      if (llCar == null) {
        break missingId;
      }

      id = R.id.llMine;
      LinearLayoutCompat llMine = rootView.findViewById(id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayoutCompat llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.tvCar;
      AppCompatTextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvMine;
      AppCompatTextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      AppCompatTextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a root of the wrong type fails only after all
      // eleven children were found.
      return new ActivityMainBinding((RelativeLayout) rootView, frameLayout, ivCar, ivMine, ivOrder,
          llBottom, llCar, llMine, llOrder, tvCar, tvMine, tvOrder);
    }
    // The failing id is resolved to its resource name, and the throw below uses that name in its
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
