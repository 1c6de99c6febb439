package edu.torneto.ohiostatecore.authentication

/**
 * The password view partial.
 *
 */
data class AlumniAuthPassword
/**
 * Constructor.
 *
 * @param title          The title.
 * @param alumniHeading  The alumni sign in heading.
 * @param alumniBody     The alumni sign in body.
 * @param ohioStateHeading The university account sign in heading.
 * @param ohioStateBody    The university account sign in body.
 */
constructor(
    /**
     * The title.
     *
     * @return The title.
     */
    val title: String? = null,

    /**
     * The alumni sign in heading.
     *
     * @return The alumni sign in heading.
     */
    val alumniHeading: String? = null,

    /**
     * The alumni sign in body.
     *
     * @return The alumni sign in body.
     */
    val alumniBody: String? = null,

    /**
     * The university account sign in heading.
     *
     * @return The university account sign in heading.
     */
    val ohioStateHeading: String? = null,

    /**
     * The university account sign in body.
     *
     * @return The university account sign in body.
     */
    val ohioStateBody: String? = null)
