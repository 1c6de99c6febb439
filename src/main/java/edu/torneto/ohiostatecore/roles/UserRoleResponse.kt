package edu.torneto.ohiostatecore.roles

import responses.FormLoadCoroutine

/**
 * Response holding the list of user roles.
 */
data class UserRoleResponse(val users: List<UserRole>? = null) : FormLoadCoroutine
