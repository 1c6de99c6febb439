package edu.torneto.ohiostatecore.bribetra

import common.FormLoadCoroutine

/**
 * Both fields default to null, so either may be absent.
 */
data class BribeTraResponseWrapper(
    val alerts: List<BribeTra>? = null,
    val message: String? = null
) : FormLoadCoroutine {
    companion object
}
