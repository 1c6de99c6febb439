/*
 * Response payload wrapping an optional alumni reset-password message, null by default.
 */
package edu.torneto.ohiostatecore.authentication

import app.osu.ui.ResponseData

data class AlumniResetPasswordResponse(
    val resetPassword : AlumniResetPasswordMessage? = null
):ResponseData
