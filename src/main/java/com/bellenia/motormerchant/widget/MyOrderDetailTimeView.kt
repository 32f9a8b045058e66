/*
 * Fills a journey block once, in init, from the bean given at construction. It shows the start
 * time, day count, end time and description, adding no formatting beyond the day suffix.
 */
package com.bellenia.motormerchant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.bellenia.motormerchant.databinding.ViewOrderDetailTimeBinding
import com.bellenia.motormerchant.model.bean.response.OrderDetailResponse

@SuppressLint("ViewConstructor")
class MyOrderDetailTimeView(
  context: Context,
  val journeyBean: OrderDetailResponse.JourneyBean
) : LinearLayoutCompat(context) {

  val binding = ViewOrderDetailTimeBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    createView()
  }

  private fun createView() {
    binding.tvOverdueTime.text = journeyBean.startTime
    // The count is followed by the day character, so days 3 is shown as 3天.
    binding.tvOverdueDayNum.text = "${journeyBean.days}天"
    binding.tvOverdueTime2.text = journeyBean.endTime
    binding.tvOverdueDescription.text = journeyBean.description
  }
}
