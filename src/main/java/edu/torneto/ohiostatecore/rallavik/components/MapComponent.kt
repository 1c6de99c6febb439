/*
 * Describes a map block in an article: a location given as latitude and longitude strings,
 * optional address, room and building details, and further pinned points in items. Every field has
 * a default, so a no-argument constructor exists.
 */
package edu.torneto.ohiostatecore.rallavik.components

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles

data class MapComponent(
    override val identifier: String = "",
    override val layout: String = "",

    val mapType: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val caption: String? = null,
    val accessibilityCaption: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val room: String? = null,
    val buildingNumber: String? = null,
    val buildingImageUrl: String? = null,
    val items: List<MapComponentItem>? = null,
) : ArticleComponent() {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and serializers
     * that skip transient fields leave it out; each instance reports MAP.
     */
    @Transient
    override val role: ArticleComponentRoles = ArticleComponentRoles.MAP
}
