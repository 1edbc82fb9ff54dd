package com.fenverex.timr.api

import java.io.Serializable

/**
 * Serializable failure kinds returned by backend calls.
 */
sealed class BackendError : Serializable {
    /**
     * the host is incorrect
     */
    object IncorrectHost : BackendError() {
        /**
         * Deserialization yields the existing singleton instead of a second copy, so identity
         * checks and `when` branches still match.
         */
        private fun readResolve(): Any = IncorrectHost
    }

    /**
     * user is not authorized
     */
    object Unauthorized : BackendError() {
        private fun readResolve(): Any = Unauthorized
    }

    /**
     * user verification is not completed
     */
    object UserVerificationNotCompleted : BackendError() {
        private fun readResolve(): Any = UserVerificationNotCompleted
    }

    /**
     * the response has no body
     */
    object EmptyBody : BackendError() {
        private fun readResolve(): Any = EmptyBody
    }

    /**
     *  the server is not reachable
     */
    object ServerNotReachable : BackendError() {
        private fun readResolve(): Any = ServerNotReachable
    }

    data class JsonException(val message: String, val errorId: String?) : BackendError()

    /**
     *  any unexpected technical error
     */
    data class Unexpected(val reason: String? = null, val statusCode: Int?) : BackendError()

    /**
     * Only the class name is printed, so data class fields such as message or statusCode do not
     * appear.
     */
    override fun toString(): String = javaClass.simpleName
}
