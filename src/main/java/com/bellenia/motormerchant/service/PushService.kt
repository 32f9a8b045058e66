/*
 * Subclasses the JPush common service without overriding anything.
 */
package com.bellenia.motormerchant.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {
}
