/*
 * Hosts the three main tabs (order, car, mine) as fragments stacked in one container, showing one
 * at a time. initFragments finds or creates the fragments by tag and hides them all, then hands
 * the chosen tab to changeIndex. changeIndex updates the bottom-bar colours and the status bar,
 * then switchFragment shows only the matching fragment. The field index holds the current tab
 * between these calls and is saved across recreation. While the activity is alive, a login check
 * on each dkToken change binds or unbinds the MQTT service.
 */
package com.bellenia.motormerchant.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.bellenia.digkey.DigKeyHelper
import com.bellenia.digkey.model.api.netToMain
import com.bellenia.digkey.model.cache.CacheManager
import com.bellenia.digkey.service.MyMQTTService
import com.bellenia.motormerchant.R
import com.bellenia.motormerchant.base.BaseActivity
import com.bellenia.motormerchant.databinding.ActivityMainBinding
import com.bellenia.motormerchant.model.cache.AppCache
import com.bellenia.motormerchant.utils.MyMQTTHolder
import com.bellenia.motormerchant.view.fragment.MainCarFragment
import com.bellenia.motormerchant.view.fragment.MainMineFragment
import com.bellenia.motormerchant.view.fragment.MainOrderFragment
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.Observer

class MainActivity : BaseActivity<ActivityMainBinding>() {

    lateinit var orderFragment: MainOrderFragment
    lateinit var carFragment: MainCarFragment
    lateinit var mineFragment: MainMineFragment
    /**
     * Selected tab: 0 order, 1 car, 2 mine; -1 means nothing selected yet, so the next changeIndex
     * call always passes its equality guard.
     */
    var index:Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).apply {
            navigationBarColor(R.color.foreground)
            init()
        }

        // Reset before initFragments so that the changeIndex call inside it is not skipped by the
        // newIndex == index guard.
        index = -1
        initFragments(savedInstanceState)

        observeMqttService()

        //检查dk是否已经注册
        val disposable = DigKeyHelper.checkDigKeyIsRegistered()
            .netToMain()
            .subscribe({

            }, {
                it.printStackTrace()
            })
        add(disposable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in initFragments as the tab to reselect; a missing key falls back to 0.
        outState.putInt("index", index)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Same reset as in onCreate, so the restored index is applied even if it matches the value
        // left from onCreate.
        index = -1
        initFragments(savedInstanceState)
    }

    /**
     * Each tag is looked up first so fragments the FragmentManager restored are reused, not
     * duplicated; on a later call, such as the one from changeIndex, all three are found and
     * nothing is created.
     */
    fun initFragments(savedInstanceState: Bundle?, defaultIndex:Int = 0) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        if (supportFragmentManager.findFragmentByTag("order") == null) {
            orderFragment = ARouter.getInstance().build("/app/fragment/main/order").navigation() as MainOrderFragment
            fragmentTransaction.add(R.id.frameLayout, orderFragment, "order")
        } else {
            orderFragment = supportFragmentManager.findFragmentByTag("order") as MainOrderFragment
        }

        if (supportFragmentManager.findFragmentByTag("car") == null) {
            carFragment = ARouter.getInstance().build("/app/fragment/main/car").navigation() as MainCarFragment
            fragmentTransaction.add(R.id.frameLayout, carFragment, "car")
        } else {
            carFragment = supportFragmentManager.findFragmentByTag("car") as MainCarFragment
        }

        if (supportFragmentManager.findFragmentByTag("mine") == null) {
            mineFragment = ARouter.getInstance().build("/app/fragment/main/mine").navigation() as MainMineFragment
            fragmentTransaction.add(R.id.frameLayout, mineFragment, "mine")
        } else {
            mineFragment = supportFragmentManager.findFragmentByTag("mine") as MainMineFragment
        }

        // commitNow applies the adds synchronously, so the fragments are attached before
        // changeIndex and switchFragment work on them.
        fragmentTransaction.hide(orderFragment).hide(carFragment).hide(mineFragment).commitNow()


        if (savedInstanceState != null) {
            //恢复保存的选中项
            changeIndex(savedInstanceState.getInt("index", 0))
        } else {
            changeIndex(defaultIndex)
        }
    }

    override fun initView() {
        initNavigation()
    }

    fun initNavigation() {
        bind.llOrder.setOnClickListener {
            changeIndex(0)
        }
        bind.llCar.setOnClickListener {
            changeIndex(1)
        }
        bind.llMine.setOnClickListener {
            changeIndex(2)
        }
    }

    /**
     * Calling this with the current index does nothing; an index outside 0..2 highlights no tab
     * and switchFragment falls back to the order fragment.
     */
    fun changeIndex(newIndex: Int) {
        if (newIndex == index) {
            return
        }
        index = newIndex

        //建立默认状态和按下状态的颜色状态
        val colorStateList = ColorStateList.valueOf(getColor(R.color.text_color_hint))
        val colorStateListPressed = ColorStateList.valueOf(getColor(R.color.colorPrimary))

        //恢复未按下状态
        bind.ivOrder.imageTintList = colorStateList
        bind.tvOrder.setTextColor(getColor(R.color.text_color_hint))

        bind.ivCar.imageTintList = colorStateList
        bind.tvCar.setTextColor(getColor(R.color.text_color_hint))

        bind.ivMine.imageTintList = colorStateList
        bind.tvMine.setTextColor(getColor(R.color.text_color_hint))

        when (index) {
            0 -> {
                //订单
                bind.ivOrder.imageTintList = colorStateListPressed
                bind.tvOrder.setTextColor(getColor(R.color.colorPrimary))
            }
            1 -> {
                //车机
                bind.ivCar.imageTintList = colorStateListPressed
                bind.tvCar.setTextColor(getColor(R.color.colorPrimary))
            }
            2 -> {
                //个人
                bind.ivMine.imageTintList = colorStateListPressed
                bind.tvMine.setTextColor(getColor(R.color.colorPrimary))
            }
        }

        ImmersionBar.with(this).apply {
            // Only the mine tab uses statusBarColor; every other index uses foreground.
            if (index == 2) {
                statusBarColor(R.color.statusBarColor)
            } else {
                statusBarColor(R.color.foreground)
            }
            init()
        }

        // index is already newIndex here, so the changeIndex call made inside initFragments
        // returns at once instead of recursing.
        initFragments(null, index)

        //切换Fragment
        switchFragment()
    }

    /**
     * Uses commit, not commitNow, so the visibility change is applied asynchronously.
     */
    fun switchFragment() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        //首先全部隐藏
        fragmentTransaction.apply {
            hide(orderFragment)
            hide(carFragment)
            hide(mineFragment)
        }

        //显示需要显示的那个
        val show = when(index) {
            0 -> orderFragment
            1 -> carFragment
            2 -> mineFragment
            else -> orderFragment
        }
        fragmentTransaction.show(show)

        //提交事务
        fragmentTransaction.commit()
    }

    override fun onBackPressed() {
        //直接切换到后台，回到桌面
        moveTaskToBack(true)
    }

    private fun observeMqttService() {
        // The observer is tied to this activity's lifecycle and runs on each dkToken change, not
        // only at login or logout.
        CacheManager.dkToken.observe(this, Observer {
            //判断用户是否已经登陆
            if (AppCache.isLogin()) {
                //不为null，表示已经绑定
                if (MyMQTTHolder.myMQTTService == null) {
                    //绑定MyMQTTService
                    applicationContext.also {
                        val intent = Intent(it, MyMQTTService::class.java)
                        it.bindService(intent, MyMQTTHolder.conn, Context.BIND_AUTO_CREATE)
                    }
                }
            } else {
                if (MyMQTTHolder.myMQTTService != null) {
                    applicationContext.also {
                        //取消绑定
                        it.unbindService(MyMQTTHolder.conn)
                        // Cleared by hand so a later login sees null and binds again.
                        MyMQTTHolder.myMQTTService = null
                    }
                }
            }
        })
    }


}
