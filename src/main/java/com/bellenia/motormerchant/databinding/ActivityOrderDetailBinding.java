/*
 * Binds the activity_order_detail layout to typed fields so callers can reach each view without
 * their own lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * finds every required view by ID in a fixed order, wraps the included title view in a
 * ViewTitleNavigationBinding, and passes all of them to the private constructor. Because bind is
 * the only path to an instance, each field is non-null once a binding exists. If any view is
 * absent, bind throws instead of returning a partial binding.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, whose only requirement here is getRoot. The class is final and its
 * fields are final with no setters, so a binding's view references never change after bind.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed only through getRoot. bind casts it to
     * RelativeLayout, so the layout's top element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BLTextView bt1;

    @NonNull
    public final BLTextView bt2;

    @NonNull
    public final CardView cardView;

    /**
     * Holds a binding for the included title layout rather than a raw View, so the included
     * children are reached as fields of include itself.
     */
    @NonNull
    public final ViewTitleNavigationBinding include;

    @NonNull
    public final AppCompatImageView ivCallPhone;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final LinearLayoutCompat llDayNum;

    @NonNull
    public final LinearLayoutCompat llJourney;

    @NonNull
    public final LinearLayoutCompat llPay;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlObtainAddress;

    @NonNull
    public final RelativeLayout rlReturnAddress;

    /**
     * Found by ID only. No adapter or layout manager is set here, so callers must supply them
     * before the list shows any items.
     */
    @NonNull
    public final RecyclerView rvCarTag;

    @NonNull
    public final AppCompatTextView tvCarInfo;

    @NonNull
    public final AppCompatTextView tvCarRemark;

    @NonNull
    public final AppCompatTextView tvDayNum;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvObtainAddress;

    @NonNull
    public final AppCompatTextView tvObtainLocal;

    @NonNull
    public final AppCompatTextView tvObtainPhone;

    @NonNull
    public final AppCompatTextView tvOrderNo;

    @NonNull
    public final AppCompatTextView tvReturnAddress;

    @NonNull
    public final AppCompatTextView tvReturnPhone;

    @NonNull
    public final AppCompatTextView tvStoreName;

    @NonNull
    public final AppCompatTextView tvStoreName2;

    @NonNull
    public final AppCompatTextView tvTakeUserInfo;

    @NonNull
    public final AppCompatTextView tvTakeUserPhone;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvTime2;

    @NonNull
    public final AppCompatTextView tvTvReturnLocal;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null; the constructor only stores them.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView bt1,
            @NonNull BLTextView bt2, @NonNull CardView cardView,
            @NonNull ViewTitleNavigationBinding include, @NonNull AppCompatImageView ivCallPhone,
            @NonNull AppCompatImageView ivImage, @NonNull LinearLayoutCompat llDayNum,
            @NonNull LinearLayoutCompat llJourney, @NonNull LinearLayoutCompat llPay,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlObtainAddress, @NonNull RelativeLayout rlReturnAddress,
            @NonNull RecyclerView rvCarTag, @NonNull AppCompatTextView tvCarInfo,
            @NonNull AppCompatTextView tvCarRemark, @NonNull AppCompatTextView tvDayNum,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvObtainAddress,
            @NonNull AppCompatTextView tvObtainLocal, @NonNull AppCompatTextView tvObtainPhone,
            @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvReturnAddress,
            @NonNull AppCompatTextView tvReturnPhone, @NonNull AppCompatTextView tvStoreName,
            @NonNull AppCompatTextView tvStoreName2, @NonNull AppCompatTextView tvTakeUserInfo,
            @NonNull AppCompatTextView tvTakeUserPhone, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTime2, @NonNull AppCompatTextView tvTvReturnLocal) {
        this.rootView = rootView;
        this.bt1 = bt1;
        this.bt2 = bt2;
        this.cardView = cardView;
        this.include = include;
        this.ivCallPhone = ivCallPhone;
        this.ivImage = ivImage;
        this.llDayNum = llDayNum;
        this.llJourney = llJourney;
        this.llPay = llPay;
        this.refreshLayout = refreshLayout;
        this.rlBottom = rlBottom;
        this.rlObtainAddress = rlObtainAddress;
        this.rlReturnAddress = rlReturnAddress;
        this.rvCarTag = rvCarTag;
        this.tvCarInfo = tvCarInfo;
        this.tvCarRemark = tvCarRemark;
        this.tvDayNum = tvDayNum;
        this.tvName = tvName;
        this.tvObtainAddress = tvObtainAddress;
        this.tvObtainLocal = tvObtainLocal;
        this.tvObtainPhone = tvObtainPhone;
        this.tvOrderNo = tvOrderNo;
        this.tvReturnAddress = tvReturnAddress;
        this.tvReturnPhone = tvReturnPhone;
        this.tvStoreName = tvStoreName;
        this.tvStoreName2 = tvStoreName2;
        this.tvTakeUserInfo = tvTakeUserInfo;
        this.tvTakeUserPhone = tvTakeUserPhone;
        this.tvTime = tvTime;
        this.tvTime2 = tvTime2;
        this.tvTvReturnLocal = tvTvReturnLocal;
    }

    /**
     * Returns the same view that was given to bind, so for an inflated binding this is the
     * layout's top element.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than parent. When a parent is given, it only supplies layout parameters for that
        // root, and attaching happens separately below.
        View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly; with a null parent this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Usable on a view tree inflated elsewhere, as long as that tree contains every ID below; it
     * does not inflate anything itself.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds that view's ID for the error message.
        int id;
        // Labeled block: each failed lookup breaks out of it with id still set, which skips the
        // constructor call and reaches the throw below. Lookups run in a fixed order, so when
        // several views are missing only the first one in this order is reported. For example, if
        // bt_1 and bt_2 are found but cardView is not, id equals R.id.cardView at the break.
        missingId: {
            id = R.id.bt_1;
            // findViewById searches rootView and its descendants; null here means the layout has
            // no view with this ID.
            BLTextView bt1 = rootView.findViewById(id);
            if (bt1 == null) {
                break missingId;
            }

            id = R.id.bt_2;
            BLTextView bt2 = rootView.findViewById(id);
            if (bt2 == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.include;
            // Looked up as a plain View because its root is handed to
            // ViewTitleNavigationBinding.bind next, not stored directly.
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Runs only after the include view is known to be non-null; the nested binding then
            // resolves the title layout's own views from that root.
            ViewTitleNavigationBinding binding_include = ViewTitleNavigationBinding.bind(include);

            id = R.id.iv_call_phone;
            AppCompatImageView ivCallPhone = rootView.findViewById(id);
            if (ivCallPhone == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AppCompatImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_day_num;
            LinearLayoutCompat llDayNum = rootView.findViewById(id);
            if (llDayNum == null) {
                break missingId;
            }

            id = R.id.ll_journey;
            LinearLayoutCompat llJourney = rootView.findViewById(id);
            if (llJourney == null) {
                break missingId;
            }

            id = R.id.ll_pay;
            LinearLayoutCompat llPay = rootView.findViewById(id);
            if (llPay == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = rootView.findViewById(id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rlObtainAddress;
            RelativeLayout rlObtainAddress = rootView.findViewById(id);
            if (rlObtainAddress == null) {
                break missingId;
            }

            id = R.id.rlReturnAddress;
            RelativeLayout rlReturnAddress = rootView.findViewById(id);
            if (rlReturnAddress == null) {
                break missingId;
            }

            id = R.id.rv_car_tag;
            RecyclerView rvCarTag = rootView.findViewById(id);
            if (rvCarTag == null) {
                break missingId;
            }

            id = R.id.tv_car_info;
            AppCompatTextView tvCarInfo = rootView.findViewById(id);
            if (tvCarInfo == null) {
                break missingId;
            }

            id = R.id.tv_car_remark;
            AppCompatTextView tvCarRemark = rootView.findViewById(id);
            if (tvCarRemark == null) {
                break missingId;
            }

            id = R.id.tv_day_num;
            AppCompatTextView tvDayNum = rootView.findViewById(id);
            if (tvDayNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_obtain_address;
            AppCompatTextView tvObtainAddress = rootView.findViewById(id);
            if (tvObtainAddress == null) {
                break missingId;
            }

            id = R.id.tv_obtain_local;
            AppCompatTextView tvObtainLocal = rootView.findViewById(id);
            if (tvObtainLocal == null) {
                break missingId;
            }

            id = R.id.tv_obtain_phone;
            AppCompatTextView tvObtainPhone = rootView.findViewById(id);
            if (tvObtainPhone == null) {
                break missingId;
            }

            id = R.id.tv_order_no;
            AppCompatTextView tvOrderNo = rootView.findViewById(id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = R.id.tv_return_address;
            AppCompatTextView tvReturnAddress = rootView.findViewById(id);
            if (tvReturnAddress == null) {
                break missingId;
            }

            id = R.id.tv_return_phone;
            AppCompatTextView tvReturnPhone = rootView.findViewById(id);
            if (tvReturnPhone == null) {
                break missingId;
            }

            id = R.id.tv_store_name;
            AppCompatTextView tvStoreName = rootView.findViewById(id);
            if (tvStoreName == null) {
                break missingId;
            }

            id = R.id.tv_store_name_2;
            AppCompatTextView tvStoreName2 = rootView.findViewById(id);
            if (tvStoreName2 == null) {
                break missingId;
            }

            id = R.id.tv_take_user_info;
            AppCompatTextView tvTakeUserInfo = rootView.findViewById(id);
            if (tvTakeUserInfo == null) {
                break missingId;
            }

            id = R.id.tv_take_user_phone;
            AppCompatTextView tvTakeUserPhone = rootView.findViewById(id);
            if (tvTakeUserPhone == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time_2;
            AppCompatTextView tvTime2 = rootView.findViewById(id);
            if (tvTime2 == null) {
                break missingId;
            }

            // Last required lookup; passing it means every view the constructor needs has been
            // found.
            id = R.id.tv_tv_return_local;
            AppCompatTextView tvTvReturnLocal = rootView.findViewById(id);
            if (tvTvReturnLocal == null) {
                break missingId;
            }

            // Reached only when all lookups succeed. The cast assumes the layout root is a
            // RelativeLayout; a different root type would throw ClassCastException here rather
            // than the missing-view error.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, bt1, bt2, cardView,
                    binding_include, ivCallPhone, ivImage, llDayNum, llJourney, llPay,
                    refreshLayout, rlBottom, rlObtainAddress, rlReturnAddress, rvCarTag, tvCarInfo,
                    tvCarRemark, tvDayNum, tvName, tvObtainAddress, tvObtainLocal, tvObtainPhone,
                    tvOrderNo, tvReturnAddress, tvReturnPhone, tvStoreName, tvStoreName2,
                    tvTakeUserInfo, tvTakeUserPhone, tvTime, tvTime2, tvTvReturnLocal);
        }
        // Turns the numeric ID into its resource name in package:type/entry form, so the message
        // names the view. In the case above, the name ends in id/cardView.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type is used for every missing view; only the message tells which
        // view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
