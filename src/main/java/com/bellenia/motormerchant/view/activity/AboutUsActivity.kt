/*
 * Shows a static about page: sets the title bar text, and the close button finishes the activity.
 */
package com.bellenia.motormerchant.view.activity

import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityAboutUsBinding

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {
    override fun initView() {
        bind.title.ibClose.setOnClickListener { finish() }
        bind.title.tvTitle.setText("关于我们")
    }
}
