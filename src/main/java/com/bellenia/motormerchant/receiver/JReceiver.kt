/*
 * Subclasses the JPush message receiver without overriding anything.
 */
package com.bellenia.motormerchant.receiver

import cn.jpush.android.service.JPushMessageReceiver

class JReceiver : JPushMessageReceiver() {
}
