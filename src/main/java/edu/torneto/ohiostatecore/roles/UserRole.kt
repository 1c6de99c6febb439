package edu.torneto.ohiostatecore.roles

/**
 * A user and the names of the features available to them.
 */
data class UserRole(val username: String? = null, val features: List<String>? = null)
