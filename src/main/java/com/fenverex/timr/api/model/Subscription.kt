/*
 * Holds an in-app purchase subscription's state; the error and cancellation fields default to null
 * when absent.
 */
package com.fenverex.timr.api.model

import java.io.Serializable

class Subscription(
    val inAppPurchaseVendor: String,
    val subscriptionId: String,
    val errorId: String? = null,
    val errorText: String? = null,
    val status: Status,
    val autoRenewing: Boolean,
    val cancellationReason: String? = null
) : Serializable
