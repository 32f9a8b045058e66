package com.bellenia.motormerchant

import android.content.Intent
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.view.activity.MainActivity
import com.bellenia.motormerchant.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Before
    fun servers() {
        TestServers.backend
    }

    private fun nextActivity(): String {
        var next: Intent? = null
        waitUntil { next = app.nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    @Test
    fun startWithoutTokenReachesLogin() {
        AppCache.agreePrivacy.put(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LoginActivity::class.java.name, nextActivity())
    }

    @Test
    fun loginOpensTheDigitalKeyAndMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.bind.etAccount.setText("13800000001")
        login.bind.etPwd.setText("abc12345")
        login.bind.btnLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextActivity())
        assertEquals("数字钥匙开通成功", ShadowToast.getTextOfLatestToast())
        assertEquals("dk-13800000001", CacheManager.dkUserId.get())
        assertTrue(CacheManager.dkToken.get().isNotEmpty())
    }
}
