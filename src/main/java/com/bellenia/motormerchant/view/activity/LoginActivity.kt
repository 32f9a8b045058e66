/*
 * Login screen that implements ILoginView for LoginPresenter. It hands over the typed account, the
 * password and the login button through getters, and answers loginSuccess and showFingerprint by
 * routing to the main screen or showing a fingerprint dialog. On its own it only handles the
 * password visibility toggle, links to password reset and a login help page, and keeps the task
 * alive on back.
 */
package com.bellenia.motormerchant.view.activity

import android.os.Bundle
import android.text.InputType
import android.widget.Button

import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseMvpActivity
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivityLoginBinding
import com.bellenia.motormerchant.presenter.LoginPresenter
import com.bellenia.motormerchant.view.ILoginView
import com.bellenia.motormerchant.view.dialog.DialogFingerprintFactory
import com.gyf.immersionbar.ktx.immersionBar

class LoginActivity : BaseMvpActivity<ILoginView, LoginPresenter, ActivityLoginBinding>(),
    ILoginView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        immersionBar {
            statusBarColor(R.color.foreground)
        }
    }


    override fun initView() {
        bind.ivEye.setOnClickListener {
            // The selection is saved here and restored after the change, because assigning
            // inputType can move the cursor.
            val start = bind.etPwd.selectionStart
            val end = bind.etPwd.selectionEnd
            // The eye's tag records whether the next tap reveals the password; null counts as
            // false, so the first tap applies masking and sets the tag to true.
            if (it.tag != null && it.tag as Boolean) {
                bind.etPwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                bind.ivEye.setImageResource(R.mipmap.ic_eye_open)
                it.tag = false

                bind.etPwd.setSelection(start, end)
            } else {
                bind.etPwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                bind.ivEye.setImageResource(R.mipmap.ic_eye_close)
                it.tag = true

                bind.etPwd.setSelection(start, end)
            }
        }

        bind.btnForgetPwd.setOnClickListener {
            ARouter.getInstance().build("/app/activity/reset-pwd").withInt("type", 1).navigation()
        }

        bind.tvCantLogin.setOnClickListener {
            // Opens the shared web-view route with the help page URL built from Urls.BASE_URL and
            // a fixed title.
            ARouter.getInstance().build("/app/activity/web-view")
                .withString("url", Urls.BASE_URL + "api/html/dynamic/loginExplain")
                .withString("title", "登录说明")
                .navigation()
        }
    }

    override fun getAccount(): String = bind.etAccount.text.toString()

    override fun getPwd(): String = bind.etPwd.text.toString()

    override fun getBtnLogin(): Button = bind.btnLogin

    override fun loginSuccess() {
        // Only navigates; this activity is not finished here.
        ARouter.getInstance().build("/app/activity/auth/main").navigation()
    }

    override fun showFingerprint(): DialogFingerprintFactory {
        return DialogFingerprintFactory.createAndShow(
            true, this@LoginActivity, supportFragmentManager, javaClass.simpleName + "finger")
    }

    override fun onBackPressed() {
        // 返回键不关闭登录页，而是把任务移到后台
        moveTaskToBack(true);
    }
}
