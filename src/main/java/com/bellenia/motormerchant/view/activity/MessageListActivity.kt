/*
 * Shows a ViewPager2 of message-list fragments under a MagicIndicator tab strip, both driven by
 * the types list. Its size sets the tab and page counts, each label names a tab, and each number
 * becomes the "type" argument of its page's fragment. Unread counts are fetched from UserApi into
 * unread, and notifying the navigator rebuilds the tab titles so each badge is added or dropped to
 * match the new count. Tab clicks move the pager, and pager scrolls and selections are passed to
 * the indicator so the two stay in step.
 */
package com.bellenia.motormerchant.view.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.config.ARouterPath
import com.bellenia.motormerchant.databinding.ActivityMessageListBinding
import com.bellenia.motormerchant.databinding.SimpleCountBadgeLayoutBinding
import com.bellenia.motormerchant.model.api.UserApi
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.widget.MyColorTransitionPagerTitleView
import com.bellenia.motormerchant.widget.MyLinePagerIndicator
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import javax.inject.Inject

/**
 * The messages, one tab per type, each tab badged while it has unread messages; the badges
 * refresh whenever OB_KEY_REFRESH_COUNT is posted.
 */
class MessageListActivity : BaseActivity<ActivityMessageListBinding>() {

    companion object {
        const val OB_KEY_REFRESH_COUNT = "messageRefreshCount"
    }

    @Inject
    lateinit var userApi: UserApi

    /**
     * refreshCount writes the system count into index 0 and the order count into index 1, so the
     * order of these pairs must match those indices.
     */
    private val types = listOf("系统消息" to 1, "订单消息" to 2)
    /**
     * One unread count per tab, zero until the first successful fetch, so no badge shows before
     * then.
     */
    private val unread = IntArray(types.size)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component fills userApi here, before refreshCount uses it; reading the lateinit
        // property before this would throw.
        DaggerAppComponent.create().inject(this)
        super.onCreate(savedInstanceState)
        // With the activity as lifecycle owner, the observer only gets posts while the activity is
        // active and is removed when it is destroyed.
        LiveEventBus.get<Unit>(OB_KEY_REFRESH_COUNT).observe(this, Observer { refreshCount() })
        // Fetches once at start; later fetches come only from posted events.
        refreshCount()
    }

    override fun initView() {
        bind.title.ibClose.setOnClickListener { finish() }
        bind.title.tvTitle.text = "消息"
        bind.magicIndicator.navigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = types.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                    BadgePagerTitleView(context).apply {
                        innerPagerTitleView = MyColorTransitionPagerTitleView(context).apply {
                            text = types[index].first
                            normalColor = getColor(R.color.text_color)
                            selectedColor = getColor(R.color.colorPrimary)
                            setOnClickListener { bind.viewPager.currentItem = index }
                        }
                        // Keeps the badge when its tab is selected, so only a new count of zero
                        // removes it.
                        isAutoCancelBadge = false
                        // A positive count shows the badge layout, and zero or less leaves no
                        // badge view. Example: unread = [3, 0] badges only the first tab.
                        badgeView = if (unread[index] > 0)
                            SimpleCountBadgeLayoutBinding.inflate(LayoutInflater.from(context)).root else null
                    }

                override fun getIndicator(context: Context): IPagerIndicator = MyLinePagerIndicator(context).apply {
                    lineHeight = 3.dp.toFloat()
                    roundRadius = 3.dp.toFloat()
                    setBackgroundColor(Color.TRANSPARENT)
                    setGradientColors(getColor(R.color.colorPrimary), getColor(R.color.colorPrimaryVariant))
                }
            }
        }
        // Each page is a new fragment built through ARouter with its type number; position 1 gets
        // type 2.
        bind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = types.size

            override fun createFragment(position: Int): Fragment =
                ARouter.getInstance().build(ARouterPath.Fragment.MESSAGE_LIST_FRAGMENT)
                    .withInt("type", types[position].second)
                    .navigation() as Fragment
        }
        // Passes the pager's scroll offsets and selection to the indicator so its line and title
        // colours follow swipes; tab clicks act the other way, through currentItem.
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                bind.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                bind.magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * On success, copies the system and order counts and notifies the navigator, which rebuilds
     * the title views through getTitleView so the badges match. A reply without success, or an
     * error, leaves the old counts and badges in place; errors are only printed.
     */
    private fun refreshCount() {
        add(userApi.messageUnreadCount().subscribe({
            if (it.success) {
                unread[0] = it.data.system
                unread[1] = it.data.order
                bind.magicIndicator.navigator.notifyDataSetChanged()
            }
        }, { it.printStackTrace() }))
    }
}
