/*
 * Builds a Moshi adapter factory that decodes a JSON object declared as an ArticleComponent into
 * one concrete component class, chosen by the object's "role" string. When Moshi is asked for an
 * ArticleComponent adapter, the factory reads the role label first and then hands the whole object
 * to the adapter of the class registered under that label. When encoding, it writes the label back
 * under the same key. Labels that were never registered produce the default value instead of a
 * decoding error.
 */
package edu.torneto.ohiostatecore.moshi

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import edu.torneto.ohiostatecore.rallavik.ArticleComponent
import edu.torneto.ohiostatecore.rallavik.components.ActionComponent
import edu.torneto.ohiostatecore.rallavik.components.AppComponent
import edu.torneto.ohiostatecore.rallavik.components.ArticleThumbnailComponent
import edu.torneto.ohiostatecore.rallavik.components.ArticleTitleComponent
import edu.torneto.ohiostatecore.rallavik.components.BodyComponent
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.BylineComponent
import edu.torneto.ohiostatecore.rallavik.components.CaptionComponent
import edu.torneto.ohiostatecore.rallavik.components.CategoryComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.ContainerComponentImpl
import edu.torneto.ohiostatecore.rallavik.components.DatatableComponent
import edu.torneto.ohiostatecore.rallavik.components.DividerComponent
import edu.torneto.ohiostatecore.rallavik.components.EmbedWebVideoComponent
import edu.torneto.ohiostatecore.rallavik.components.EventComponent
import edu.torneto.ohiostatecore.rallavik.components.FixedPhotoComponent
import edu.torneto.ohiostatecore.rallavik.components.GalleryComponent
import edu.torneto.ohiostatecore.rallavik.components.HeadingComponent
import edu.torneto.ohiostatecore.rallavik.components.LinkComponent
import edu.torneto.ohiostatecore.rallavik.components.MapComponent
import edu.torneto.ohiostatecore.rallavik.components.PhotoComponentImpl
import edu.torneto.ohiostatecore.rallavik.components.SectionComponent
import edu.torneto.ohiostatecore.rallavik.components.TableComponent
import edu.torneto.ohiostatecore.rallavik.components.VideoComponent

/**
 * Holds one shared factory that callers add to their Moshi builder. Any new ArticleComponent
 * subtype needs its own withSubtype line here, or objects with its role decode to null.
 */
object RallaVikPolymorphicTypeAdapter {
	/**
	 * Each label and each class may be registered only once, because the library rejects
	 * duplicates while this chain builds. Labels need not match class names: "article_link"
	 * selects LinkComponent. The photo and container roles map to the Impl classes, so decoded
	 * objects are those implementations. For example, an object containing "role":"gallery"
	 * becomes a GalleryComponent. An object with "role":"quote" is not in the list, so it becomes
	 * null.
	 */
	val polyAdapter: PolymorphicJsonAdapterFactory<ArticleComponent> = PolymorphicJsonAdapterFactory
		.of(ArticleComponent::class.java, "role")
		.withSubtype(BodyComponent::class.java, "body")
		.withSubtype(CaptionComponent::class.java, "caption")
		.withSubtype(BylineComponent::class.java, "byline")
		.withSubtype(VideoComponent::class.java, "video")
		.withSubtype(MapComponent::class.java, "map")
		.withSubtype(HeadingComponent::class.java, "heading")
		.withSubtype(PhotoComponentImpl::class.java, "photo")
		.withSubtype(DatatableComponent::class.java, "datatable")
		.withSubtype(CategoryComponent::class.java, "category")
		.withSubtype(TableComponent::class.java, "table")
		.withSubtype(CellComponent::class.java, "cell")
		.withSubtype(AppComponent::class.java, "app")
		.withSubtype(EventComponent::class.java, "event")
		.withSubtype(DividerComponent::class.java, "divider")
		.withSubtype(EmbedWebVideoComponent::class.java, "embedwebvideo")
		.withSubtype(GalleryComponent::class.java, "gallery")
		.withSubtype(ActionComponent::class.java, "action")
		.withSubtype(FixedPhotoComponent::class.java, "fixedphoto")
		.withSubtype(ButtonComponent::class.java, "button")
		.withSubtype(SectionComponent::class.java, "section")
		.withSubtype(ContainerComponentImpl::class.java, "container")
		.withSubtype(LinkComponent::class.java, "article_link")
		.withSubtype(ArticleTitleComponent::class.java, "article_title")
		.withSubtype(ArticleThumbnailComponent::class.java, "article_thumbnail")
		// Components with an unregistered role decode to null
		.withDefaultValue(null)
}
