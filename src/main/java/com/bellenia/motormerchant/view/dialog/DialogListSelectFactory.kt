/*
 * Builds a bottom-sheet NiceDialog around a RecyclerView of the given items. Selection lives in
 * each item's own select flag, so the dialog shows whatever flags the items already carry. Any
 * change stays in the caller's objects after the dialog closes. binder wires row taps to single
 * selection and the submit button to next with the first selected item.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.QuickAdapter
import com.bellenia.motormerchant.base.ViewBindingHolder
import com.bellenia.motormerchant.databinding.ItemListSelectBinding
import com.bellenia.motormerchant.databinding.LayoutDialogListSelectBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

/**
 * A sheet that lists items to pick one of; the submit button hands the picked item to onNext.
 */
class DialogListSelectFactory<T : DialogListSelectFactory.ISelectable>(
    context: Context,
    val title: String,
    val list: List<T>
) : NiceDialogFactory<LayoutDialogListSelectBinding, T, Unit>(context) {

    /**
     * Items supply their row title and carry the mutable flag that the dialog reads and writes.
     */
    interface ISelectable {
        var select: Boolean
        fun title(): String
    }

    /**
     * Full width and height, aligned to the bottom, lightly dimmed, and sliding in from the
     * bottom.
     */
    override fun config(): NiceDialogConfig.() -> Unit = {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        gravity = Gravity.BOTTOM
        dimAmount = 0.2f
        animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
    }

    override fun binder(): NiceDialogFragment<LayoutDialogListSelectBinding>.() -> Unit = {
        binding.title.tvTitle.text = title
        binding.title.ibClose.setOnClickListener { dismiss() }
        val adapter = ItemAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            list.forEachIndexed { i, item -> item.select = i == position }
            // The tapped position is marked and every other item cleared, which gives single
            // selection: tapping row 1 of three leaves the flags false, true, false. The whole
            // list is redrawn because up to two rows change.
            adapter.notifyDataSetChanged()
        }
        binding.btnSubmit.setOnClickListener {
            // With nothing selected, the button does nothing and the dialog stays open; if several
            // items start selected, the first one is used.
            list.firstOrNull { it.select }?.let {
                next(it)
                dismiss()
            }
        }
    }

    /**
     * Built from a copy of list that holds the same item objects, so a flag set through list shows
     * in the rows and the positions line up.
     */
    inner class ItemAdapter : QuickAdapter<T, ItemListSelectBinding>(list.toMutableList()) {
        override fun createBinding(context: Context) = ItemListSelectBinding.inflate(LayoutInflater.from(context))

        override fun convert(holder: ViewBindingHolder<ItemListSelectBinding>, item: T) {
            holder.bind.tvTitle.text = item.title()
            holder.bind.ivSelect.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
        }
    }
}
