/*
 * Placeholder view that inflates its layout into itself, shows the given image and text in init,
 * and lets callers change the binding afterwards.
 */
package com.bellenia.motormerchant.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bellenia.motormerchant.databinding.LayoutAdapterEmptyBinding

class EmptyView(context: Context, val imageResId: Int, val text: String) : RelativeLayout(context) {

  val binding = LayoutAdapterEmptyBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    binding.image.setImageResource(imageResId)
    binding.text.text = text
  }

  //重新设置修改view
  fun bind(bind: (LayoutAdapterEmptyBinding.() -> Unit)): EmptyView {
    // Returns this so calls can be chained.
    bind.invoke(binding)
    return this
  }

}
