/*
 * Exercises orders. It pages through a list fragment hosted on a bare FragmentActivity, and checks
 * the five order tabs on the main screen with their call and cancel actions. It also covers an
 * order's detail with confirmation, the store's map preview, and handing the route to an installed
 * map app. Outcomes are read from the adapters' data, the footer text, toasts, dialogs found by
 * tag and the next started intent.
 */
package com.bellenia.motormerchant

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import com.baidu.mapapi.map.MarkerOptions
import com.bellenia.motormerchant.view.activity.MainActivity
import com.bellenia.motormerchant.view.activity.MapPreviewActivity
import com.bellenia.motormerchant.view.activity.OrderDetailActivity
import com.bellenia.motormerchant.view.fragment.OrderListFragment
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogSelectMapBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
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
class OrdersTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        login()
    }

    /**
     * Hosts a fresh OrderListFragment with the given code argument in the content view of a plain
     * FragmentActivity. commitNow attaches it before the function returns.
     */
    private fun orderList(code: Int) = OrderListFragment().also {
        it.arguments = Bundle().apply { putInt("code", code) }
        launch(FragmentActivity::class.java).supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    /**
     * The list has no more data when the refresh footer's title equals the srl_footer_nothing
     * string.
     */
    private fun noMoreData(list: OrderListFragment) = list.refresh.refreshFooter!!.view
        .findViewById<TextView>(ClassicsFooter.ID_TEXT_TITLE).text == RuntimeEnvironment.getApplication().getString(R.string.srl_footer_nothing)

    @Test
    fun pagesToTheLastAndShowsAnEmptyList() {
        val all = orderList(0)
        // The first page holds 10 orders and the footer still allows more. One loadMore brings 11
        // orders and the no-more footer, so the second page holds a single order.
        waitUntil { all.myOrderAdapter.data.size == 10 }
        assertFalse(noMoreData(all))
        all.presenter.loadMore()
        waitUntil { all.myOrderAdapter.data.size == 11 && noMoreData(all) }
        // After logging in as 13800000002, the list reaches the no-more state with the empty view
        // set.
        login("13800000002")
        val none = orderList(0)
        waitUntil { noMoreData(none) }
        assertTrue(none.myOrderAdapter.hasEmptyView())
    }

    @Test
    fun orderTabsListAndCancelFromTheList() {
        val main = launch(MainActivity::class.java)
        lateinit var lists: List<OrderListFragment>
        waitUntil {
            lists = main.orderFragment.childFragmentManager.fragments.filterIsInstance<OrderListFragment>()
            // All five tab lists must exist, each either with data or with its view created,
            // before any of them is read.
            lists.size == 5 && lists.all { it.myOrderAdapter.data.isNotEmpty() || it.view != null }
        }
        val all = lists.first { it.orderType.code == 0 }
        val pending = lists.first { it.orderType.code == 2 }
        waitUntil { all.myOrderAdapter.data.size >= 5 && pending.myOrderAdapter.data.isNotEmpty() }
        // The code 2 list holds only orders in status "待确认".
        assertTrue(pending.myOrderAdapter.data.all { it.orderStatus == "待确认" })
        val before = pending.myOrderAdapter.data.size
        val order = pending.myOrderAdapter.getItem(0)

        val row = pending.bind.rvOrderList.row(0)
        row.findViewById<android.view.View>(R.id.ll_call_phone).performClick()
        // The call button starts an intent whose data is tel: followed by the order's moblie
        // field.
        assertEquals("tel:${order.moblie}", app.nextStartedActivity.data.toString())
        row.findViewById<TextView>(R.id.bt_1).performClick()
        dialog<LayoutDialogAlertBinding>(main, "OrderListFragmentorderList").btnNext.performClick()
        waitUntil {
            // Cancelling from the code 2 list removes the order there, and the code 0 list shows
            // the same orderId as "已取消".
            ShadowToast.getTextOfLatestToast() == "订单已取消" && pending.myOrderAdapter.data.size == before - 1 &&
                all.myOrderAdapter.data.any { it.orderId == order.orderId && it.orderStatus == "已取消" }
        }

        // Cancelling the same order again through the presenter is refused with the status-changed
        // toast.
        pending.presenter.cancelOrder(order.orderId, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单状态已变更，无法操作" }
    }

    @Test
    fun orderDetailConfirmsAndPreviewsTheStore() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java)
            .putExtra("orderId", 105L).putExtra("orderStatus", "待确认")
        val detail = launch(OrderDetailActivity::class.java, intent)
        waitUntil { detail.bind.tvOrderNo.text.contains("ORD105") }
        assertEquals("王五", detail.bind.tvName.text.toString())
        // Confirming from the detail shows the confirmed toast and hides the bottom bar.
        detail.bind.bt2.performClick()
        dialog<LayoutDialogAlertBinding>(detail, "OrderDetailActivityorder").btnNext.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "订单已确认" && detail.bind.rlBottom.visibility != android.view.View.VISIBLE }

        detail.bind.rlObtainAddress.performClick()
        val next = nextActivity { it.component?.className == MapPreviewActivity::class.java.name }
        val preview = launch(MapPreviewActivity::class.java, next)
        assertEquals("深圳北站店", preview.bind.title.tvTitle.text.toString())
        val marker = preview.bind.mapView.map.overlays[0] as MarkerOptions
        // The first overlay is the store marker, and the map is centred on the same latitude of
        // 22.61.
        assertEquals(22.61, marker.position.latitude, 1e-6)
        assertEquals(22.61, preview.bind.mapView.map.mapStatus.target.latitude, 1e-6)

        preview.bind.llAddress.performClick()
        // With no map app installed, tapping the address only shows a toast and no mapSelect
        // dialog.
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先安装高德地图、百度地图或腾讯地图" && preview.supportFragmentManager.findFragmentByTag("mapSelect") == null }
        shadowOf(preview.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        preview.bind.llAddress.performClick()
        val maps = dialog<LayoutDialogSelectMapBinding>(preview, "mapSelect")
        // Only com.autonavi.minimap is installed, so the selection dialog hides the tvBaidu entry.
        assertEquals(View.GONE, maps.tvBaidu.visibility)
        maps.tvAMap.performClick()
        val route = app.nextStartedActivity
        assertEquals("com.autonavi.minimap", route.`package`)
        // The started intent targets the installed package and carries the destination latitude in
        // its dlat query parameter, checked within 1e-4.
        assertEquals(22.6039, route.data!!.getQueryParameter("dlat")!!.toDouble(), 1e-4)
    }
}
