/*
 * Lists one type of order page by page and lets a pending order be acted on from its row. The
 * presenter loads the data and hands it back through setNewData for a fresh list and loadMoreData
 * for each further page. The adapter renders each MyOrderListResponse, and taps inside a row go to
 * OrderListItemChildClickListener, which holds this fragment. While the view exists, any post of
 * "orderListRefresh" on LiveEventBus makes the presenter refresh.
 */
package com.bellenia.motormerchant.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpFragment
import com.bellenia.motormerchant.databinding.FragmentOrderListBinding
import com.bellenia.motormerchant.model.bean.MyOrderType
import com.bellenia.motormerchant.model.bean.response.MyOrderListResponse
import com.bellenia.motormerchant.presenter.OrderListPresenter
import com.bellenia.motormerchant.utils.EmptyViewFactory
import com.bellenia.motormerchant.utils.formatMoney
import com.bellenia.motormerchant.view.IOrderListView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The orders of one MyOrderType ("code"), paged; a pending order can be cancelled or confirmed
 * from its row, which also opens the order's detail and calls its customer.
 */
class OrderListFragment : BaseMvpFragment<IOrderListView, OrderListPresenter, FragmentOrderListBinding>(),
    IOrderListView {

    /**
     * Public because the dialog actions read the tapped row back from it with getItem(pos) to get
     * its orderId.
     */
    val myOrderAdapter = MyOrderAdapter()

    /**
     * Read again from the arguments on each access; requireArguments throws when the fragment has
     * none, and a missing "code" reads as 0.
     */
    override val orderType: MyOrderType get() = MyOrderType.findByCode(requireArguments().getInt("code"))

    override val refresh: SmartRefreshLayout get() = bind.rfRefreshLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.rvOrderList.layoutManager = LinearLayoutManager(requireContext())
        bind.rvOrderList.adapter = myOrderAdapter
        myOrderAdapter.setEmptyView(EmptyViewFactory(requireContext()).build())
        // Only taps on these four views reach the child-click listener set on the next line.
        myOrderAdapter.addChildClickViewIds(R.id.bll_item, R.id.bt_1, R.id.bt_2, R.id.ll_call_phone)
        myOrderAdapter.setOnItemChildClickListener(OrderListItemChildClickListener(this))
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; the
        // posted Boolean is ignored, so any post reloads.
        LiveEventBus.get<Boolean>("orderListRefresh").observe(viewLifecycleOwner, Observer { presenter.refresh() })
        presenter.refresh()
    }

    override fun setNewData(listBean: List<MyOrderListResponse>) {
        // setList replaces the rows and addData appends them, which is why a refresh and a further
        // page arrive through separate calls.
        myOrderAdapter.setList(listBean)
    }

    override fun loadMoreData(listBean: List<MyOrderListResponse>) {
        myOrderAdapter.addData(listBean)
    }

    // The list reloads on "orderListRefresh", which the presenter posts before either call.
    override fun cancelOrderFinish(orderId: Long, position: Int) {}

    override fun confirmOrderFinish(orderId: Long, position: Int) {}

    class MyOrderAdapter : BaseQuickAdapter<MyOrderListResponse, BaseViewHolder>(R.layout.list_item_my_order) {
        /**
         * The pattern has no year, so a startDateTime in millis that falls on 5 March at 14:30
         * shows as 03-05 14:30, in the device's time zone.
         */
        private val format = SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE)

        override fun convert(holder: BaseViewHolder, item: MyOrderListResponse) {
            // The cancel and confirm buttons (bt_1, bt_2) stay visible only for rows whose status
            // equals MyOrderType.type2's code. A null plateNumber leaves just the model and a
            // space.
            holder.setText(R.id.tv_order_no, "订单号：${item.orderNo}")
                .setText(R.id.tv_status, item.orderStatus)
                .setText(R.id.tv_name, item.userName)
                .setText(R.id.tv_money, "¥${formatMoney(item.paymentAmount)}")
                .setText(R.id.tvCarInfo, "${item.model} ${item.plateNumber ?: ""}")
                .setText(R.id.tv_take_time, format.format(Date(item.startDateTime)))
                .setText(R.id.tv_take_store_name, item.fetchedStore)
                .setText(R.id.tv_back_time, format.format(Date(item.endDateTime)))
                .setText(R.id.tv_back_store_name, item.returnStore)
                .setText(R.id.tv_day_num, "${item.days}天")
                .setGone(R.id.bt_1, item.status != MyOrderType.type2.code)
                .setGone(R.id.bt_2, item.status != MyOrderType.type2.code)
        }
    }
}
