/*
 * Carries the values of a sign-up form as a single Serializable data object.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

/**
 * Every parameter has a default, so an instance can start empty and be filled through named
 * arguments or copy().
 */
data class RegistrationData(
    val company: String? = null,
    val identifier: String? = null,
    val login: String? = null,
    val firstname: String? = null,
    val lastname: String? = null,
    val email: String? = null,
    val preselectedPlan: String? = null,
    val password: String? = null,
    val acceptTerms: Boolean = false,
    val termsVersion: String? = null,
    val language: String? = null,
    val timeZoneOffset: Int = 0,
    val withEmailVerification: Boolean = true,
    val referrer: String? = null
) : Serializable
