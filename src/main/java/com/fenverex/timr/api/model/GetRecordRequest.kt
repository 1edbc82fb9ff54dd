/*
 * Holds one record identifier; it is a plain class, so two instances with equal recordId are not
 * equal.
 */
package com.fenverex.timr.api.model

class GetRecordRequest(val recordId: String)
