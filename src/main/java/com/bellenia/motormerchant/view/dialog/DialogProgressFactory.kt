/*
 * Shows a full-screen loading overlay with no dimming, a spinning icon and the please_wait text.
 * config makes the window fill the screen, and binder sets a dark status-bar font, starts the spin
 * and turns a tap anywhere into a back press.
 */
package com.bellenia.motormerchant.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogProgressBinding
import com.gyf.immersionbar.ImmersionBar
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment

class DialogProgressFactory(context: Context) : NiceDialogFactory<LayoutDialogProgressBinding, Unit, Unit>(context) {

    override fun config(): NiceDialogConfig.() -> Unit {
        return {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            dimAmount = 0f
        }
    }

    override fun binder(): NiceDialogFragment<LayoutDialogProgressBinding>.() -> Unit {
        return {
            val bar = ImmersionBar.with(this)
            bar.statusBarDarkFont(true)
            bar.init()
            // The pivot is the view's center (0.5 relative on both axes), so the icon spins in
            // place, one linear turn per 1000 ms, restarting without end.
            val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.repeatCount = Animation.INFINITE
            rotateAnimation.repeatMode = Animation.RESTART
            rotateAnimation.fillAfter = true
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 1000
            binding.ivProgress.startAnimation(rotateAnimation)
            binding.tvMessage.text = getString(R.string.please_wait)
            // A tap goes through the dialog's own back handling instead of calling dismiss()
            // directly.
            binding.root.setOnClickListener {
                dialog?.onBackPressed()
            }
        }
    }
}
