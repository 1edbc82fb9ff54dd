/*
 * Wraps one record id as a string; because this is a plain class, not a data class, instances
 * compare by identity.
 */
package com.fenverex.timr.api.model

class DeleteRecordRequest(val recordId: String)
