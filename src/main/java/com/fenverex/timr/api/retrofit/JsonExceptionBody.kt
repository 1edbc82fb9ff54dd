package com.fenverex.timr.api.retrofit

import com.google.gson.annotations.SerializedName

/**
 * The body of a 500 answer: the server's exception class, its message and error id.
 */
internal data class JsonExceptionBody(
    @SerializedName("class")
    val class_: String?,
    val message: String?,
    val errorId: String?
)
