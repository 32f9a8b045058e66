/*
 * Builds a full-width, centered alert dialog with two buttons. Each button reports to a different
 * factory callback and then dismisses the dialog: the next button calls next(Unit), and the cancel
 * button calls finish(Unit).
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class DialogAlertFactory(context: Context) :
    NiceDialogFactory<LayoutDialogAlertBinding, Unit, Unit>(context) {

    override fun config() = { config: NiceDialogConfig ->
        config.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            dimAmount = 0.2f
            cancelable = false

            // The width is full screen minus 37 dp on each side, converted to pixels for the
            // current screen, which keeps the card off the screen edges.
            paddingLeft = AutoSizeUtils.dp2px(context, 37f)
            paddingRight = AutoSizeUtils.dp2px(context, 37f)
        }
    }

    override fun binder() = { fragment: NiceDialogFragment<LayoutDialogAlertBinding> ->
        fragment.binding.btnNext.setOnClickListener {
            next(Unit)
            fragment.dismiss()
        }
        fragment.binding.btnCancel.setOnClickListener {
            finish(Unit)
            fragment.dismiss()
        }
    }

}
