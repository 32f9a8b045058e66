/*
 * Renders an order's cost breakdown once, in init, from the bean given at construction. It shows
 * the total first, then, for each classify group, a header row with its name and amount followed
 * by one smaller, grey, indented row per entry in that group's list. Every row comes from the same
 * item layout and is appended to llDetail in that order.
 */
package com.bellenia.motormerchant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.ViewOrderDetailDetailBinding
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse
import com.bellenia.motormerchant.utils.formatMoney
import me.jessyan.autosize.utils.AutoSizeUtils

@SuppressLint("ViewConstructor")
class MyOrderDetailDetailView(
  context: Context,
  val detailsBean: OrderDetailResponse.DetailsBean
) : LinearLayoutCompat(context) {

  val binding = ViewOrderDetailDetailBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    createView()
  }

  private fun createView() {
    binding.tvSum.text = "¥${formatMoney(detailsBean.totalMoney)}"
    detailsBean.classify.forEach {
      // Inflated without a parent and then added to llDetail. Group rows keep the layout's default
      // text styling, which marks them as headers.
      val firstView = inflate(context, R.layout.view_order_detail_detail_item, null)
      val tvName = firstView.findViewById<AppCompatTextView>(R.id.tv_name)
      val tvMoney = firstView.findViewById<AppCompatTextView>(R.id.tv_money)

      tvName.text = it.name
      tvMoney.text = "¥${formatMoney(it.amount)}"
      binding.llDetail.addView(firstView)

      it.list.forEach { subBean ->
        val subView = inflate(context, R.layout.view_order_detail_detail_item, null)
        val llTitle = subView.findViewById<LinearLayoutCompat>(R.id.ll_title)
        val tvName = subView.findViewById<AppCompatTextView>(R.id.tv_name)
        val tvMoney = subView.findViewById<AppCompatTextView>(R.id.tv_money)
        val tvDescription = subView.findViewById<AppCompatTextView>(R.id.tv_description)

        (llTitle.layoutParams as RelativeLayout.LayoutParams).let {
          it.marginStart = 5.dp(Unit)
          llTitle.layoutParams = it
        }

        tvName.text = subBean.name
        tvName.textSize = 13f
        tvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

        // A null or empty description gives an empty string. For example, "fee" is shown as
        // "(fee)".
        val text = subBean.description?.takeIf { it.isNotEmpty() }
          ?.let { "($it)" } ?: ""

        tvDescription.text = text
        tvDescription.textSize = 13f

        tvMoney.text = "¥${formatMoney(subBean.amount)}"
        tvMoney.textSize = 13f
        tvMoney.setTextColor(Color.parseColor("#83888F"))

        binding.llDetail.addView(subView)
      }
    }
  }

  /**
   * 5.dp(Unit) turns 5 into a Float and returns the pixel value AutoSizeUtils gives for this
   * view's context.
   */
  fun Int.dp(unit: Unit) = dp2px(toFloat())

  public fun dp2px(dp: Float) = AutoSizeUtils.dp2px(context, dp)
}
