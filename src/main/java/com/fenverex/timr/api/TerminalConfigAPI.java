/*
 * Two Retrofit calls for terminal setup: a GET that loads the terminal configuration, and a POST
 * for the logo, whose response body is returned raw instead of being converted to a model.
 */
package com.fenverex.timr.api;

import kotlin.coroutines.Continuation;

import com.fenverex.timr.api.model.TerminalConfig;

import retrofit2.http.GET;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

public interface TerminalConfigAPI {

    @GET("api/terminalConfig")
    Object getTerminalConfig(Continuation<? super Result<TerminalConfig>> continuation);

    @POST("api/logo")
    Object getLogo(Continuation<? super Result<ResponseBody>> continuation);
}
