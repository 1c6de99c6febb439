package edu.torneto.ohiostatecore.model

import app.osu.ui.ResponseData

/**
 * A class which gets the information obtained from the account response.
 */
data class AccountResponseWrapper(
    val admin: Boolean? = null,
    val affiliation: MutableList<String>? = null,
    val campus: MutableList<String>? = null,
    val displayName: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val osuid: String? = null,
    val username: String? = null,
    val message: String?  = null,
    val demoUser: Boolean? = null,
    ) : ResponseData
