@file:JvmName("OnNetErrorToastKt")

package com.bellenia.digkey.utils

import android.content.Context
import android.widget.Toast

var toast: Toast? = null

fun showToast(context: Context, message: String, time: Int = Toast.LENGTH_SHORT): Toast {
    // Cancelling the shared previous toast keeps only the newest message on screen. It is made
    // with the application context, so the shared reference keeps no screen alive.
    toast?.cancel()
    toast = Toast.makeText(context.applicationContext, message, time)
    toast?.show()
    return toast!!
}
