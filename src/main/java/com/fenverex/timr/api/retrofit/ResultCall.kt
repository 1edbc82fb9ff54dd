/*
 * Wraps a Retrofit call so that every asynchronous outcome reaches the caller's onResponse as a
 * successful Response carrying a Result. Transport failures, HTTP error statuses and empty bodies
 * all become Result.Error, and onFailure is never forwarded. Cancellation, request and timeout
 * pass straight to the wrapped call, and type is read only to tell whether the payload is an
 * Optional.
 */
package com.fenverex.timr.api.retrofit

import com.fenverex.timr.api.BackendError
import com.fenverex.timr.api.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.Request
import okio.Timeout

/** Adapts a [Call] to [Result]. */
class ResultCall<T>(
    private val delegate: Call<T>,
    private val type: Type,
) : Call<Result<T>> {
    override fun clone(): Call<Result<T>> {
        // The wrapped call is cloned as well, because a Retrofit call can run only once. The
        // payload type is carried over to the new wrapper.
        return ResultCall(delegate.clone(), type)
    }

    override fun execute(): Response<Result<T>> = throw NotImplementedError()

    override fun enqueue(callback: Callback<Result<T>>) {
        synchronized(this) {
            delegate.enqueue(
                object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        callback.onResponse(
                            this@ResultCall,
                            handleResponse(response),
                        )
                    }

                    // Network or conversion failures are reported as a normal response, so callers
                    // only ever branch on the Result.
                    override fun onFailure(call: Call<T>, t: Throwable) {
                        callback.onResponse(
                            this@ResultCall,
                            Response.success(Result.Error(t.getErrorType())),
                        )
                    }
                },
            )
        }
    }

    /**
     * This is true only for a parameterized type whose raw class is java.util.Optional, such as
     * Optional<User>. A plain User gives false.
     */
    private fun isOptional() = type is ParameterizedType && type.rawType == Optional::class.java

    private fun handleResponse(response: Response<T>): Response<Result<T>> {
        return if (response.isSuccessful) {
            val body = response.body()
            val code = response.code()

            // For example, a 204 answer for Optional<User> becomes Success(Optional.empty()),
            // while a 204 answer for User becomes Error(EmptyBody).
            val result: Result<T> =
                if (body == null && code == 204 && isOptional()) {
                    // If type is enclosed in Optional wrapper, we can create empty Optional
                    @Suppress("Unchecked_cast")
                    Result.Success(Optional.empty<Any>() as T)
                } else if (body == null) {
                    // everything else with null body is not OK
                    Result.Error(BackendError.EmptyBody)
                } else {
                    // Non-null body is OK
                    Result.Success(body)
                }
            Response.success(code, result)
        } else {
            // A non-2xx response is also wrapped as a Retrofit success, and getErrorType supplies
            // its error value.
            val errorType = response.getErrorType()
            Response.success(Result.Error(errorType))
        }
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
