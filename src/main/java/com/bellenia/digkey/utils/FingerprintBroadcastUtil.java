/*
 * Sends two broadcasts around fingerprint identification: a status change carrying an int value,
 * and a cancel signal. Receivers must register for the matching action strings.
 */
package com.bellenia.digkey.utils;

import android.content.Context;
import android.content.Intent;

public class FingerprintBroadcastUtil {
    //指纹识别状态变化广播
    public static final String BROADCAST_FINGERPRINT_SENSOR_STATUS_ACTION = "FINGERPRINT_SENSOR_STATUS_ACTION";
    public static final String FINGERPRINT_SENSOR_STATUS_VALUE = "FINGERPRINT_SENSOR_STATUS_VALUE";
    public static final String FINGERPRINT_AUTH_CANCEL = "com.bridalin.dkey.ifaa.cancel";

    /**
     * 发送指纹识别状态变化广播
     *
     * @param context
     */
    public static void sendIdentifyStatusChangeMessage(Context context, int value) {
        Intent intent = new Intent(BROADCAST_FINGERPRINT_SENSOR_STATUS_ACTION);
        intent.putExtra(FINGERPRINT_SENSOR_STATUS_VALUE, value);
        // Setting the package limits delivery of the status change to receivers inside this same
        // app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送IFAA取消指纹授权
     *
     * @param context
     */
    public static void sendIFAAAuthCancel(Context context) {
        // No package is set here, so any receiver registered for this action can receive it.
        Intent intent = new Intent();
        intent.setAction(FINGERPRINT_AUTH_CANCEL);
        context.sendBroadcast(intent);
    }
}
