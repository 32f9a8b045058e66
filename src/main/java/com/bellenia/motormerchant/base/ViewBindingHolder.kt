/*
 * Item holder that keeps a binding whose root is the item view. easy hands that binding to a
 * lambda.
 */
package com.bellenia.motormerchant.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<T:ViewBinding>(val bind:T):BaseViewHolder(bind.root){
    fun easy(easy:(holder:T)->Unit){
        easy(bind)
    }
}
