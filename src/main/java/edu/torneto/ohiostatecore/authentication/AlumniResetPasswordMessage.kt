/*
 * Carries an optional reset-password message as a ResponseData, null by default.
 */
package edu.torneto.ohiostatecore.authentication

import app.osu.ui.ResponseData

data class AlumniResetPasswordMessage(
    val message: String? = null,
) : ResponseData
