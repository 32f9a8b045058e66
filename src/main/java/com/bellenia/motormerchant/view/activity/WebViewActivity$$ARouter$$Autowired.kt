package com.bellenia.motormerchant.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "<activity>$$ARouter$$Autowired" class name.
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: com.bellenia.motormerchant.view.activity.WebViewActivity = target as com.bellenia.motormerchant.view.activity.WebViewActivity
    // A missing extra becomes "", which keeps the field non-null.
    substitute.url = substitute.intent.getStringExtra("url") ?: ""
    substitute.title = substitute.intent.getStringExtra("title") ?: ""
    // "needTitle" false hides the title; when the extra is absent, the field's current value, false by
    // default, is kept.
    substitute.hideTitle = !substitute.intent.getBooleanExtra(WebViewActivity.KEY_NEED_TITLE, !substitute.hideTitle)
  }
}
