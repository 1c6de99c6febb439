package edu.torneto.ohiostatecore.roles

import app.osu.ui.ResponseData

/**
 * Response holding the list of user roles.
 */
data class UserRoleResponse(val users: List<UserRole>? = null) : ResponseData
