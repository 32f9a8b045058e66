/*
 * A Retrofit converter factory that shares one Gson between both directions. Responses go through
 * MyGsonResponseBodyConverter with the adapter Gson picks for the declared type, and requests
 * reuse the stock GsonConverterFactory's converter.
 */
package com.bellenia.digkey.model.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Bodies are read by MyGsonResponseBodyConverter and written as JSON by Gson.
 */
class MyGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * The adapter is looked up for the declared type each time Retrofit asks for a converter.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
        MyGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    /**
     * A new GsonConverterFactory wraps the same Gson on each call, so request bodies follow the
     * same Gson settings as responses.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? =
        GsonConverterFactory.create(gson).requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    companion object {
        // Builds the factory around a Gson with default settings.
        fun create() = MyGsonConverterFactory(Gson())
    }
}
