package com.fenverex.timr.api.model

/**
 * The credentials a request is sent with.
 */
interface Authentication
