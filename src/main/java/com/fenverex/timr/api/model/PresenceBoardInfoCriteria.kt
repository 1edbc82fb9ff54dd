/*
 * Carries a single nullable flag, findAllUsers, as presence board criteria.
 */
package com.fenverex.timr.api.model

data class PresenceBoardInfoCriteria(val findAllUsers: Boolean?)
