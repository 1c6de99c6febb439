/*
 * Login domains; PasswordFragment reads a stored ordinal, so constant order matters.
 */
package edu.torneto.ohiostatecore.authentication

enum class LoginDomain {
    OHIO_STATE,
    ALUMNI
}
