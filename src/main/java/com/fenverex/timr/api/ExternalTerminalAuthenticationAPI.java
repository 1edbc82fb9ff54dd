/*
 * Declares one Retrofit call that posts an external terminal authentication key request as the
 * body of api/tokenForExternalTerminalAuthenticationKey and resumes the coroutine Continuation
 * with a TokenResponse wrapped in Result.
 */
package com.fenverex.timr.api;

import kotlin.coroutines.Continuation;

import com.fenverex.timr.api.model.ExternalTerminalAuthenticationKeyRequest;
import com.fenverex.timr.api.model.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExternalTerminalAuthenticationAPI {
    @POST("api/tokenForExternalTerminalAuthenticationKey")
    Object tokenForExternalTerminalAuthenticationKey(@Body ExternalTerminalAuthenticationKeyRequest ExternalTerminalAuthenticationKeyRequest, Continuation<? super Result<TokenResponse>> continuation);
}
