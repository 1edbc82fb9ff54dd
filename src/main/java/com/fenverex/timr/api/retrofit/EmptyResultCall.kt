/*
 * Wraps a Retrofit call so that asynchronous callers never see onFailure. HTTP errors and
 * transport exceptions both arrive through onResponse as a successful response whose body is
 * EmptyResult.Error with a mapped BackendError. 2xx answers become EmptyResult.Success. Other Call
 * methods forward to the wrapped call, and clone wraps a clone of it.
 */
package com.fenverex.timr.api.retrofit

import com.fenverex.timr.api.EmptyResult

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class EmptyResultCall(private val delegate: Call<EmptyResult>) : Call<EmptyResult> {

    override fun clone() = EmptyResultCall(delegate.clone())

    private fun Response<EmptyResult>.handleResponse(): Response<EmptyResult> = when {
        // Success keeps the server's status code, but the error branch builds a fresh 200
        // response, so callers must inspect the body, not the code.
        isSuccessful -> Response.success(code(), EmptyResult.Success)
        else -> Response.success(EmptyResult.Error(getErrorType()))
    }

    override fun enqueue(callback: Callback<EmptyResult>) {
        synchronized(this) {
            delegate.enqueue(object : Callback<EmptyResult> {
                override fun onResponse(call: Call<EmptyResult>, response: Response<EmptyResult>) {
                    callback.onResponse(this@EmptyResultCall, response.handleResponse())
                }

                override fun onFailure(call: Call<EmptyResult>, throwable: Throwable) {
                    callback.onResponse(
                        this@EmptyResultCall,
                        Response.success(EmptyResult.Error(throwable.getErrorType()))
                    )
                }
            })
        }
    }

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()

    override fun execute(): Response<EmptyResult> {
        // Only enqueue is supported; synchronous execution throws.
        throw UnsupportedOperationException()
    }
}
