/*
 * Ties a SmartRefreshLayout's refresh and load-more indicators to the lifetime of a Flowable, and
 * formats a Double as a number string in the default locale.
 */
package com.bellenia.motormerchant.utils

import android.os.Handler
import android.os.Looper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import io.reactivex.Flowable
import java.text.NumberFormat

fun <K> Flowable<K>.withRefresh(refreshLayout: SmartRefreshLayout, withoutAnimation: Boolean = false): Flowable<K> {
    return this.doOnSubscribe {
        Handler(Looper.getMainLooper()).post {
            if (!withoutAnimation) {
                // The animation starts only when the layout is idle, so a pull that is already
                // running is not restarted.
                if (refreshLayout.state == RefreshState.None) {
                    refreshLayout.autoRefreshAnimationOnly()
                }
            }
        }
    }.doOnTerminate {
        Handler(Looper.getMainLooper()).post {
            // Runs on completion or error. When the layout is neither refreshing nor loading, both
            // finish calls are made so that whichever state it holds is cleared.
            when(refreshLayout.state) {
                RefreshState.Refreshing -> {
                    refreshLayout.finishRefresh()
                }
                RefreshState.Loading -> {
                    refreshLayout.finishLoadMore()
                }
                else -> {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }
}

fun Double.formatMoney(): String {
    // Uses the default locale's grouping and decimal rules, so 1234.5 becomes "1,234.5" under a US
    // locale.
    return NumberFormat.getInstance().format(this)
}

/**
 * The JVM name is changed because the extension above also compiles to a static
 * formatMoney(double) in the same class.
 */
@JvmName("formatMoneyOf")
fun formatMoney(money: Double): String = money.formatMoney()
