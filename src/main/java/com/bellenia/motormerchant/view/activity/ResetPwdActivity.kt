/*
 * Implements IResetPwdView. It exposes the phone, code and password inputs and the two buttons as
 * properties, and reacts to countDown and resetSuccess. The reset type comes from the intent and
 * decides the title, whether the account field is prefilled from the cache, and whether the
 * back-to-login button shows. countDown locks the captcha button for a minute with a per-second
 * label. resetSuccess shows a full-screen result dialog, and closing it restarts the app at login
 * in a fresh task.
 */
package com.bellenia.motormerchant.view.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.databinding.ActivityResetPwdBinding
import com.bellenia.motormerchant.databinding.LayoutDialogResetPwdResultBinding
import com.bellenia.motormerchant.presenter.ResetPwdPresenter
import com.bellenia.motormerchant.view.IResetPwdView
import dog.abcd.nicedialog.NiceDialog

/**
 * Resets the password with a captcha: "type" 1 comes from login (forgot password), any other from
 * settings, where the phone of the account is filled in.
 */
class ResetPwdActivity : BaseMvpActivity<IResetPwdView, ResetPwdPresenter, ActivityResetPwdBinding>(),
    IResetPwdView {

    /**
     * Kept so onDestroy can stop a running countdown.
     */
    private var timer: CountDownTimer? = null

    override fun initView() {
        bind.title.ibClose.setOnClickListener { finish() }
        bind.title.tvTitle.text = if (getResetType() == 1) "忘记密码" else "修改密码"
        if (getResetType() != 1) bind.etAccount.setText(CacheManager.userPhoneNum.get())
        bind.btnForgetPwd.visibility = if (getResetType() == 1) View.VISIBLE else View.GONE
        bind.btnForgetPwd.setOnClickListener { finish() }
        bind.ivEye.setOnClickListener {
            // Both input types are combined with TYPE_CLASS_TEXT, so an exact match means the
            // password is shown. Any other type counts as hidden and switches to visible.
            val visible = bind.etPwd.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            bind.etPwd.inputType = if (visible) InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            else InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            bind.ivEye.setImageResource(if (visible) R.mipmap.ic_eye_close else R.mipmap.ic_eye_open)
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            bind.etPwd.setSelection(bind.etPwd.text.length)
        }
    }

    /**
     * Each property reads the field's current text at the moment it is accessed, not a stored
     * copy.
     */
    override val phone: String? get() = bind.etAccount.text?.toString()
    override val code: String? get() = bind.etCode.text?.toString()
    override val pwd: String? get() = bind.etPwd.text?.toString()
    override val btnGetCode: Button get() = bind.btnGetCode
    override val btnSubmit: Button get() = bind.btnSubmit

    /**
     * A missing extra gives 0, which is treated like any value other than 1, as the settings mode.
     */
    override fun getResetType(): Int = intent.getIntExtra("type", 0)

    override fun countDown() {
        bind.btnGetCode.isEnabled = false
        // Runs 60 s with a tick each second, and the label shows whole seconds left: 42 700 ms
        // remaining gives "42s". The button stays disabled until onFinish re-enables it and
        // restores its label.
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                bind.btnGetCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                bind.btnGetCode.isEnabled = true
                bind.btnGetCode.text = "获取验证码"
            }
        }.start()
    }

    override fun resetSuccess() {
        NiceDialog(LayoutDialogResetPwdResultBinding::class.java)
            .config {
                // Full screen and not cancelable, so it closes only through its close or next
                // button, and both dismiss it.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                cancelable = false
                backgroundColor = getColor(R.color.foreground)
            }
            .bind {
                binding.title.tvTitle.text = "修改密码"
                binding.title.ibClose.setOnClickListener { dismiss() }
                binding.btnNext.setOnClickListener { dismiss() }
            }
            .onDismiss {
                // NEW_TASK with CLEAR_TASK empties the task, so login starts fresh and back cannot
                // return to this screen.
                ARouter.getInstance().build(ARouterPath.Activity.LOGIN_ACTIVITY)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
            }
            .show(supportFragmentManager, "${javaClass.simpleName}result")
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
        // views after the activity is gone.
        super.onDestroy()
        timer?.cancel()
    }
}
