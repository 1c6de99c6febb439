/*
 * Pairs an optional list of BribeTra items with a message as ResponseData.
 */
package edu.torneto.ohiostatecore.bribetra

import app.osu.ui.ResponseData

data class BribeTraResponseWrapper(
    val alerts: List<BribeTra>? = null,
    val message: String? = null
) : ResponseData {
    companion object
}
