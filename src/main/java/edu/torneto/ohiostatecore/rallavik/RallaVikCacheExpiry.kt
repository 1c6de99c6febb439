/*
 * Maps each cache lifetime to an expiry date, computed from the clock anew on every read of
 * expirationDate.
 */
package edu.torneto.ohiostatecore.rallavik

import app.contact.farFutureDate
import java.util.Calendar
import java.util.Date

/**
 * Lifetimes for cached Content Publisher content.
 */

enum class RallaVikCacheExpiry() {
	NEVER() {
		override val expirationDate: Date
			get() = farFutureDate(Date())
	},
	/**
	 * Eight hours after the moment of the read.
	 */
	DEFAULT() {
		override val expirationDate: Date
			get() =  Calendar.getInstance().apply { add(Calendar.HOUR, 8) }.time
	},
	/**
	 * One second ahead, so entries stored with it count as expired almost at once.
	 */
	ALWAYS() {
		override val expirationDate: Date
			get() =  Calendar.getInstance().apply { add(Calendar.SECOND, 1) }.time
	};

	open val expirationDate: Date = Date()
}
