package com.bellenia.motormerchant

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogUserNickNameBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.activity.CheckUpdateActivity
import com.bellenia.motormerchant.view.activity.CommonProblemActivity
import com.bellenia.motormerchant.view.activity.FeedbackActivity
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.view.activity.ResetPwdActivity
import com.bellenia.motormerchant.view.activity.SettingActivity
import com.bellenia.motormerchant.view.activity.UserInfoActivity
import com.bellenia.motormerchant.view.activity.WebViewActivity
import dog.abcd.nicedialog.NiceDialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class AccountTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        login()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> dialog(activity: FragmentActivity, tag: String): B {
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as NiceDialogFragment<*>).binding as B
    }

    private fun nextActivity(): String {
        var next: Intent? = null
        waitUntil { next = app.nextStartedActivity; next != null }
        return next!!.component!!.className
    }

    @Test
    fun resetThePassword() {
        val reset = launch(ResetPwdActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity::class.java).putExtra("type", 1))
        reset.bind.btnGetCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        reset.bind.etAccount.setText("13800000001")
        reset.bind.btnGetCode.performClick()
        waitUntil { !reset.bind.btnGetCode.isEnabled }
        reset.bind.etCode.setText("000000".takeIf { it != TestServers.backend.captcha("13800000001") } ?: "111111")
        reset.bind.etPwd.setText("abc12")
        reset.bind.btnSubmit.performClick()
        assertEquals("请输入6~14位密码", ShadowToast.getTextOfLatestToast())
        reset.bind.etPwd.setText("abc12345")
        reset.bind.btnSubmit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        reset.bind.etCode.setText(TestServers.backend.captcha("13800000001"))
        reset.bind.btnSubmit.performClick()
        waitUntil { reset.supportFragmentManager.findFragmentByTag("ResetPwdActivityresult") != null }
        assertFalse(AppCache.isLogin())
    }

    @Test
    fun settingsPushSwitchAndLogout() {
        val settings = launch(SettingActivity::class.java)
        val push = settings.bind.sbMessage
        waitUntil { push.isChecked }
        push.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil { !AppCache.pushEnable.get() }
        settings.bind.rlAboutUs.performClick()
        assertEquals(WebViewActivity::class.java.name, nextActivity())
        settings.bind.tvLogout.performClick()
        dialog<LayoutDialogAlertBinding>(settings, "SettingActivitylogout").btnNext.performClick()
        assertEquals(LoginActivity::class.java.name, nextActivity())
        assertFalse(AppCache.isLogin())
    }

    @Test
    fun changeTheNickname() {
        val info = launch(UserInfoActivity::class.java)
        info.bind.rlNickname.performClick()
        val nickname = dialog<LayoutDialogUserNickNameBinding>(info, "UserInfoActivityinputNickname")
        nickname.edUserNickname.setText("")
        nickname.tvConfirm.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        nickname.edUserNickname.setText("老张")
        nickname.tvConfirm.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        waitUntil { AppCache.appUserInfo.get()?.nickname == "老张" }
    }

    @Test
    fun problemsFeedbackAndWebPages() {
        val problems = launch(CommonProblemActivity::class.java)
        waitUntil { problems.adapter.data.size == 2 }
        problems.showDetails(problems.adapter.data[0])
        waitUntil { problems.supportFragmentManager.fragments.any { it.tag?.endsWith("details") == true && it.view != null } }

        val feedback = launch(FeedbackActivity::class.java)
        feedback.bind.btnSubmit.performClick()
        assertEquals("请先选择问题类型", ShadowToast.getTextOfLatestToast())

        val web = launch(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            WebViewActivity::class.java).putExtra("url", "http://127.0.0.1/api/html/about").putExtra("title", "关于我们")
            .putExtra("needTitle", false))
        assertEquals(View.GONE, web.bind.title.root.visibility)

        val update = launch(CheckUpdateActivity::class.java)
        update.bind.btnCheck.performClick()
        assertFalse(update.isFinishing)
        assertTrue(CacheManager.userToken.get().isNotEmpty())
    }
}
