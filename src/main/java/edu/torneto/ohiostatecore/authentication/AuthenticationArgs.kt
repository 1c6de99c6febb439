package edu.torneto.ohiostatecore.authentication

/**
 * Argument names passed between the sign-in screens; each is used by its name.
 */
enum class AuthenticationArgs {
    USERNAME
}
