/*
 * Retrofit converter factory that lets service methods return Optional<T>. It decodes the body
 * with whichever converter handles T and wraps the result, turning null into an empty Optional.
 */
package com.fenverex.timr.api.retrofit

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional

internal class OptionalConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit):
        Converter<ResponseBody, *>? {

        if (getRawType(type) != Optional::class.java) {
            // Returning null tells Retrofit to try the next factory for non-Optional types.
            return null
        }

        // For Optional<Foo> this yields Foo, and a wildcard such as Optional<? extends Foo> also
        // yields Foo.
        val innerType = getParameterUpperBound(0, type as ParameterizedType)

        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.responseBodyConverter<Any>(innerType, annotations)
            as Converter<ResponseBody, Any?>

        return OptionalConverter(delegate)
    }

    class OptionalConverter<T : Any>(private val delegate: Converter<ResponseBody, T?>) :
        Converter<ResponseBody, Optional<T>> {

        override fun convert(value: ResponseBody): Optional<T> {
            return Optional.ofNullable(delegate.convert(value))
        }
    }
}
