/*
 * Shows a non-cancelable fingerprint prompt, laid out as a bottom sheet or as a centered card
 * depending on byBottom, and reacts to integer status codes published on the "FixDKCallBack"
 * LiveEventBus channel. config sizes and places the window, and binder adjusts the views, wires
 * both cancel controls and registers observe. observe and handleFingerprint use dialog, so
 * create() must have run before any status arrives. Each dismissal path runs the onDismiss hook,
 * which cancels enrollment through DkeyManager, broadcasts status 0 and unregisters the observer.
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
import androidx.lifecycle.Observer
import com.bridalin.sdk.amc.constants.AMCAuthTypeConstants
import com.bridalin.sdk.dkey.constants.AuthCode
import com.bridalin.sdk.dkey.manager.DkeyManager
import com.bellenia.digkey.utils.AuthStatusCode
import com.bellenia.digkey.utils.FingerprintBroadcastUtil
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.databinding.LayoutDialogFingerprintBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import dog.abcd.nicedialog.NiceDialogConfig
import dog.abcd.nicedialog.NiceDialogFactory
import dog.abcd.nicedialog.NiceDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * @desc   : 创建指纹弹窗
 *
 */
class DialogFingerprintFactory(context: Context, val byBottom: Boolean) :
    NiceDialogFactory<LayoutDialogFingerprintBinding, Unit, Unit>(context) {

    companion object {
        fun createAndShow(
            byBottom: Boolean,
            context: Context,
            fragmentManager: FragmentManager,
            tag: String
        ): DialogFingerprintFactory {
            // create() builds the dialog that observe and handleFingerprint later reach through
            // dialog; the factory is returned so the caller keeps that link.
            val factory = DialogFingerprintFactory(context, byBottom)
            factory.create().show(fragmentManager, tag)
            return factory
        }
    }

    override fun config(): NiceDialogConfig.() -> Unit {
        return {
            cancelable = false
            dimAmount = 0.2f
            if (byBottom) {
                configBottom(this)
            } else {
                configCenter(this)
            }
        }
    }

    /**
     * The bottom variant spans the full width at a fixed 240dp height and slides in from the
     * bottom edge.
     */
    fun configBottom(config: NiceDialogConfig) {
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        config.height = AutoSizeUtils.dp2px(context, 240f)
        config.gravity = Gravity.BOTTOM
        config.animatorStyleRes = R.style.NiceDialog_Animation_SlideBottom
    }

    /**
     * The centered variant is 170dp tall and inset 37dp from each side rather than spanning the
     * full width.
     */
    fun configCenter(config: NiceDialogConfig) {
        config.width = ViewGroup.LayoutParams.MATCH_PARENT
        config.height = AutoSizeUtils.dp2px(context, 170f)
        config.gravity = Gravity.CENTER
        config.paddingLeft = AutoSizeUtils.dp2px(context, 37f)
        config.paddingRight = AutoSizeUtils.dp2px(context, 37f)
    }

    override fun binder(): NiceDialogFragment<LayoutDialogFingerprintBinding>.() -> Unit {
        return {
            // The bottom variant uses an 80dp icon and the single tvCancel link, while the
            // centered one uses a 60dp icon and the llBottom row that holds btnCancel.
            if (byBottom) {
                binding.rlBackground.setBackgroundResource(R.drawable.bg_half_top_20dp)
                val layoutParams = binding.ivFingerprint.layoutParams
                layoutParams.height = AutoSizeUtils.dp2px(context, 80f)
                layoutParams.width = AutoSizeUtils.dp2px(context, 80f)
                binding.ivFingerprint.layoutParams = layoutParams
                binding.llBottom.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
            } else {
                binding.rlBackground.setBackgroundResource(R.drawable.bg_dialog)
                val layoutParams = binding.ivFingerprint.layoutParams
                layoutParams.height = AutoSizeUtils.dp2px(context, 60f)
                layoutParams.width = AutoSizeUtils.dp2px(context, 60f)
                binding.ivFingerprint.layoutParams = layoutParams
                binding.llBottom.visibility = View.VISIBLE
                binding.tvCancel.visibility = View.GONE
            }
            // Both cancel controls call finish(Unit) before dismiss(), and dismiss() then runs the
            // onDismiss cleanup below.
            binding.tvCancel.setOnClickListener {
                finish(Unit)
                dismiss()
            }
            binding.btnCancel.setOnClickListener {
                finish(Unit)
                dismiss()
            }
            // observeForever is not tied to a lifecycle, so without this removeObserver the
            // observer would keep handling events and touching the dismissed dialog.
            onDismiss {
                DkeyManager.getInstance().cancelFingerprintEnrollment()
                FingerprintBroadcastUtil.sendIdentifyStatusChangeMessage(context, 0)
                LiveEventBus.get<Int>("FixDKCallBack")
                    .removeObserver(observe)
            }
            LiveEventBus.get<Int>("FixDKCallBack")
                .observeForever(observe)
        }
    }


    /**
     * Status 0 only closes the dialog, and onDismiss then does the cleanup; any other code is
     * rebroadcast and shown.
     */
    val observe = Observer<Int> {
        if (it == 0) {
            dialog.dismiss()
        } else {
            FingerprintBroadcastUtil.sendIdentifyStatusChangeMessage(context, it)
            handleFingerprint(it)
        }
    }

    /**
     * The three checks are separate ifs, so a code can match more than one: RESULT_NO_MATCH and
     * RESULT_TIMEOUT shake and tint red for 800 ms, RESULT_SYSTEMBLOCK leaves the red tint, and
     * RESULT_FAILURE, RESULT_CANCELED or -1 finish and close the dialog.
     */
    fun handleFingerprint(status: Int) {
        dialog.binding.tvMessage.text = AuthStatusCode.processStatusCode(status, AMCAuthTypeConstants.TYPE_FINGERPRINT)
        if (status == AuthCode.RESULT_NO_MATCH || status == AuthCode.RESULT_TIMEOUT) {
            shake(dialog.binding.tvMessage)
            shake(dialog.binding.ivFingerprint)
            dialog.binding.ivFingerprint.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#ff0000"))
            // restore the normal tint after the error flash
            dialog.binding.ivFingerprint.postDelayed({
                dialog.binding.ivFingerprint.imageTintList =
                    ColorStateList.valueOf(Color.parseColor("#FF9610"))
            }, 800)
        }
        if (status == AuthCode.RESULT_SYSTEMBLOCK) {
            shake(dialog.binding.tvMessage)
            shake(dialog.binding.ivFingerprint)
            dialog.binding.ivFingerprint.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#ff0000"))
        }
        if (status == AuthCode.RESULT_FAILURE
            || status == AuthCode.RESULT_CANCELED
            || status == -1
        ) {
            finish(Unit)
            dialog.dismiss()
        }
    }

    /**
     * Moves the view 10px to the right, and CycleInterpolator(5f) turns that into five
     * back-and-forth swings over 500 ms, about 100 ms each.
     */
    private fun shake(view: View) {
        val translateAnimation = TranslateAnimation(0f, 10f, 0f, 0f)
        translateAnimation.interpolator = CycleInterpolator(5f)
        translateAnimation.duration = 500
        view.startAnimation(translateAnimation)
    }
}
