package edu.torneto.ohiostatecore.authentication

/**
 * The account picker view partial.
 */
data class AlumniAuthAccountPicker(
    val title: String? = null,
    val description: String? = null,
    val alumniHeading: String? = null,
    val alumniBody: String? = null,
    val ohioStateHeading: String? = null,
    val ohioStateBody: String? = null
)
