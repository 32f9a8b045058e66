/*
 * Drives the account screens under Robolectric against the fake backend in TestServers, and each
 * test starts logged in. The flows covered are password reset, settings, nickname, avatar and
 * gender, help pages, the update check, the web page, the real-name check, feedback, cache
 * clearing, the digital-key switch and the developer screen. Screens are opened with launch and
 * their dialogs are found by fragment tag. Results are read from toasts, views, AppCache or the
 * requests the backend received. Work off the main thread is awaited with waitUntil, so the checks
 * poll instead of assuming timing.
 */
package com.bellenia.motormerchant

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.MotionEvent
import android.view.View
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.databinding.LayoutAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogGenderSelectBinding
import com.bellenia.motormerchant.databinding.LayoutDialogListSelectBinding
import com.bellenia.motormerchant.databinding.LayoutDialogOcrResultBinding
import com.bellenia.motormerchant.databinding.LayoutDialogSelectPhotoBinding
import com.bellenia.motormerchant.databinding.LayoutDialogUserAuthResultBinding
import com.bellenia.motormerchant.databinding.LayoutDialogUserNickNameBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.view.activity.CheckUpdateActivity
import com.bellenia.motormerchant.view.activity.CommonProblemActivity
import com.bellenia.motormerchant.view.activity.FeedbackActivity
import com.bellenia.motormerchant.view.activity.LoginActivity
import com.bellenia.motormerchant.view.activity.ResetPwdActivity
import com.bellenia.motormerchant.view.activity.SettingActivity
import com.bellenia.motormerchant.view.activity.TestActivity
import com.bellenia.motormerchant.view.activity.UserAuthActivity
import com.bellenia.motormerchant.view.activity.UserInfoActivity
import com.bellenia.motormerchant.view.activity.WebViewActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.ifaa.android.manager.IFAAManagerV3
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Shadow of the application, used to see started activities, to control whether any app
     * resolves an intent and to grant permissions.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        login()
    }

    /** Photos as the picker hands them back once the user has chosen them. */
    private fun pick(vararg names: String) = PictureSelectionConfig.listener.onResult(names.map { name ->
        LocalMedia().apply { compressPath = File.createTempFile(name, ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }.path }
    }.toMutableList())

    /**
     * A bare ACTION_UP at (0, 0), with no down before it, is enough to toggle the switches these
     * tests touch.
     */
    private fun touchUp(view: View) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun resetThePassword() {
        val reset = launch(ResetPwdActivity::class.java, Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity::class.java).putExtra("type", 1))
        // With no phone number entered, the code request is rejected locally.
        reset.bind.btnGetCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        reset.bind.etAccount.setText("13800000001")
        reset.bind.btnGetCode.performClick()
        // The send button is disabled once a code has been sent.
        waitUntil { !reset.bind.btnGetCode.isEnabled }
        // Picks a code that is certain to be wrong: 000000, or 111111 if 000000 happens to be the
        // real one.
        reset.bind.etCode.setText("000000".takeIf { it != TestServers.backend.captcha("13800000001") } ?: "111111")
        // Five characters fail the 6 to 14 length rule before anything is sent.
        reset.bind.etPwd.setText("abc12")
        reset.bind.btnSubmit.performClick()
        assertEquals("请输入6~14位密码", ShadowToast.getTextOfLatestToast())
        reset.bind.etPwd.setText("abc12345")
        reset.bind.btnSubmit.performClick()
        // abc12345 passes the length check, so the wrong code is now reported by the server.
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        reset.bind.etCode.setText(TestServers.backend.captcha("13800000001"))
        reset.bind.btnSubmit.performClick()
        // Success shows the result dialog, and the user is logged out afterwards.
        waitUntil { reset.supportFragmentManager.findFragmentByTag("ResetPwdActivityresult") != null }
        assertFalse(AppCache.isLogin())
    }

    @Test
    fun settingsPushSwitchAndLogout() {
        val settings = launch(SettingActivity::class.java)
        val push = settings.bind.sbMessage
        // The switch shows the server's push setting once loaded, which is on for this user.
        waitUntil { push.isChecked }
        touchUp(push)
        // Turning the switch off is stored in AppCache.pushEnable.
        waitUntil { !AppCache.pushEnable.get() }
        settings.bind.rlAboutUs.performClick()
        assertEquals(WebViewActivity::class.java.name, nextActivity().component!!.className)
        settings.bind.tvLogout.performClick()
        // Logging out needs the confirmation dialog, and it ends on LoginActivity with the session
        // cleared.
        dialog<LayoutDialogAlertBinding>(settings, "SettingActivitylogout").btnNext.performClick()
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
        assertFalse(AppCache.isLogin())
    }

    @Test
    fun changeTheNickname() {
        val info = launch(UserInfoActivity::class.java)
        info.bind.rlNickname.performClick()
        val nickname = dialog<LayoutDialogUserNickNameBinding>(info, "UserInfoActivityinputNickname")
        // An empty nickname is refused locally with a toast.
        nickname.edUserNickname.setText("")
        nickname.tvConfirm.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        nickname.edUserNickname.setText("老张")
        nickname.tvConfirm.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        // The new nickname is written to the cached user info as well as being confirmed by a
        // toast.
        waitUntil { AppCache.appUserInfo.get()?.nickname == "老张" }
    }

    @Test
    fun commonProblems() {
        val problems = launch(CommonProblemActivity::class.java)
        // The backend serves two questions, and opening the first adds a fragment whose tag ends
        // in details and whose view exists.
        waitUntil { problems.adapter.data.size == 2 }
        problems.showDetails(problems.adapter.data[0])
        waitUntil { problems.supportFragmentManager.fragments.any { it.tag?.endsWith("details") == true && it.view != null } }
    }

    @Test
    fun checkUpdate() {
        launch(CheckUpdateActivity::class.java).bind.btnCheck.performClick()
        // The fake backend reports no newer version.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webPageLinksAndImages() {
        // Passing needTitle as false hides the title bar.
        val web = launch(WebViewActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            WebViewActivity::class.java).putExtra("url", "http://127.0.0.1/api/html/about").putExtra("title", "关于我们")
            .putExtra("needTitle", false))
        assertEquals(View.GONE, web.bind.title.root.visibility)
        val page = shadowOf(web.bind.webview)
        val tel = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:0755-88888888")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A tel: link is taken over by the page and started as an activity carrying the same URI.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web.bind.webview, tel))
        assertEquals(tel.url, app.nextStartedActivity.data)
        app.checkActivities(true) // no app on this phone takes tel: links
        // shouldOverrideUrlLoading still returns true in that case, so the page never loads the
        // link.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(web.bind.webview, tel))
        app.checkActivities(false)

        // Storage permission is granted first so that saving the long-pressed image can go ahead.
        app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="))
        // Long-pressing an image offers to save it, and confirming ends in the success toast.
        assertTrue(page.onLongClickListener.onLongClick(web.bind.webview))
        dialog<LayoutDialogAlertBinding>(web, "saveImg").btnNext.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
    }

    @Test
    fun avatarAndGender() {
        val info = launch(UserInfoActivity::class.java)
        info.bind.rlAvatar.performClick()
        dialog<LayoutDialogSelectPhotoBinding>(info, "UserInfoActivityphoto").btnAlbum.performClick()
        pick("avatar")
        // After the upload, the user's image is a server path starting with files/.
        waitUntil { AppCache.appUserInfo.get()?.image?.startsWith("files/") == true }
        info.bind.rlGender.performClick()
        // Choosing girl shows 女 as the gender.
        dialog<LayoutDialogGenderSelectBinding>(info, "UserInfoActivitygender").llGirl.performClick()
        waitUntil { info.bind.tvUserGender.text == "女" }
    }

    @Test
    fun realNameCertification() {
        login("13800000002")
        val info = launch(UserInfoActivity::class.java)
        info.bind.rlAuth.performClick()
        assertEquals(UserAuthActivity::class.java.name, nextActivity().component!!.className)
        val auth = launch(UserAuthActivity::class.java)
        auth.bind.btnNext.performClick()
        // Next without any photos asks first for the face side of the ID card.
        assertEquals("点击拍摄身份证头像面", ShadowToast.getTextOfLatestToast())
        auth.bind.ivFaceImage.performClick()
        dialog<LayoutDialogSelectPhotoBinding>(auth, "UserAuthActivityphoto").btnCamera.performClick()
        pick("face")
        // The picked face photo is reused as the back side, so both sides are set.
        auth.backMedia = auth.faceMedia
        auth.bind.btnNext.performClick()
        val form = dialog<LayoutDialogOcrResultBinding>(auth, "UserAuthActivityocrResult")
        form.etName.setText("李娜")
        // A 17-digit number fails the local format check.
        form.etId.setText("44030419850612002")
        form.btnSubmit.performClick()
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast())
        // A well-formed number that does not match the name is refused by the server in an alert.
        form.etId.setText("110101199003078515")
        form.btnSubmit.performClick()
        dialog<LayoutAlertBinding>(auth, "UserAuthActivity").apply { assertEquals("姓名与身份证号不符", tvMessage.text.toString()) }.btnNext.performClick()
        // The matching number succeeds; confirming the result closes the screen, and the user info
        // then shows 已认证.
        form.etId.setText("440304198506120027")
        form.btnSubmit.performClick()
        dialog<LayoutDialogUserAuthResultBinding>(auth, "UserAuthActivitysuccess").btnNext.performClick()
        waitUntil { auth.isFinishing }
        waitUntil { info.bind.tvAuthStatus.text == "已认证" }
    }

    @Test
    fun feedbackWithPhotos() {
        val feedback = launch(FeedbackActivity::class.java)
        feedback.bind.btnSubmit.performClick()
        assertEquals("请先选择问题类型", ShadowToast.getTextOfLatestToast())
        // After the missing-type toast, row 1 of the type list is chosen.
        feedback.bind.rlProblemType.performClick()
        val types = dialog<LayoutDialogListSelectBinding>(feedback, "FeedbackActivityselectType")
        types.recyclerView.row(1).performClick()
        types.btnSubmit.performClick()
        feedback.bind.btnSubmit.performClick()
        assertEquals("请输入具体内容", ShadowToast.getTextOfLatestToast())
        // Row 0 of the photo list opens the dialog for choosing a photo source.
        feedback.bind.recyclerView.row(0).findViewById<View>(R.id.image).performClick()
        dialog<LayoutDialogSelectPhotoBinding>(feedback, "FeedbackActivityphoto").btnAlbum.performClick()
        pick("one", "two")
        // Two picked photos leave three items in the list.
        assertEquals(3, feedback.adapter.data.size)
        feedback.bind.etContent.setText("车辆无法解锁")
        feedback.bind.btnSubmit.performClick()
        waitUntil { feedback.supportFragmentManager.findFragmentByTag("FeedbackSuccess") != null }
        // The last feedback request to the backend carries type 2 for row 1 and two
        // comma-separated images.
        val sent = TestServers.backend.received.last { it["path"].asString == "api/feedback/submit" }
        assertEquals("2", sent["type"].asString)
        assertEquals(2, sent["images"].asString.split(",").size)
    }

    @Test
    fun clearTheCache() {
        val settings = launch(SettingActivity::class.java)
        // A 300 KB file in the cache directory, which clearing must remove.
        val cached = File(settings.cacheDir, "page.bin").apply { writeBytes(ByteArray(300 * 1024)) }
        settings.bind.rlClearCache.performClick()
        dialog<LayoutDialogAlertBinding>(settings, "clearCache").btnNext.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "清除成功" }
        assertFalse(cached.exists())
        // After clearing, the size label reads 0.0M.
        assertEquals("0.0M", settings.bind.tvClearCache.text.toString())
    }

    @Test
    fun settingsDigitalKeySwitch() {
        // A new digital-key user, so the switch starts from closed.
        CacheManager.dkUserId.put("dk-settings-${Date().time}")
        val settings = launch(SettingActivity::class.java)
        // Waits until no fragment whose tag ends in progress is left, so the switch is not touched
        // while the screen is loading.
        waitUntil { settings.supportFragmentManager.fragments.none { it.tag?.endsWith("progress") == true } }
        touchUp(settings.bind.sbDigKey)
        waitUntil { ShadowToast.getTextOfLatestToast() == "数字钥匙开通成功" }
        assertTrue(settings.bind.sbDigKey.isChecked)
        touchUp(settings.bind.sbDigKey)
        // Turning the key off needs the confirm alert.
        dialog<LayoutDialogAlertBinding>(settings, "SettingActivitycloseAlert").btnNext.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "数字钥匙关闭成功" }
        assertFalse(settings.bind.sbDigKey.isChecked)
    }

    @Test
    fun developerScreen() {
        CacheManager.dkUserId.put("dk-test-${Date().time}")
        val test = launch(TestActivity::class.java)
        waitUntil { test.bind.btnHello.text == "开通指纹" }
        // A mismatching fingerprint gives 不匹配 and leaves the button on 开通指纹.
        IFAAManagerV3.nextFinger = IFAAManagerV3.NOT_MATCHED
        test.bind.btnHello.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "不匹配" }
        IFAAManagerV3.nextFinger = IFAAManagerV3.MATCHED
        test.bind.btnHello.performClick()
        // A matching fingerprint opens it and the button changes to 关闭指纹; the next tap closes it
        // again.
        waitUntil { test.bind.btnHello.text == "关闭指纹" }
        test.bind.btnHello.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "关闭成功" }
        waitUntil { test.bind.btnHello.text == "开通指纹" }
        // Logout goes straight to LoginActivity without a dialog and clears the session.
        test.bind.btnLogout.performClick()
        assertEquals(LoginActivity::class.java.name, nextActivity().component!!.className)
        assertFalse(AppCache.isLogin())
    }
}
