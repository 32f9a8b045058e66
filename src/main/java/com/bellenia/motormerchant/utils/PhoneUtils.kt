/*
 * Opens the phone dialer with a number filled in. ACTION_DIAL shows the number but does not place
 * the call.
 */
package com.bellenia.motormerchant.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView

class PhoneUtils {
    companion object {
        fun call(context: Context, phoneNumber: String?) {
            val uri = Uri.parse(WebView.SCHEME_TEL + Uri.encode(phoneNumber))
            val intent: Intent = Intent(Intent.ACTION_DIAL, uri)
            // This flag lets the dialer start from a context that is not an Activity, such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
