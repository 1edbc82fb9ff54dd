/*
 * Outcomes of scanning an admin setup QR code: a parsed setup, an error message, or still
 * scanning.
 */
package com.fenverex.timr.terminal.admin

sealed class AdminConnectQRScanningState {
    /**
     * Only authToken and identifierUrl can be read from outside; login, password and infoMessage
     * are private.
     */
    class SuccessfulSetupScan(
        private val login: String = "",
        private val password: String = "",
        private val infoMessage: String = "",
        val authToken: String = "",
        val identifierUrl: String? = ""
    ) : AdminConnectQRScanningState()

    class Error(val errorMessage: String) : AdminConnectQRScanningState()

    object Scanning : AdminConnectQRScanningState()
}
