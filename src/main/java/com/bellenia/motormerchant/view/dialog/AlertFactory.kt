/*
 * Builds a centered, non-cancelable alert dialog from LayoutAlertBinding. The binder wires the
 * next button, and config fixes size, padding and dim, so tapping that button is the only way the
 * shown code closes the alert.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.bellenia.motormerchant.databinding.LayoutAlertBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class AlertFactory(context: Context) : NiceDialogFactory<LayoutAlertBinding, Unit, Unit>(context) {
    /**
     * The returned lambda runs against the created fragment, so binding is already inflated when
     * the click listener is attached.
     */
    override fun binder() = { dialogFragment: NiceDialogFragment<LayoutAlertBinding> ->
        dialogFragment.binding.btnNext.setOnClickListener {
            // Dismissing before next(Unit) means the alert is already closing when the follow-up
            // runs.
            dialogFragment.dismiss()
            next(Unit)
        }
    }

    /**
     * The width is MATCH_PARENT, so the 37dp side padding sets the alert's visible width.
     */
    override fun config(): (NiceDialogConfig.() -> Unit) = {
        width = MATCH_PARENT
        height = WRAP_CONTENT
        gravity = Gravity.CENTER
        dimAmount = 0.2f
        cancelable = false
        paddingLeft = AutoSizeUtils.dp2px(this@AlertFactory.context, 37f)
        paddingRight = AutoSizeUtils.dp2px(this@AlertFactory.context, 37f)
    }

}
