/*
 * Lets Retrofit service methods return either Call<Result<T>> or Call<EmptyResult>. For
 * Call<Result<T>>, it gives Retrofit the payload type T to deserialize and wraps the call in
 * ResultCall. For Call<EmptyResult>, it requests a Unit body and wraps the call in
 * EmptyResultCall. Any other return type yields null, so Retrofit tries the next factory.
 */
package com.fenverex.timr.api.retrofit

import com.fenverex.timr.api.EmptyResult
import com.fenverex.timr.api.Result
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) return null

        val rawType = returnType.rawType

        if (rawType == Call::class.java) {
            val type = getParameterUpperBound(0, returnType)
            if (type is ParameterizedType) {
                val resultRawType = type.rawType
                if (resultRawType == Result::class.java) {
                    // For Call<Result<List<Item>>>, payloadType is List<Item>. That type is both
                    // the converter target and the type ResultCall checks for Optional.
                    val payloadType = getParameterUpperBound(0, type)
                    @Suppress("UNCHECKED_CAST")
                    return object : CallAdapter<Any, Call<Result<Any>>> {
                        override fun responseType() = payloadType

                        override fun adapt(call: Call<Any>) = ResultCall(call, payloadType) as Call<Result<Any>>
                    }
                }
            }

            if (type == EmptyResult::class.java) {
                return object : CallAdapter<EmptyResult, Call<EmptyResult>> {
                    override fun responseType() = Unit::class.java

                    override fun adapt(call: Call<EmptyResult>) = EmptyResultCall(call)
                }
            }
        }

        return null
    }
}
