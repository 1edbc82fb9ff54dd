/*
 * Defines every stage of scanning a team member's QR code as a closed set of states, so a when
 * over them can cover all cases without an else branch.
 */
package com.fenverex.timr.terminal.teammember

sealed class TeamMemberQRScanningState {
    data object NotScanning : TeamMemberQRScanningState()
    data object Scanning : TeamMemberQRScanningState()
    data object SuccessfulScan : TeamMemberQRScanningState()
    data object LoginSuccess : TeamMemberQRScanningState()

    /**
     * Errors share one parent, so a single is check catches every failure kind.
     */
    sealed class Error : TeamMemberQRScanningState() {
        data object NoUserFoundForQRCode : Error()
        data object UserNotInTeam : Error()
        data object QRCodeNotCorrect : Error()
        data class BackendError(val error: com.fenverex.timr.api.BackendError) : Error()
    }
}
