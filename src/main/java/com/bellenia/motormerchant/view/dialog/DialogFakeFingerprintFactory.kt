/*
 * Builds a fingerprint prompt dialog laid out either as a bottom sheet or as a centered card, with
 * byBottom choosing the layout in both config and binder. config sets window size, gravity and
 * animation. binder then sets the background, icon size and which cancel control is visible, and
 * wires both cancel controls to finish(Unit) followed by dismiss. createAndShow returns the
 * factory so the caller can later pass scan results to handleFingerprint, which flashes the
 * message and icon on the shown dialog.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogFingerprintBinding
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

class DialogFakeFingerprintFactory(
    context: Context, val byBottom: Boolean
) : NiceDialogFactory<LayoutDialogFingerprintBinding, Unit, Unit>(context) {

    companion object {
        /**
         * Builds the factory, creates and shows its dialog under the given tag, and returns the
         * factory rather than the fragment, because handleFingerprint lives on the factory.
         */
        fun createAndShow(
            byBottom: Boolean,
            context: Context, fragmentManager: FragmentManager, tag: String
        ): DialogFakeFingerprintFactory {
            val factory = DialogFakeFingerprintFactory(context, byBottom)
            factory.create().show(fragmentManager, tag)
            return factory
        }
    }

    override fun config() = { config: NiceDialogConfig ->
        config.run {
            // Neither layout can be cancelled by back or an outside touch, so closing is left to
            // the cancel controls wired in binder.
            cancelable = false
            dimAmount = 0.2f
            if (byBottom) {
                configBottom(this)
            } else {
                configCenter(this)
            }
        }
    }

    fun configBottom(config: NiceDialogConfig) {
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The bottom sheet is 240 dp tall, against 170 dp for the centered card in configCenter.
        config.height = AutoSizeUtils.dp2px(context, 240f)
        config.gravity = Gravity.BOTTOM
        config.animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
    }

    fun configCenter(config: NiceDialogConfig) {
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        config.height = AutoSizeUtils.dp2px(context, 170f)
        config.gravity = Gravity.CENTER

        config.paddingLeft = AutoSizeUtils.dp2px(context, 37f)
        config.paddingRight = AutoSizeUtils.dp2px(context, 37f)
    }

    override fun binder() = { fragment: NiceDialogFragment<LayoutDialogFingerprintBinding> ->
        if (byBottom) {
            fragment.binding.rlBackground.setBackgroundResource(R.drawable.bg_half_top_20dp)
            // Assigning the modified params back, not only mutating them, makes the view pick up
            // the new size.
            fragment.binding.ivFingerprint.layoutParams = fragment.binding.ivFingerprint.layoutParams
                .apply {
                    width = AutoSizeUtils.dp2px(fragment.context, 80f)
                    // This keeps the icon square: 80 dp wide means 80 dp tall here, and it is 60
                    // dp by 60 dp in the centered layout.
                    height = width
                }
            // The bottom layout hides the llBottom row and shows the tvCancel text, and the
            // centered layout does the reverse. Both controls end in the same finish(Unit) and
            // dismiss.
            fragment.binding.llBottom.visibility = View.GONE
            fragment.binding.tvCancel.visibility = View.VISIBLE
        } else {
            fragment.binding.rlBackground.setBackgroundResource(R.drawable.bg_dialog)
            fragment.binding.ivFingerprint.layoutParams = fragment.binding.ivFingerprint.layoutParams
                .apply {
                    width = AutoSizeUtils.dp2px(fragment.context, 60f)
                    height = width
                }
            fragment.binding.llBottom.visibility = View.VISIBLE
            fragment.binding.tvCancel.visibility = View.GONE
        }
        fragment.binding.tvCancel.setOnClickListener {
            finish(Unit)
            fragment.dismiss()
        }
        fragment.binding.btnCancel.setOnClickListener {
            finish(Unit)
            fragment.dismiss()
        }
    }

    // Shows the message, shakes and tints the icon red; restores the tint later unless stopped
    fun handleFingerprint(message: String, stop: Boolean) {
        dialog.binding.tvMessage.text = message
        shake(dialog.binding.tvMessage)
        shake(dialog.binding.ivFingerprint)
        dialog.binding.ivFingerprint.imageTintList =
            ColorStateList.valueOf(Color.parseColor("#ff0000"))
        if (!stop) {
            // The view holds the restore until it is attached. After 800ms the tint goes back to
            // #FF9610, while the message stays.
            dialog.binding.ivFingerprint.postDelayed({
                dialog.binding.ivFingerprint.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#FF9610"))
            }, 800)
        }
    }

    private fun shake(view: View) {
        // This moves the view 10 px along x only. CycleInterpolator(5f) over 500 ms gives five
        // back-and-forth swings of about 100 ms each, ending back at the start position.
        val animation = TranslateAnimation(0F, 10F, 0F, 0F)
        animation.interpolator = CycleInterpolator(5f)
        animation.duration = 500
        view.startAnimation(animation)
    }


}
