package com.bellenia.digkey.model.convert

import com.bellenia.digkey.exception.BaseException
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 *
 * Converts the response body; when it can't be read as T, throws a
 * BaseException carrying the response's code and message.
 */
class MyGsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {

        // The body stream can be read only once, so it is parsed into a tree that the fallback
        // reads again.
        val json = value.use { JsonParser.parseReader(it.charStream()).asJsonObject }

        try {
            return adapter.fromJsonTree(json)
        }catch(e: Exception){
            // The fallback reads code as an int and message (or msg) as a string from the same
            // tree; a missing code reads as -1.
            val code = json["code"]?.asInt ?: -1
            val msg = (json["message"] ?: json["msg"])?.asString ?: ""
            throw BaseException(code,msg,json)
        }finally {
            // The body is released whether parsing succeeds or throws.
            value.close()
        }

    }
}
