/*
 * Gives typed access to the fragment_main_mine layout, whose root is a SmartRefreshLayout
 * containing message and settings buttons, a circular avatar, several BLLinearLayout rows, a user
 * area and login, nickname, phone and verify-status texts. The inflate overloads inflate that
 * layout and pass the root to bind. bind resolves twelve children by id in a fixed order and
 * reuses the root as refreshLayout. It then either builds the holder or throws, naming the first
 * id it could not find.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageButton ibMessage;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final BLLinearLayout llCommonProblem;

  @NonNull
  public final BLLinearLayout llFeedback;

  @NonNull
  public final BLLinearLayout llMerchantSettleIn;

  /**
   * Not looked up by id; bind assigns the root itself here.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bind casts the view with id rlContactUs to BLLinearLayout, so the layout must use that class
   * for it or a ClassCastException is thrown.
   */
  @NonNull
  public final BLLinearLayout rlContactUs;

  @NonNull
  public final BLRelativeLayout rlUser;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final BLTextView tvVerifyStatus;

  private FragmentMainMineBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageButton ibMessage, @NonNull ImageButton ibSetting,
      @NonNull CircleImageView ivAvatar, @NonNull BLLinearLayout llCommonProblem,
      @NonNull BLLinearLayout llFeedback, @NonNull BLLinearLayout llMerchantSettleIn,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BLLinearLayout rlContactUs,
      @NonNull BLRelativeLayout rlUser, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvPhone,
      @NonNull BLTextView tvVerifyStatus) {
    this.rootView = rootView;
    this.ibMessage = ibMessage;
    this.ibSetting = ibSetting;
    this.ivAvatar = ivAvatar;
    this.llCommonProblem = llCommonProblem;
    this.llFeedback = llFeedback;
    this.llMerchantSettleIn = llMerchantSettleIn;
    this.refreshLayout = refreshLayout;
    this.rlContactUs = rlContactUs;
    this.rlUser = rlUser;
    this.tvLogin = tvLogin;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent, so no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ibMessage;
      ImageButton ibMessage = (ImageButton) rootView.findViewById(id);
      if (ibMessage == null) {
        break missingId;
      }

      id = R.id.ibSetting;
      ImageButton ibSetting = (ImageButton) rootView.findViewById(id);
      if (ibSetting == null) {
        break missingId;
      }

      // The layout id is iv_avatar while the field is ivAvatar, so renaming either side means
      // checking the other. A missing-view message would name iv_avatar.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llCommonProblem;
      BLLinearLayout llCommonProblem = (BLLinearLayout) rootView.findViewById(id);
      if (llCommonProblem == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      BLLinearLayout llFeedback = (BLLinearLayout) rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.llMerchantSettleIn;
      BLLinearLayout llMerchantSettleIn = (BLLinearLayout) rootView.findViewById(id);
      if (llMerchantSettleIn == null) {
        break missingId;
      }

      // The root is the refresh layout, so it is cast rather than looked up, and id is left
      // unchanged. A root that is not a SmartRefreshLayout throws ClassCastException here, before
      // the remaining lookups.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rlContactUs;
      BLLinearLayout rlContactUs = (BLLinearLayout) rootView.findViewById(id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rlUser;
      BLRelativeLayout rlUser = (BLRelativeLayout) rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = (AppCompatTextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      AppCompatTextView tvPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvVerifyStatus;
      BLTextView tvVerifyStatus = (BLTextView) rootView.findViewById(id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return non-null; the root appears twice, as rootView
      // and as refreshLayout.
      return new FragmentMainMineBinding((SmartRefreshLayout) rootView, ibMessage, ibSetting,
          ivAvatar, llCommonProblem, llFeedback, llMerchantSettleIn, refreshLayout, rlContactUs,
          rlUser, tvLogin, tvNickname, tvPhone, tvVerifyStatus);
    }
    // Example: with tvLogin and tvPhone both absent, the break at tvLogin leaves id as
    // R.id.tvLogin, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
