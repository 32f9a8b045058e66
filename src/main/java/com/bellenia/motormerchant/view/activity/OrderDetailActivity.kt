/*
 * Displays one order through the IOrderDetailView callbacks. The order id is read from the intent,
 * and setData receives an OrderDetailResponse. initView wires the fixed parts: the title, close
 * button, horizontal car-tag list and two buttons. Each button opens a confirmation dialog whose
 * onNext callback sends the cancel or confirm request for the same orderId. setData fills every
 * field on each call and rebuilds the payment section. Its pickup and return rows open a map
 * preview through mapPreview.
 */
package com.bellenia.motormerchant.view.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.databinding.ActivityOrderDetailBinding
import com.bellenia.motormerchant.databinding.ListItemFavoritesCampTypeBinding
import com.bellenia.motormerchant.model.bean.MyOrderType
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse
import com.bellenia.motormerchant.presenter.OrderDetailPresenter
import com.bellenia.motormerchant.utils.PhoneUtils
import com.bellenia.motormerchant.view.IOrderDetailView
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.bellenia.motormerchant.widget.MyOrderDetailDetailView
import com.bellenia.motormerchant.widget.MyOrderDetailPaymentView
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * One order ("orderId", "orderStatus"): customer, journey, car, stores, costs and payments; a
 * pending order can be cancelled or confirmed here too.
 */
class OrderDetailActivity : BaseMvpActivity<IOrderDetailView, OrderDetailPresenter, ActivityOrderDetailBinding>(),
    IOrderDetailView {

    /**
     * Shows the car's tag strings, one text per row, in the horizontal rvCarTag list.
     */
    private val tagAdapter = object : QuickAdapter<String, ListItemFavoritesCampTypeBinding>() {
        override fun createBinding(context: Context) = ListItemFavoritesCampTypeBinding.inflate(LayoutInflater.from(context))

        override fun convert(holder: ViewBindingHolder<ListItemFavoritesCampTypeBinding>, item: String) {
            holder.bind.tvTypeName.text = item
        }
    }

    /**
     * Read from the intent on every access; a missing extra gives 0.
     */
    override val orderId: Long get() = intent.getLongExtra("orderId", 0)

    override fun refreshLayout(): SmartRefreshLayout = bind.refreshLayout

    override fun initView() {
        bind.include.ibClose.setOnClickListener { finish() }
        // The status text passed by the caller becomes the title; without it, a fixed fallback
        // title is used.
        bind.include.tvTitle.text = intent.getStringExtra("orderStatus") ?: "订单详情"
        bind.rvCarTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bind.rvCarTag.adapter = tagAdapter
        bind.bt1.setOnClickListener {
            // The cancel request is sent only from the dialog's onNext callback, not on the button
            // tap itself.
            DialogAlertFactory(this).onNext { presenter.cancelOrder(orderId) }.create().bind {
                binding.tvTitle.text = "取消订单"
                binding.tvMessage.text = "确定取消该订单吗？"
            }.show(supportFragmentManager, "${javaClass.simpleName}order")
        }
        bind.bt2.setOnClickListener {
            // As with cancel, the confirm request waits for the dialog's onNext callback.
            DialogAlertFactory(this).onNext { presenter.confirmOrder(orderId) }.create().bind {
                binding.tvTitle.text = "确认订单"
                binding.tvMessage.text = "确认接受该订单吗？"
            }.show(supportFragmentManager, "${javaClass.simpleName}order")
        }
    }

    override fun setData(orderDetailResponse: OrderDetailResponse) {
        val detail = orderDetailResponse
        val obtain = detail.obtainCar
        bind.tvOrderNo.text = "订单号：${detail.order.orderNo}"
        bind.tvName.text = obtain.userName
        // Only the first journey entry is shown; with no entries, the time and day views keep
        // their previous text.
        detail.journey.firstOrNull()?.let {
            bind.tvTime.text = it.startTime
            bind.tvTime2.text = it.endTime
            bind.tvDayNum.text = "${it.days}天"
        }
        Glide.with(this).load(detail.car.imageUrl()).into(bind.ivImage)
        // A null plate number becomes an empty string, which leaves the car name followed by a
        // single space.
        bind.tvCarInfo.text = "${detail.car.name} ${detail.car.plateNumber ?: ""}"
        bind.tvCarRemark.text = detail.car.remark
        // A null tag list clears the strip instead of keeping tags from an earlier response.
        tagAdapter.setList(detail.car.tags ?: emptyList())
        bind.tvStoreName.text = obtain.obtainCompany
        bind.tvObtainAddress.text = obtain.obtainAddress
        bind.tvObtainPhone.text = obtain.obtainPhone
        bind.tvStoreName2.text = obtain.returnCompany
        bind.tvReturnAddress.text = obtain.returnAddress
        bind.tvReturnPhone.text = obtain.returnPhone
        bind.tvTakeUserInfo.text = obtain.userName
        bind.tvTakeUserPhone.text = obtain.userMobile
        // The listener captures this response's mobile number and is replaced on each setData.
        bind.ivCallPhone.setOnClickListener { PhoneUtils.call(this, obtain.userMobile) }
        bind.rlObtainAddress.setOnClickListener {
            mapPreview(obtain.obtainCompany, obtain.obtainAddress, obtain.obtainLat, obtain.obtainLng)
        }
        bind.rlReturnAddress.setOnClickListener {
            mapPreview(obtain.returnCompany, obtain.returnAddress, obtain.returnLat, obtain.returnLng)
        }
        // Cleared first so a repeated setData does not stack a second copy. The rows go in this
        // order: the cost details view, then one view per payment in list order.
        bind.llPay.removeAllViews()
        bind.llPay.addView(MyOrderDetailDetailView(this, detail.details))
        detail.payment.forEach { bind.llPay.addView(MyOrderDetailPaymentView(this, it)) }
        // The cancel and confirm buttons sit in rlBottom. It is shown only when the status equals
        // MyOrderType.type2.code and is removed from the layout otherwise.
        bind.rlBottom.visibility = if (detail.order.status == MyOrderType.type2.code) View.VISIBLE else View.GONE
    }

    /**
     * A null title or address is sent as an empty string; the coordinates are passed unchanged.
     */
    private fun mapPreview(title: String?, address: String?, lat: Double, lng: Double) {
        ARouter.getInstance().build(ARouterPath.Activity.MAP_PREVIEW_ACTIVITY)
            .withString("title", title ?: "")
            .withString("address", address ?: "")
            .withDouble("lat", lat)
            .withDouble("lng", lng)
            .navigation()
    }
}
