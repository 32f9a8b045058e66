package com.bellenia.digkey.model.convert

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Make the method can be executed synchronously
 */
class SynchronousCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<Any, Any>? {
        // Return types naming retrofit2.Call are left to other factories by returning null.
        return if (!returnType.toString().contains("retrofit2.Call")) {
            object : CallAdapter<Any, Any> {
                override fun responseType(): Type {
                    return returnType
                }

                override fun adapt(call: Call<Any>): Any? {
                    // This blocks the calling thread until the request finishes; an unsuccessful
                    // HTTP response yields a null body, and a failure reaches the caller as its
                    // exception.
                    return call.execute().body()
                }

            }
        } else {
            null
        }
    }

    companion object {
        fun create(): CallAdapter.Factory {
            return SynchronousCallAdapterFactory()
        }
    }
}
