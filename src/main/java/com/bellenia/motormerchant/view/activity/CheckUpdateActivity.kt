/*
 * Shows the installed version name from BuildConfig and lets the user start an upgrade check
 * through the Bugly Beta SDK.
 */
package com.bellenia.motormerchant.view.activity

import com.bellenia.motormerchant.BuildConfig
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityCheckUpdateBinding
import com.tencent.bugly.beta.Beta

class CheckUpdateActivity : BaseActivity<ActivityCheckUpdateBinding>() {
    override fun initView() {
        bind.title.ibClose.setOnClickListener { finish() }
        bind.title.tvTitle.setText("版本更新")
        bind.tvVersion.setText("当前版本 ${BuildConfig.VERSION_NAME}")


        bind.btnCheck.setOnClickListener {
            // Bugly runs the check and shows any prompt; nothing here reads the outcome.
            Beta.checkUpgrade()
        }

    }
}
