package com.bellenia.motormerchant.base

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.motormerchant.BuildConfig
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.model.cache.AppCache
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import cn.jpush.android.api.JPushInterface
import me.jessyan.autosize.AutoSizeCompat
import okhttp3.Response

/**
 * Starts the libraries in the order the caches need: Hawk before any cache is read, the key SDK
 * before its device id is. An expired login ("authInvalid") logs out and opens login.
 */
open class App : Application() {

    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Hawk.init(this).build()
        Logger.addLogAdapter(AndroidLogAdapter())
        ARouter.init(this)
        AutoSizeCompat.init(this)
        JPushInterface.init(this)
        DigKeyHelper.init(this, BuildConfig.APPLICATION_ID)
        // The upgrade is checked only when the user asks for it (CheckUpdateActivity).
        Beta.autoCheckUpgrade = false
        Bugly.init(this, BuildConfig.APPLICATION_ID, BuildConfig.DEBUG)

        LiveEventBus.get<Response>("authInvalid").observeForever {
            AppCache.logout()
            ARouter.getInstance().build(ARouterPath.Activity.LOGIN_ACTIVITY)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation()
        }
    }
}
