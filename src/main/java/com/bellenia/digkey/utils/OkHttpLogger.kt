/*
 * Serves as the logger for OkHttp's HttpLoggingInterceptor; log has an empty body, so the messages
 * passed to it are not written anywhere.
 */
package com.bellenia.digkey.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.logging.HttpLoggingInterceptor

class OkHttpLogger(val tag: String, val gson: Gson = GsonBuilder().setPrettyPrinting().serializeNulls().create()) : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
    }
}
