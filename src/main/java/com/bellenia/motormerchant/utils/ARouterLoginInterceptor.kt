/*
 * Routing interceptor that gates activity routes under /app/activity/auth/ on a cached user token.
 * Other route types and paths pass through. Without a token, navigation is interrupted and the
 * login route opens, carrying the blocked path, flags and extras.
 */
package com.bellenia.motormerchant.utils

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.digkey.model.cache.CacheManager
import com.orhanobut.logger.Logger

class ARouterLoginInterceptor : IInterceptor {

    override fun init(context: Context?) {
        Logger.e("init!!!")
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {

        if (postcard.type != RouteType.ACTIVITY) {
            return callback.onContinue(postcard)
        }

        val path = postcard.path
        if (!path.startsWith("/app/activity/auth/")) {
            return callback.onContinue(postcard)
        }

        val token = CacheManager.userToken.get()

        if (token.isNullOrEmpty()) {
            // Every branch calls exactly one of onInterrupt or onContinue, so each navigation is
            // settled once; here that happens before login starts.
            callback.onInterrupt(Throwable("登录拦截一二"))
            ARouter.getInstance().build("/app/activity/login")
                .withFlags(postcard.flags)
                .withString("postcard_path", path)
                .withBundle("postcard_bundle", postcard.extras)
                .navigation()
        } else {
            return callback.onContinue(postcard)
        }
    }

}
