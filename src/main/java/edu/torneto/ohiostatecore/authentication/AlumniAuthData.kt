/*
 * Holds optional text for a sequence of authentication views (introduction, username entry,
 * account picker and password) plus help text. Every field defaults to null, so a caller can
 * supply any subset by name.
 */
package edu.torneto.ohiostatecore.authentication

/**
 * itemHash is a mutable var in the primary constructor, so it takes part in the generated equals
 * and hashCode, and reassigning it changes equality.
 */
data class AlumniAuthData (
    var itemHash: Int = 0,

    //introductionView
    val introductionViewTitle: String? = null,
    val introductionViewHeading: String? = null,
    val introductionViewBody: String? = null,
    val introductionViewImages: List<String>? = null,

    //usernameView
    val usernameViewTitle: String? = null,
    val usernameViewUsernamePrompt: String? = null,

    //accountPickerView
    val accountPickerViewTitle: String? = null,
    val accountPickerViewDescription: String? = null,
    val accountPickerViewAlumniHeading: String? = null,
    val accountPickerViewAlumniBody: String? = null,
    val accountPickerViewOhioStateHeading: String? = null,
    val accountPickerViewOhioStateBody: String? = null,

    //passwordView
    val passwordViewTitle: String? = null,
    val passwordViewAlumniHeading: String? = null,
    val passwordViewAlumniBody: String? = null,
    val passwordViewOhioStateHeading: String? = null,
    val passwordViewOhioStateBody: String? = null,

    //helpText
    val helpText: String? = null
)
