/*
 * Generic component whose role is a constructor parameter defaulting to UNKNOWN, so unlike the
 * others it is stored, compared in equals and settable.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class BaseComponent(override val identifier: String = "",
                         override val layout: String = "",
                         override val role: ArticleComponentRoles = ArticleComponentRoles.UNKNOWN) : ArticleComponent()
