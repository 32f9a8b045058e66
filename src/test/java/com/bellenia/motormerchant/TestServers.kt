package com.bellenia.motormerchant

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import org.robolectric.android.controller.ActivityController
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import dog.abcd.nicedialog.NiceDialogFragment
import com.bellenia.digkey.service.MyMQTTService
import com.bellenia.motormerchant.utils.MyMQTTHolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.model.dagger.NetModule
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.bean.request.LoginRequest
import com.bellenia.motormerchant.model.cache.AppCache
import com.bridalin.sdk.dkey.callback.DKCallBack
import com.bridalin.sdk.dkey.manager.DkeyManager
import io.reactivex.Flowable
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import standin.dkserver.DigKeyServer
import java.net.URI
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The stand-in servers at the addresses the test run's settings give (app.base.url, dk.base.url,
 * mqtt.host), started once for the whole run.
 */
object TestServers {
    val dk = DigKeyServer(URI(System.getProperty("dk.base.url")).port, URI(System.getProperty("mqtt.host")).port)
    val backend = BackendServer(URI(System.getProperty("app.base.url")).port, System.getProperty("dk.base.url"))
}

private val opened = mutableListOf<ActivityController<*>>()
private val services = mutableListOf<MyMQTTService>()

/** Starts the key service for the cached user, held as main holds it, once it is connected to the broker. */
fun keyService(): MyMQTTService =
    Robolectric.buildService(MyMQTTService::class.java).create().get().also {
        services += it
        MyMQTTHolder.myMQTTService = it
        waitUntil { it.isConnected }
        Thread.sleep(500) // its topics are subscribed once it is connected
    }

/** Starts a screen as the app would; closeActivities ends it after the test. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

/** The controller of a screen that launch started, to take it through its lifecycle. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> T.controller(): ActivityController<T> = opened.first { it.get() === this } as ActivityController<T>

/** Ends the screens a test started, so that none of them keeps observing the app's caches. */
fun closeActivities() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    services.forEach { it.onDestroy() }
    services.clear()
    MyMQTTHolder.myMQTTService = null
}

/** The next screen the app starts that meets the condition, once it has started one. */
fun nextActivity(condition: (Intent) -> Boolean = { true }): Intent {
    var next: Intent? = null
    waitUntil { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next?.let(condition) == true }
    return next!!
}

/** The binding of the dialog the screen shows under the tag, once its view is made. */
fun <B> dialog(activity: FragmentActivity, tag: String): B = dialog(activity.supportFragmentManager, tag)

/** The binding of the dialog shown under the tag in these fragments, once its view is made. */
@Suppress("UNCHECKED_CAST")
fun <B> dialog(fragments: FragmentManager, tag: String): B {
    waitUntil { fragments.findFragmentByTag(tag)?.view != null }
    return (fragments.findFragmentByTag(tag) as NiceDialogFragment<*>).binding as B
}

/** The view of the list's row at the position, with the list laid out as on a tall screen. */
fun RecyclerView.row(position: Int): View {
    measure(0, 0); layout(0, 0, 720, 2000)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Runs the main looper until the condition holds, failing after the timeout. */
fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.currentTimeMillis() > end) fail("timed out")
        Thread.sleep(20)
    }
}

/** Subscribes and runs the main looper until the stream gives a value or fails. */
fun <T> Flowable<T>.await(): T {
    var value: T? = null
    var error: Throwable? = null
    subscribe({ value = it }, { error = it })
    waitUntil { value != null || error != null }
    error?.let { throw it }
    return value!!
}

/** What the key SDK answered: the statuses, then the result. */
class Answer : DKCallBack {
    val statuses = mutableListOf<Int>()
    var code = 0
    var data: String? = null
    var count = 0
    val done = CountDownLatch(1)

    override fun onStatus(mode: Int) {
        statuses += mode
        if (mode == -1) done.countDown()
    }

    override fun onResult(resultCode: Int, authData: String?, token: Int) {
        code = resultCode; data = authData; count = token
        done.countDown()
    }

    fun await() = apply { assertTrue(done.await(10, TimeUnit.SECONDS)) }
}

/** Logs in as the app does and keeps the session in the caches. */
fun login(mobile: String = "13800000001", password: String = "abc12345") {
    val user = UserApi(NetModule.provideRetrofit()).login(LoginRequest(mobile, password, "", DkeyManager.getInstance().deviceId))
        .await().data
    AppCache.appUserInfo.put(user)
    CacheManager.userId.put(user.id)
    CacheManager.userToken.put(user.token)
    CacheManager.dkUserId.put(user.dkUserId)
    CacheManager.userPhoneNum.put(user.mobile)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MyMQTTService::class.java),
        Robolectric.buildService(MyMQTTService::class.java).get().onBind(null))
}

/** Opens the digital key of the cached user on this phone, as login does. */
fun openDigitalKey(): String {
    val request = DigKeyHelper.registerDigKeyInit().await()
    val answer = Answer().also { DkeyManager.getInstance().doRegister(request, it) }.await()
    return DigKeyHelper.registerDigKey(answer.data!!).await()
}
