package edu.torneto.ohiostatecore.authentication

/**
 * The body of the alumni login request.
 */
data class AlumniAuthCredentials(val cn: String, val password: String)
