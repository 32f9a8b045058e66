/*
 * Adapts the SDK's DKCallBack for the app. Both callbacks move onto the main thread through a
 * Handler on the main looper and post an Int on the LiveEventBus channel "FixDKCallBack".
 * Observers get 0 for a cancel or a success, -1 for a failed result and the raw status otherwise.
 * On success the result string goes to consumer; on failure a toast shows the text that
 * AuthResultCode gives for the code.
 */
package com.bellenia.digkey.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bridalin.sdk.dkey.callback.DKCallBack
import com.bridalin.sdk.dkey.constants.AuthCode
import com.jeremyliao.liveeventbus.LiveEventBus

class FixDKCallBack (
    val context: Context,
    val consumer : (String) -> Unit
        ) : DKCallBack{
    override fun onStatus(status: Int) {
        Handler(Looper.getMainLooper()).post {
            if (status == AuthCode.RESULT_CANCELED) {
                LiveEventBus.get<Int>("FixDKCallBack").post(0)
            }else  {
                LiveEventBus.get<Int>("FixDKCallBack").post(status)
            }
        }
    }



    override fun onResult(code: Int, result: String?, extra: Int) {
        Handler(Looper.getMainLooper()).post {
            if (code == AuthCode.RESULT_SUCCESS) {
                LiveEventBus.get<Int>("FixDKCallBack").post(0)
                consumer(result!!)
            } else {
                LiveEventBus.get<Int>("FixDKCallBack").post(-1)
                showToast(context, AuthResultCode.processResultCode(code))
            }
        }
    }

}
