package edu.torneto.ohiostatecore.systemmessages

import responses.FormLoadCoroutine

/**
 * Wrapper for the system messages response.
 */
data class SystemMessageResponseWrapper(
	val messages: List<SystemMessage>? = null,
	val message: String? = null
) : FormLoadCoroutine {
	/**
	 * The empty companion lets extension functions be declared on it.
	 */
	companion object
}
