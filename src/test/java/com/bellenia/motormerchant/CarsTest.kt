/*
 * Covers car management for a logged-in user with a digital key. It adds a car by VIN, waits for
 * the car's key and times out, shares a key with an end time, locks and updates that key from the
 * car's details, and deletes the car from the list. Before each test, setup runs login,
 * openDigitalKey and keyService in that order. Results are read from toasts, dialog fragments
 * found by tag, the tab titles of the car screen, and the car list fetched straight from the
 * server through CarApi.
 */
package com.bellenia.motormerchant

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.motormerchant.databinding.ItemCarKeyBinding
import com.bellenia.motormerchant.databinding.LayoutAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogAlertBinding
import com.bellenia.motormerchant.databinding.LayoutDialogTimePickerBinding
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.bean.response.CarDkListResponse
import com.bellenia.motormerchant.view.activity.AddCarActivity
import com.bellenia.motormerchant.view.activity.CarDetailsActivity
import com.bellenia.motormerchant.view.activity.CarKeyShareActivity
import com.bellenia.motormerchant.view.activity.MainActivity
import com.bellenia.motormerchant.view.dialog.DialogTimePickerFactory
import com.bellenia.motormerchant.view.fragment.CarListFragment
import com.bellenia.digkey.model.dagger.NetModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CarsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        login()
        openDigitalKey()
        keyService()
    }

    /** Enters the VIN on the add-car screen; with confirm, goes on to the car's key once the car is found. */
    private fun addCar(vin: String, confirm: Boolean = true): AddCarActivity {
        val activity = launch(AddCarActivity::class.java)
        // Waits until no fragment whose tag ends in "progress" remains, so the VIN is typed only
        // after the screen's first loading is over.
        waitUntil { activity.supportFragmentManager.fragments.none { it.tag?.endsWith("progress") == true } }
        activity.bind.etVin.setText(vin)
        activity.bind.btnNext.performClick()
        if (confirm) {
            // Step 1 is reached only once the VIN is accepted. The second click on the same button
            // then goes on to the key.
            waitUntil { activity.step() == 1 }
            activity.bind.btnNext.performClick()
        }
        return activity
    }

    /** Picks the end time on the wheel picker, the given number of days after the earliest it allows (-1: the last day, at 0:00). */
    private fun pickEndTime(share: CarKeyShareActivity, days: Int): Date {
        share.bind.tvEndTime.performClick()
        val picker = dialog<LayoutDialogTimePickerBinding>(share, "timePicker")
        // days indexes the day wheel from its first item, so 3 selects the fourth item. For -1,
        // the last item is selected and the hour and minute wheels are set to their first items.
        // The date returned is the one the activity stored in endDate.
        if (days >= 0) picker.wheelDay.currentItem = days
        else picker.apply { wheelDay.currentItem = wheelDay.adapter.itemsCount - 1; wheelHour.currentItem = 0; wheelMinute.currentItem = 0 }
        picker.tvNext.performClick()
        return share.endDate!!
    }

    /**
     * Collects the text of every TextView under the view, depth first. A view that is neither a
     * TextView nor a ViewGroup yields nothing. A container holding the tab titles "全部(3)" and
     * another title yields both strings in order.
     */
    private fun tabs(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { tabs((view as ViewGroup).getChildAt(it)) }

    /**
     * Reads the car list straight from the server, so assertions do not depend on what the screens
     * have refreshed.
     */
    private fun cars(): List<CarDkListResponse> = CarApi(NetModule.provideRetrofit()).carDkList(null).await().data

    @Test
    fun addACar() {
        // "LBV1111" has 7 characters, so the 17-character check rejects it before any lookup.
        addCar("LBV1111", false)
        assertEquals("请输入17位车架号", ShadowToast.getTextOfLatestToast())
        // This VIN has 17 characters but is unknown, so the failure shows as the addCarError alert
        // instead of a toast.
        val unknown = addCar("LBV00000000000000", false)
        assertEquals("车辆不存在", dialog<LayoutAlertBinding>(unknown, "addCarError").tvMessage.text.toString())

        val activity = addCar("LBV11111111111111")
        assertEquals("小牛 N1", activity.bind.tvCarName.text.toString())
        waitUntil { activity.supportFragmentManager.findFragmentByTag("AddCarActivitysuccess") != null }
        assertEquals("dev-001", CacheManager.dkDeviceId.get())
        // Both the cached device id and the server's record for this VIN hold "dev-001" after the
        // success dialog.
        assertEquals("dev-001", cars().first { it.vin == "LBV11111111111111" }.guid)
    }

    @Test
    fun noKeyWithinTheTimeout() {
        // A dkUserId carrying the current time is new on every run, and the key is opened again
        // for it before adding the car.
        CacheManager.dkUserId.put("dk-quiet-${Date().time}")
        openDigitalKey()
        val activity = addCar("LBV22222222222222")
        waitUntil { activity.supportFragmentManager.findFragmentByTag("AddCarActivityprogressWaitMqtt") != null }
        // idleFor moves the main looper's clock ahead by 11 seconds. The wait-for-key progress
        // dialog must then give way to the timeout dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        waitUntil { activity.supportFragmentManager.findFragmentByTag("AddCarActivitytimeout") != null }

        val away = addCar("LBV22222222222222")
        waitUntil { away.supportFragmentManager.findFragmentByTag("AddCarActivityprogressWaitMqtt") != null }
        // The second run pauses and stops the screen during the wait, lets the 11 seconds pass,
        // then resumes it. The timeout dialog still has to appear.
        away.controller().pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        away.controller().start().resume()
        waitUntil { away.supportFragmentManager.findFragmentByTag("AddCarActivitytimeout") != null }
    }

    @Test
    fun shareLockAndDeleteACar() {
        // Opens a digital key for 13900000002, the account the key is shared with later, then
        // restores the customer's dkUserId so the rest of the test runs as the customer.
        val customer = CacheManager.dkUserId.get()
        CacheManager.dkUserId.put("dk-13900000002")
        openDigitalKey()
        CacheManager.dkUserId.put(customer)
        val main = launch(MainActivity::class.java)
        main.bind.llCar.performClick()
        val before = cars().size
        // The "全部(n)" tab title has to match the server's count before the car is added, and one
        // more after it.
        waitUntil { "全部($before)" in tabs(main.carFragment.bind.magicIndicator) }
        val added = addCar("LBV11111111111111")
        waitUntil { added.supportFragmentManager.findFragmentByTag("AddCarActivitysuccess") != null }
        val car = cars().first { it.guid == "dev-001" }
        waitUntil { "全部(${before + 1})" in tabs(main.carFragment.bind.magicIndicator) }

        val shareIntent = Intent(app, CarKeyShareActivity::class.java).putExtra("carInfo", car)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
        // The latest allowed end day is 60 days from now. Only the yyyy-MM-dd part is compared, so
        // the time of day on the picker does not matter.
        val latest = day.format(Date(Date().time + 60 * DialogTimePickerFactory.ONE_DAY_MILLISECOND))
        assertEquals(latest, day.format(pickEndTime(launch(CarKeyShareActivity::class.java, shareIntent), -1)))
        val share = launch(CarKeyShareActivity::class.java, shareIntent)
        share.bind.btnShare.performClick()
        // Sharing without an end time is refused before the phone number is checked.
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast())
        pickEndTime(share, 3)
        share.bind.etPhoneNumber.setText("13900000009")
        share.bind.btnShare.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "该账号不存在" }
        // 13900000009 was never given a key and is rejected. 13900000002 had its key opened at the
        // start of this test and succeeds.
        share.bind.etPhoneNumber.setText("13900000002")
        share.bind.btnShare.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "分享成功" }

        val details = launch(CarDetailsActivity::class.java, Intent(app, CarDetailsActivity::class.java).putExtra("carInfo", car))
        val keys = details.bind.recyclerView
        waitUntil { keys.adapter!!.itemCount > 0 }
        // Tapping the status of the first key row locks it. Both the toast and the row's new text
        // "已锁定" are awaited.
        ItemCarKeyBinding.bind(keys.row(0)).tvStatus.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" }
        waitUntil { ItemCarKeyBinding.bind(keys.row(0)).tvStatus.text == "已锁定" }

        ItemCarKeyBinding.bind(keys.row(0)).tvUpdate.performClick()
        // The update button starts a share screen whose intent carries keyInfo. Launching that
        // intent gives the update title and a new end date five day-items in.
        val update = launch(CarKeyShareActivity::class.java, nextActivity { it.hasExtra("keyInfo") })
        assertEquals("更新钥匙", update.bind.title.tvTitle.text.toString())
        val end = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(pickEndTime(update, 5))
        update.bind.btnShare.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "更新成功" }
        // The key row refreshes to show "至" followed by the new end date.
        waitUntil { ItemCarKeyBinding.bind(keys.row(0)).tvDateTime.text.contains("至 $end") }

        var list: CarListFragment? = null
        waitUntil {
            // The list fragment with type -1 is polled until it has rows, since it is created
            // inside the car screen's own child fragment manager.
            list = main.carFragment.childFragmentManager.fragments.filterIsInstance<CarListFragment>().firstOrNull { it.type() == -1 }
            (list?.bind?.recyclerView?.adapter?.itemCount ?: 0) > 0
        }
        val total = cars().size
        waitUntil { "全部($total)" in tabs(main.carFragment.bind.magicIndicator) }
        // deleteCar is called directly with "12" and the car's dkId. The server refuses it with
        // the rented-out toast, and the car stays.
        list!!.presenter.deleteCar("12", car.dkId!!)
        waitUntil { ShadowToast.getTextOfLatestToast() == "车辆出租中，暂不能删除" }
        val rows = list!!.bind.recyclerView
        // A long press on the car's own row opens the delete dialog in the list's child fragment
        // manager. Confirming it removes the car.
        rows.row((rows.adapter as CarListFragment.CarAdapter).data.indexOfFirst { it.dkId == car.dkId }).performLongClick()
        dialog<LayoutDialogAlertBinding>(list!!.childFragmentManager, "CarListFragmentdelete").btnNext.performClick()
        // The "全部" count drops from total to total - 1, and the server's list no longer holds the
        // car's dkId.
        waitUntil { ShadowToast.getTextOfLatestToast() == "操作成功" && "全部(${total - 1})" in tabs(main.carFragment.bind.magicIndicator) }
        waitUntil { cars().none { it.dkId == car.dkId } }
        // The backend has to have received a message whose type field is 306.
        assertNotNull(TestServers.backend.received.firstOrNull { it["type"]?.asInt == 306 })
    }
}
