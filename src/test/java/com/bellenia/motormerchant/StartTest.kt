package com.bellenia.motormerchant

import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.view.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startWithoutTokenReachesLogin() {
        TestServers.backend
        AppCache.agreePrivacy.put(true)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: android.content.Intent? = null
        waitUntil { next = app.nextStartedActivity; next != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
    }
}
