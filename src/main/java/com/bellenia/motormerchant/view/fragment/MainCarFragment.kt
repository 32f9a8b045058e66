/*
 * Shows a three-tab car list screen in which a MagicIndicator tab strip and a ViewPager2 are both
 * sized from titles, and each page is a routed list fragment that receives its tab's type code.
 * Tab labels append counts held in statistics, which are filled from carApi.dkStatistics() and
 * redrawn by notifying the navigator. The indicator follows the pager through a page-change
 * callback, and tapping a title moves the pager. Counts are fetched again whenever
 * CarListFragment.refreshStatistics emits while logged in, and zeroed otherwise.
 */
package com.bellenia.motormerchant.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseFragment
import com.bellenia.motormerchant.databinding.FragmentMainCarBinding
import com.bellenia.motormerchant.model.api.CarApi
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.model.dagger.DaggerAppComponent
import com.bellenia.motormerchant.view.dialog.DialogAlertFactory
import com.bellenia.motormerchant.widget.MyLinePagerIndicator
import javax.inject.Inject
import kotlin.Pair
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MainCarFragment : BaseFragment<FragmentMainCarBinding>() {
    //[title  type]
    val titles = arrayListOf(Pair("全部", -1), Pair("在异店", 1), Pair("已租", 2))
    /**
     * Counts start at zero, so labels read "(0)" until the first successful response;
     * statistics[i] belongs to titles[i].
     */
    val statistics = IntArray(3){ 0 }

    @Inject
    lateinit var carApi: CarApi

    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState)

        // Dagger fills carApi here; this must happen before onViewCreated calls getStatistics, or
        // the lateinit access throws.
        DaggerAppComponent.create().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)

                val simplePagerTitleView: SimplePagerTitleView = ColorTransitionPagerTitleView(context)
                // Text is built once per title view, e.g. statistics[1] = 5 gives the second label
                // with "(5)"; new counts appear only after the navigator is notified.
                simplePagerTitleView.text = titles[index].first + "(${statistics[index]})"
                simplePagerTitleView.normalColor = resources.getColor(R.color.text_color)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.colorPrimary)
                // The pager callback below then moves the indicator, so a click needs no direct
                // indicator update.
                simplePagerTitleView.setOnClickListener { bind.viewPager.setCurrentItem(index) }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView

                // With auto-cancel off, a badge is not removed when its tab is selected.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return MyLinePagerIndicator(context).apply {
                    setMode(LinePagerIndicator.MODE_EXACTLY)
                    lineHeight = 3.dp.toFloat()
                    lineWidth = 40.dp.toFloat()
                    setBackgroundColor(resources.getColor(R.color.foreground))
                    roundRadius = 3.dp.toFloat()
                    setGradientColors(
                        resources.getColor(R.color.colorPrimary),
                        resources.getColor(R.color.colorPrimaryVariant))

                }
            }
        }

        // Adjust mode spreads the three titles across the full strip width.
        commonNavigator.isAdjustMode = true

        bind.magicIndicator.navigator = commonNavigator
        // Page events are forwarded by hand so the indicator tracks swipes and programmatic page
        // changes.
        bind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                bind.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                bind.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                bind.magicIndicator.onPageSelected(position)
            }
        })
        // Pages are created from titles, so adding a pair adds both a tab and a page.
        bind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return titles.size
            }

            override fun createFragment(position: Int): Fragment {
                // The type comes from the pair's second value, e.g. position 0 passes -1 and
                // position 2 passes 2.
                return ARouter.getInstance().build("/app/fragment/main/car/list")
                    .withInt("type", titles[position].second)
                    .navigation() as Fragment
            }
        }

        bind.ibMessage.setOnClickListener {
            ARouter.getInstance().build("/app/activity/auth/message").navigation()
        }

        bind.ibAdd.setOnClickListener {
            // A confirmation dialog opens the add-car route only when its next button is pressed;
            // the tag is the class name plus "add".
            DialogAlertFactory(requireContext()).onNext { dialog, i ->
                ARouter.getInstance().build("/app/activity/auth/car/add").navigation()
            }.create().bind{
                binding.tvTitle.text = "新增车辆"
                binding.tvMessage.text = "确定以车主身份添加车辆吗？添加车辆后可以分享钥匙给租客使用车辆。"
                binding.btnNext.text = "立即新增"
            }.show(childFragmentManager, "${javaClass.simpleName}add")
        }

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed.
        CarListFragment.refreshStatistics.observe(viewLifecycleOwner) {
            if (AppCache.isLogin()) {
                getStatistics()
            } else {
                setStatisticsZero()
            }
        }

        // The first fetch runs without checking login state.
        getStatistics()
    }

    fun getStatistics() {
        add(carApi
            .dkStatistics()
            .subscribe({
                // Only a successful response updates counts; a failed one leaves the previous
                // values, and errors are just printed.
                if (it.success) {
                    it.data.apply {
                        // The response fields map to tabs by position: total to index 0,
                        // differentStores to 1, rented to 2.
                        statistics[0] = total
                        statistics[1] = differentStores
                        statistics[2] = rented
                    }
                    bind.magicIndicator.navigator.notifyDataSetChanged()
                }
            }) {
                it.printStackTrace()
            })
    }


    fun setStatisticsZero() {
        // Zeroing in place keeps the array the title views read from.
        for (i in statistics.indices) {
            statistics[i] = 0
        }
        bind.magicIndicator.navigator.notifyDataSetChanged()
    }
}
