/*
 * Gives typed access to the event-bus channel keyed "refreshUserInfo", so that posters and
 * observers share one key and one Boolean payload type.
 */
package com.bellenia.motormerchant.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object LiveEvents {
    fun refreshUserInfo(): Observable<Boolean> {
        return LiveEventBus.get("refreshUserInfo")
    }
}
