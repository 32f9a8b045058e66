/*
 * Drives the merchant settle-in flow under Robolectric: opening the form from the mine tab,
 * picking a city, searching an address and submitting the form through its checks. Before each
 * test, touching TestServers.backend starts the servers and login fills the caches with a session.
 * The close method ends every screen that launch opened. Screens are driven by clicks and by
 * results handed back by hand, and waitUntil runs the main looper until the asynchronous work has
 * landed. The last test also checks the request that the backend recorded.
 */
package com.bellenia.motormerchant

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.baidu.mapapi.map.MarkerOptions
import com.bellenia.motormerchant.view.activity.MainActivity
import com.bellenia.motormerchant.view.activity.MerchantAddressSelectActivity
import com.bellenia.motormerchant.view.activity.MerchantCitySelectActivity
import com.bellenia.motormerchant.view.activity.MerchantSettleInActivity
import com.bellenia.motormerchant.view.activity.MerchantSettleInSuccessActivity
import com.bellenia.motormerchant.view.dialog.DialogAddressSearch
import org.junit.Assert.assertEquals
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
class SettleInTest {

    /**
     * A getter, so that each use reads the shadow of the current application, which Robolectric
     * builds anew for every test.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        // Touching the object is enough to start its servers, once for the whole run, and login
        // needs them to be up.
        TestServers.backend
        login()
    }

    @Test
    fun openFromTheMineTab() {
        val main = launch(MainActivity::class.java)
        main.bind.llMine.performClick()
        // The tab's fragment makes its view only after the looper runs, so its binding can't be
        // touched before this.
        waitUntil { main.mineFragment.view != null }
        main.mineFragment.bind.llMerchantSettleIn.performClick()
        nextActivity { it.component?.className == MerchantSettleInActivity::class.java.name }
    }

    @Test
    fun pickACity() {
        val activity = launch(MerchantCitySelectActivity::class.java)
        // Both lists load asynchronously: 8 cities and 4 hot cities.
        waitUntil { activity.cities.size == 8 && activity.hotCities.size == 4 }
        activity.bind.sidebar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10f, 0f, 0))
        // The row index 1 + 4 + 1 is 6. Clicking its city must finish the screen with RESULT_OK
        // and a city extra.
        activity.bind.recyclerView.row(1 + 4 + 1).findViewById<android.widget.TextView>(R.id.tvCity).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("广州市", shadowOf(activity).resultIntent.getStringExtra("city"))
    }

    @Test
    fun searchAnAddress() {
        // Granted before launch, so the screen can start locating at once. The location client
        // reports the default fix, whose city 深圳市 is what the assert below expects unless
        // baidu.location is set.
        app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The checks run on the instance that the controller gives back after recreate, not on the
        // first one.
        val activity = launch(MerchantAddressSelectActivity::class.java).controller().recreate().get()
        waitUntil { activity.adapter.data.isNotEmpty() }
        assertEquals("深圳市", activity.city)
        // single() fails unless exactly one search dialog is attached.
        val search = activity.supportFragmentManager.fragments.filterIsInstance<DialogAddressSearch>().single()
        search.binding.etSearch.setText("没有这个地方")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A query with no match must empty the list rather than keep the previous results.
        waitUntil { activity.adapter.data.isEmpty() }
        search.binding.etSearch.setText("公园")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { activity.adapter.data.size == 1 }
        assertEquals(1, activity.baiduMap.overlays.size)
        assertEquals(22.5146, (activity.baiduMap.overlays[0] as MarkerOptions).position.latitude, 1e-6)
        // The click hands back the chosen place as the screen's result: address, then lng.
        activity.adapter.getOnItemClickListener()!!.onItemClick(activity.adapter, search.binding.recyclerView, 0)
        val result = shadowOf(activity).resultIntent
        assertEquals("南山区滨海大道-深圳湾公园", result.getStringExtra("address"))
        assertEquals(113.9548, result.getDoubleExtra("lng", 0.0), 1e-6)
    }

    @Test
    fun submitTheForm() {
        // Hands a city result to the screen between start and resume, then destroys it, to check
        // that such an early result is applied.
        val early = Robolectric.buildActivity(MerchantSettleInActivity::class.java).create().start()
        early.get().startActivityForResult(Intent(), early.get().CITY_SELECT_CODE)
        // nextStartedActivityForResult takes the queued request, so receiveResult can match it by
        // its request code.
        shadowOf(early.get()).receiveResult(app.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("city", "深圳市"))
        early.resume().visible()
        waitUntil { early.get().merchantCity == "深圳市" }
        early.pause().stop().destroy()

        // A second, fresh instance: it must start with no city, as the city check below shows.
        val activity = launch(MerchantSettleInActivity::class.java)
        val form = activity.formAdapter.binding
        // row() lays the list out first, so the submit button in row 2 has a view.
        val submit = { activity.bind.recyclerView.row(2).findViewById<android.view.View>(R.id.btnSubmit).performClick() }
        // Each submit toasts the first unmet check, in the order name, city, address, phone.
        submit()
        assertEquals("请输入商家名称", ShadowToast.getTextOfLatestToast())
        form.etMerchantName.setText("张记车行")
        submit()
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast())
        form.rlCity.performClick()
        // The click starts the picker asynchronously, and peek waits for it without taking it from
        // the queue.
        waitUntil { app.peekNextStartedActivityForResult() != null }
        val city = app.nextStartedActivityForResult
        shadowOf(activity).receiveResult(city.intent, Activity.RESULT_OK, Intent().putExtra("city", "深圳市"))
        waitUntil { activity.merchantCity == "深圳市" }
        submit()
        assertEquals("请选择详细地址", ShadowToast.getTextOfLatestToast())
        form.rlAddress.performClick()
        waitUntil { app.peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(app.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("address", "南山区滨海大道-深圳湾公园").putExtra("lat", 22.5146).putExtra("lng", 113.9548))
        waitUntil { activity.merchantAddress.isNotEmpty() }
        // "1380000" has 7 digits and is rejected, while the 11-digit "13800000009" below passes.
        form.etPhoneNumber.setText("1380000")
        submit()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        form.etPhoneNumber.setText("13800000009")
        submit()
        nextActivity { it.component?.className == MerchantSettleInSuccessActivity::class.java.name }
        // The backend must have recorded a settleIn/apply request that carries the chosen city.
        assertTrue(TestServers.backend.received.any { it["path"].asString.endsWith("settleIn/apply") && it["city"].asString == "深圳市" })
    }
}
