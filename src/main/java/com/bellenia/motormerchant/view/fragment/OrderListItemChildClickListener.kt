/*
 * Routes taps on child views of an order list row to an action: opening the order detail screen,
 * showing one of two alert dialogs, or placing a phone call. Each branch reads the row's order
 * from the fragment's adapter at the tapped position. The dialog branches pass this listener and
 * the position to their next-action objects. The fragment must be attached when a tap arrives,
 * because its context and activity are required.
 */
package com.bellenia.motormerchant.view.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.utils.PhoneUtils
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class OrderListItemChildClickListener(val fragment: OrderListFragment) :
    OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Taps on views whose id is not listed here do nothing.
        when (view.id) {
            R.id.bll_item -> {
                // The order id and status are sent to the detail route as extras, each read from
                // the row at the tapped position.
                ARouter.getInstance()
                    .build("/app/activity/auth/order/detail")
                    .withLong("orderId", fragment.myOrderAdapter.getItem(position).orderId)
                    .withString(
                        "orderStatus",
                        fragment.myOrderAdapter.getItem(position).orderStatus
                    )
                    .navigation()
            }
            R.id.bt_1 -> {
                // Both dialog branches show under the same tag, the fragment's simple class name
                // plus "orderList". They differ only in their next and bind actions.
                DialogAlertFactory(fragment.requireContext())
                    .onNext(OrderListNextAction(this, position))
                    .create()
                    .bind(OrderListBindAction)
                    .show(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.javaClass.simpleName + "orderList"
                    )
            }
            R.id.bt_2 -> {
                DialogAlertFactory(fragment.requireContext())
                    .onNext(OrderListSecondNextAction(this, position))
                    .create()
                    .bind(OrderListSecondBindAction)
                    .show(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.javaClass.simpleName + "orderList"
                    )
            }
            R.id.ll_call_phone -> {
                // Dials the number held in the row's moblie field.
                PhoneUtils.call(
                    fragment.requireContext(),
                    fragment.myOrderAdapter.getItem(position).moblie
                )
            }
        }
    }

}
