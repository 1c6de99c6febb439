package edu.torneto.ohiostatecore.systemmessages

import com.squareup.moshi.Json

/**
 * System message model object
 */
data class SystemMessage(
	var itemHash: String = "",
	val title: String = "",
	val allowRetry: Boolean = false,
	var screen: String? = null,
	val body: String? = null,
	val link: String? = null,
	val linkLabel: String? = null,
	val isDismissible: Boolean = false,
	var isRemote: Boolean = false
) {
	/**
	 * Identifies the type of system message.
	 */
	@Json(name = "type")
	var messageType: MessageType? = null

	enum class MessageType {
		/**
		 * Alert type
		 */
		@Json(name = "alert")
		ALERT,

		/**
		 * Notice type
		 */
		@Json(name = "notice")
		NOTICE,

		/**
		 * Error type
		 */
		@Json(name = "error")
		ERROR,

		/**
		 * App error type
		 */
		APP_ERROR
	}

	/**
	 * Generates the unique hash for the message object.
	 * @return the hash value
	 */
	fun setGeneratedHash(): String {
		// A null messageType adds the text "null" here.
		var hashIngredientsString = "$title$messageType"
		// Null fields are skipped, so null and "" hash alike; with no separators, body "ab" plus
		// link "c" equals "a" plus "bc".
		if (screen != null) {
			hashIngredientsString += screen
		}
		if (body != null) {
			hashIngredientsString += body
		}
		if (link != null) {
			hashIngredientsString += link
		}
		if (linkLabel != null) {
			hashIngredientsString += linkLabel
		}
		hashIngredientsString += isDismissible
		// The result is also stored in itemHash; allowRetry and isRemote never affect it.
		itemHash = hashIngredientsString.hashCode().toString()
		return itemHash
	}

	companion object
}
