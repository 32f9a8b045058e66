/*
 * Drives the app's entry screens under Robolectric: the privacy prompt on the splash screen, login
 * with its input checks and the digital-key values it caches, the main screen's tabs and key
 * service, and the return to login when a request carries an expired token. Each test launches
 * activities through shared helpers. It reads the outcome from toasts, the next started intent,
 * dialog fragments found by tag and cached values. Activities are closed after every test.
 */
package com.bellenia.motormerchant

import com.bellenia.digkey.model.dagger.NetModule
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.utils.MyMQTTHolder
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.view.activity.MainActivity
import com.bellenia.motormerchant.view.activity.SplashActivity
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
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

    /**
     * Runs closeActivities after each test, so screens opened here do not carry into the next
     * test.
     */
    @After
    fun close() = closeActivities()

    @Before
    fun servers() {
        // Touches TestServers.backend before any screen is launched, so whatever its
        // initialization does has happened by then.
        TestServers.backend
    }

    @Test
    fun splashAsksForThePrivacyPolicyUntilAgreed() {
        // Starts from a logged-out cache. The three launches below then show the prompt's life:
        // cancelling finishes the splash, agreeing moves on to login, and a third launch goes to
        // login with no prompt at all.
        AppCache.logout()
        val refused = launch(SplashActivity::class.java)
        dialog<LayoutDialogAlertBinding>(refused, "SplashActivityprivacy").btnCancel.performClick()
        assertTrue(refused.isFinishing)
        val agreed = launch(SplashActivity::class.java)
        dialog<LayoutDialogAlertBinding>(agreed, "SplashActivityprivacy").btnNext.performClick()
        // Agreeing leads to LoginActivity, which is read from the next started intent rather than
        // from a launched screen.
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
        val again = launch(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
        // No fragment tagged SplashActivityprivacy exists on the third launch, so the agreement
        // given on the second launch is remembered.
        assertNull(again.supportFragmentManager.findFragmentByTag("SplashActivityprivacy"))
    }

    @Test
    fun loginOpensTheDigitalKeyAndMain() {
        val login = launch(LoginActivity::class.java)
        // An 11-digit account and an 8-character password pass both local checks below, so this
        // click reaches the login request.
        login.bind.etAccount.setText("13800000001")
        login.bind.etPwd.setText("abc12345")
        login.bind.btnLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextActivity().component!!.className)
        assertEquals("数字钥匙开通成功", ShadowToast.getTextOfLatestToast())
        // The cached dkUserId is expected to be the account number with a dk- prefix.
        assertEquals("dk-13800000001", CacheManager.dkUserId.get())
        assertTrue(CacheManager.dkToken.get().isNotEmpty())
    }

    @Test
    fun loginChecksItsInput() {
        val login = launch(LoginActivity::class.java)
        // Both fields are empty here, so the phone check fails before the password is looked at.
        login.bind.btnLogin.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        login.bind.etAccount.setText("13800000001")
        // "abc12" has five characters, one short of the 6~14 range named in the next toast.
        login.bind.etPwd.setText("abc12")
        login.bind.btnLogin.performClick()
        assertEquals("请输入6~14位密码", ShadowToast.getTextOfLatestToast())
        // "wrong-pass" has ten characters and passes the length check. Its rejection toast is
        // awaited with waitUntil, while the two toasts above are asserted right after the click.
        login.bind.etPwd.setText("wrong-pass")
        login.bind.btnLogin.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertFalse(AppCache.isLogin())
    }

    @Test
    fun mainSwitchesTabsAndBindsTheKeyService() {
        login()
        // A non-empty dkToken is cached before launch, and the test then waits for
        // MyMQTTHolder.myMQTTService to be set.
        CacheManager.dkToken.put("token")
        val main = launch(MainActivity::class.java)
        waitUntil { MyMQTTHolder.myMQTTService != null }
        assertFalse(main.orderFragment.isHidden)
        main.bind.llCar.performClick()
        waitUntil { !main.carFragment.isHidden && main.orderFragment.isHidden }
        main.bind.llMine.performClick()
        waitUntil { !main.mineFragment.isHidden && main.carFragment.isHidden }
        // All three tagged fragments exist at once, so switching tabs hides and shows them instead
        // of replacing them.
        assertEquals(3, main.supportFragmentManager.fragments.count { it.tag in listOf("order", "car", "mine") })
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // Flowable.never never completes, so after the screen is destroyed, isDisposed can only be
        // true if add disposes the subscription it receives.
        main.controller().pause().stop().destroy()
        val late = Flowable.never<Int>().subscribe()
        main.add(late)
        assertTrue(late.isDisposed)
    }

    @Test
    fun expiredLoginOpensLogin() {
        login()
        CacheManager.userToken.put("expired")
        // Both handlers are empty, so the move to login and the cleared login state come from the
        // request path and not from this subscriber.
        UserApi(NetModule.provideRetrofit()).getInfo().subscribe({}, {})
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
        assertFalse(AppCache.isLogin())
    }
}
