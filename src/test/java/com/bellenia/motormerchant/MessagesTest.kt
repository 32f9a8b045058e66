/*
 * Checks the message list. Unread markers and the first tab's badge clear as messages are opened,
 * and deletes shrink the list. A delete for another merchant's message is refused, and the list
 * ends on the empty view. The fragment and its badges are polled until the server data has
 * arrived.
 */
package com.bellenia.motormerchant

import android.view.View
import com.bellenia.motormerchant.databinding.ItemMessageBinding
import com.bellenia.motormerchant.view.activity.MessageListActivity
import com.bellenia.motormerchant.view.fragment.MessageListFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @After
    fun close() = closeActivities()

    @Before
    fun start() {
        TestServers.backend
        login()
    }

    @Test
    fun readAndDeleteMessagesWithBadges() {
        val activity = launch(MessageListActivity::class.java)
        val navigator = activity.bind.magicIndicator.navigator as CommonNavigator
        // Takes the navigator's last child as the container of tab titles and reads the badge of
        // the tab-th title; a null badgeView means no badge is shown.
        fun badge(tab: Int) = ((navigator.getChildAt(navigator.childCount - 1) as android.view.ViewGroup).getChildAt(tab) as BadgePagerTitleView).badgeView
        lateinit var list: MessageListFragment
        waitUntil {
            // Returns false until the list fragment exists, then waits for two rows and a badge on
            // the first tab.
            list = activity.supportFragmentManager.fragments.filterIsInstance<MessageListFragment>().firstOrNull() ?: return@waitUntil false
            list.view != null && list.bind.recyclerView.adapter!!.itemCount == 2 && badge(0) != null
        }
        val recycler = list.bind.recyclerView
        fun row(i: Int) = ItemMessageBinding.bind(recycler.row(i))
        assertEquals(View.VISIBLE, row(0).vNewer.visibility)
        row(0).rlContent.performClick()
        waitUntil { row(0).vNewer.visibility == View.INVISIBLE }
        assertNotNull(list.childFragmentManager.findFragmentByTag("MessageListFragmentdetails"))
        row(1).rlContent.performClick()
        // The badge goes only once both rows are read, not after the first one.
        waitUntil { row(1).vNewer.visibility == View.INVISIBLE && badge(0) == null }

        row(0).tvDelete.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" && recycler.adapter!!.itemCount == 1 }
        // Deletes "m4" directly through the presenter. The server answers that the message does
        // not exist, and the list keeps its row.
        list.presenter.messageDelete("m4") // the second merchant's
        waitUntil { ShadowToast.getTextOfLatestToast() == "消息不存在" }
        row(0).tvDelete.performClick()
        // Deleting the last row leaves no items and shows the empty view.
        waitUntil { recycler.adapter!!.itemCount == 0 && list.bind.empty.root.visibility == View.VISIBLE }
    }
}
