/*
 * Carries an optional shareable host and path as response data.
 */
package edu.torneto.ohiostatecore.jalnonex

import app.osu.ui.ResponseData

data class ExternalURLResponse(
    val rallaVikShareableHost: String? = null,
    val rallaVikShareablePath: String? = null,
) : ResponseData
