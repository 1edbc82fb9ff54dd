/*
 * Retrofit converter factory that sits in front of the next body converter and substitutes the
 * JSON literal null for an empty body.
 */
package com.fenverex.timr.api.retrofit

import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.Type

// Allow null-safe types to handle the case of an empty response body
internal class NullOnEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation?>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val delegate: Converter<ResponseBody, *> = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter { body: ResponseBody ->
            return@Converter when (body.contentLength()) {
                // Only a known length of 0 triggers this; an unknown length (-1) goes straight to
                // the delegate. The delegate then decodes a null value instead of failing on empty
                // input.
                0L -> delegate.convert("null".toResponseBody(body.contentType()))
                else -> delegate.convert(body)
            }
        }
    }
}
