/*
 * Fits BaseQuickAdapter to view binding. Subclasses supply createBinding, and each default view
 * holder wraps a freshly created binding.
 */
package com.bellenia.motormerchant.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class QuickAdapter<T,K : ViewBinding> @JvmOverloads constructor(data: MutableList<T>?=null) : BaseQuickAdapter<T,ViewBindingHolder<K>>(0,data) {

    abstract fun createBinding(context:Context):K

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<K> {
        // createBinding is given only the parent's context, not the parent itself.
        val bind = createBinding(parent.context)
        return ViewBindingHolder(bind)
    }
}
