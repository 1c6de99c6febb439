package edu.torneto.ohiostatecore.systemmessages

import app.osu.ui.ResponseData

/**
 * Wrapper for the system messages response.
 */
data class SystemMessageResponseWrapper(
	val messages: List<SystemMessage>? = null,
	val message: String? = null
) : ResponseData {
	/**
	 * The empty companion lets extension functions be declared on it.
	 */
	companion object
}
