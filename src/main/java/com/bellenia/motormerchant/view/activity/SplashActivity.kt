/*
 * Checks the stored privacy flag in initView. If the flag is set, the main screen opens at once.
 * Otherwise an alert is shown, and accepting it stores the flag before leaving, so the alert
 * appears only until the first acceptance.
 */
package com.bellenia.motormerchant.view.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.config.Urls
import com.bellenia.motormerchant.databinding.ActivitySplashBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory

/**
 * The launcher: the privacy policy is agreed once, then the main screen opens, which sends a user
 * who is not logged in to login.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        if (AppCache.agreePrivacy.get()) {
            toMain()
            return
        }
        // The flag is written before navigating; the onFinish callback closes the splash without
        // storing anything.
        DialogAlertFactory(this).onNext {
            AppCache.agreePrivacy.put(true)
            toMain()
        }.onFinish {
            finish()
        }.create().bind {
            binding.tvTitle.text = "隐私政策"
            binding.tvMessage.text = "请阅读并同意《隐私政策》后使用本应用。"
            binding.tvMessage.setOnClickListener {
                // Tapping the message opens the policy page in the web view, at BASE_URL plus its
                // path.
                ARouter.getInstance().build(ARouterPath.Activity.WEB_VIEW_ACTIVITY)
                    .withString("url", Urls.BASE_URL + "api/html/privacyBusiness")
                    .withString("title", "隐私政策")
                    .navigation()
            }
            binding.btnNext.text = "同意"
            binding.btnCancel.text = "不同意"
        }.show(supportFragmentManager, "${javaClass.simpleName}privacy")
    }

    private fun toMain() {
        // Navigates with the activity as context, then finishes, so back from the main screen does
        // not return to the splash.
        ARouter.getInstance().build(ARouterPath.Activity.MAIN_ACTIVITY).navigation(this)
        finish()
    }
}
