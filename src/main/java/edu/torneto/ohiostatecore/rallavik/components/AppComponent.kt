/*
 * Describes an app link component with store identifiers, a title, a caption and an icon, and
 * builds a Play Store download prompt from the title alone.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class AppComponent(override val identifier: String = "",
                        override val layout: String = "",
                        val itunesId: String? = null,
                        val jamfURL: String? = null,
                        val title: String? = null,
                        val caption: String? = null,
                        val iconImage: String? = null,
                        val playStoreURL: String? = null) : ArticleComponent() {


    /**
     * The role is declared in the body and marked transient, so it stays out of equals, copy and
     * serialized output.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.APP

    fun generateCaption(): String {
        return "Download the " + title + " app from the Google Play Store app."
    }
}
