package edu.torneto.ohiostatecore.authentication

import responses.FormLoadCoroutine

/**
 * The message defaults to null, so an instance can be built without one.
 */
data class AlumniResetPasswordResponse(
    val resetPassword : AlumniResetPasswordMessage? = null
):FormLoadCoroutine
