/*
 * Error consumer for RxJava network calls. It prints the stack trace, passes a BaseException
 * through unchanged and wraps any other Throwable as BaseException(-1, "网络错误").
 */
package com.bellenia.digkey.utils

import com.bellenia.digkey.exception.BaseException
import io.reactivex.functions.Consumer

open class OnNetError(val consumer: (BaseException) -> Unit) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        if (t is BaseException) consumer(t) else consumer(BaseException(-1, "网络错误"))
    }
}
