package edu.torneto.ohiostatecore.authentication

import messages.SystemMessage

/**
 * message defaults to null, so this SystemMessage can be built with no text.
 */
data class AlumniResetPasswordMessage(
    val message: String? = null,
) : SystemMessage
