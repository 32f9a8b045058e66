package com.bellenia.motormerchant.view.fragment

import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import dog.abcd.nicedialog.NiceDialogFragment

/** Cancels the order of the row at pos once the alert is confirmed (the row's first button). */
internal class OrderListNextAction(private val listener: OrderListItemChildClickListener, private val pos: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val fragment = listener.fragment
        fragment.presenter.cancelOrder(fragment.myOrderAdapter.getItem(pos).orderId, pos)
    }
}

/** Confirms the order of the row at pos once the alert is confirmed (the row's second button). */
internal class OrderListSecondNextAction(private val listener: OrderListItemChildClickListener, private val pos: Int) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val fragment = listener.fragment
        fragment.presenter.confirmOrder(fragment.myOrderAdapter.getItem(pos).orderId, pos)
    }
}

internal object OrderListBindAction : (NiceDialogFragment<LayoutDialogAlertBinding>, NiceDialogFragment<LayoutDialogAlertBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<LayoutDialogAlertBinding>, it: NiceDialogFragment<LayoutDialogAlertBinding>) {
        dialog.binding.tvTitle.text = "取消订单"
        dialog.binding.tvMessage.text = "确定取消该订单吗？"
    }
}

internal object OrderListSecondBindAction : (NiceDialogFragment<LayoutDialogAlertBinding>, NiceDialogFragment<LayoutDialogAlertBinding>) -> Unit {
    override fun invoke(dialog: NiceDialogFragment<LayoutDialogAlertBinding>, it: NiceDialogFragment<LayoutDialogAlertBinding>) {
        dialog.binding.tvTitle.text = "确认订单"
        dialog.binding.tvMessage.text = "确认接受该订单吗？"
    }
}
