/*
 * Shows one pending-payment row once, in init: the description with an amount-due suffix, the
 * amount after a yuan sign, and the type label hidden.
 */
package com.bellenia.motormerchant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bellenia.motormerchant.databinding.ViewOrderDetailPaymentBinding
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse

@SuppressLint("ViewConstructor")
class MyOrderDetailPaymentView(
  context: Context,
  val paymentBean: OrderDetailResponse.PaymentBean
) : LinearLayoutCompat(context) {

  val binding = ViewOrderDetailPaymentBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    createView()
  }

  private fun createView() {
    binding.tvName.text = "${paymentBean.description}（待付金额）"
    binding.tvType.visibility = View.GONE
    // The amount is inserted as-is, without formatMoney, unlike the amounts in the detail view.
    binding.tvMoney.text = "¥${paymentBean.amount}"
  }
}
