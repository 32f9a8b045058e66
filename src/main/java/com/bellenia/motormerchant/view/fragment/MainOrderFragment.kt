/*
 * Builds the order screen as a row of tabs over a ViewPager2, with one tab and one page per
 * MyOrderType constant. The tabs are a MagicIndicator CommonNavigator that is not attached to the
 * pager by a helper. Instead, tapping a title sets the pager's current item, and a page-change
 * callback forwards every scroll, selection and state change back to the indicator. Each page is
 * an order-list fragment looked up through ARouter and given its type's code, so the enum order
 * fixes both tab order and page order.
 */
package com.bellenia.motormerchant.view.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseFragment
import com.bellenia.motormerchant.databinding.FragmentMainOrderBinding
import com.bellenia.motormerchant.model.bean.MyOrderType
import com.bellenia.motormerchant.widget.MyColorTransitionPagerTitleView
import com.bellenia.motormerchant.widget.MyLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MainOrderFragment : BaseFragment<FragmentMainOrderBinding>() {

    /**
     * The declaration order of MyOrderType decides tab and page positions; index i in this list is
     * tab i and page i.
     */
    val types = MyOrderType.values().asList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind.magicIndicator.navigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Must equal the pager's item count, or titles and pages fall out of step.
                    return types.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return MyColorTransitionPagerTitleView(context).apply {
                        normalColor = Color.GRAY
                        selectedColor = Color.BLACK
                        text = types[index].tableTitle
                        textSize = 14f
                        selectedColor = this@MainOrderFragment.resources.getColor(R.color.colorPrimary)
                        normalColor = this@MainOrderFragment.resources.getColor(R.color.text_color)
                        // Tab clicks drive the pager; the indicator then moves through the
                        // callback below, not directly.
                        setOnClickListener { bind.vpOrderList.currentItem = index }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return MyLinePagerIndicator(context).apply {
                        // MODE_EXACTLY draws the line at the fixed lineWidth under each title
                        // instead of matching the title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineHeight = dp(3, Unit).toFloat()
                        lineWidth = dp(30, Unit).toFloat()
                        setBackgroundColor(this@MainOrderFragment.resources.getColor(R.color.foreground))
                        roundRadius = dp(3, Unit).toFloat()

                        setGradientColors(
                            this@MainOrderFragment.resources.getColor(R.color.colorPrimary),
                            this@MainOrderFragment.resources.getColor(R.color.colorPrimaryVariant)
                        )
                    }
                }

            }
            // Adjust mode spreads the titles across the navigator's width instead of letting them
            // scroll.
            isAdjustMode = true
        }

        // With the limit at the page count, all pages are kept alive once created, so switching
        // tabs does not rebuild their lists.
        bind.vpOrderList.offscreenPageLimit = types.size
        bind.vpOrderList.adapter = object :
            FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return types.size
            }

            override fun createFragment(position: Int): Fragment {
                // The route must resolve to a Fragment, or the cast fails at runtime. Each page
                // receives its type's code as the "code" extra.
                return ARouter.getInstance().build("/app/fragment/main/order-list")
                    .withInt("code", types[position].code)
                    .navigation() as Fragment
            }

        }

        // Without this forwarding, the indicator would stay on its first tab while swipes change
        // pages.
        bind.vpOrderList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                bind.magicIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                bind.magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                bind.magicIndicator.onPageScrollStateChanged(state)
            }
        })

        bind.ibMessage.setOnClickListener {
            //消息列表
            ARouter.getInstance().build("/app/activity/auth/message")
                .navigation()
        }
    }
}
