/*
 * Renders an article detail screen in Jetpack Compose as one lazy list, with query-selector alert
 * entries first and article rows after them. ArticleDetailScreen observes two LiveData lists from
 * the view models and passes each article row to ArticleRow. ArticleRow picks a renderer by
 * comparing the index that the callbacks object reports for the row with ArticleComponentRoles
 * ordinals. It then casts the row's stored object to the matching component type and hands drawing
 * to the show* functions. Taps and other interactions go back through the RallaVikCallbacks
 * object, which here is the fragment, and sections and containers call ArticleRow again for their
 * child rows.
 */
package app.rallavik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment
import edu.torneto.foryou.module.foryou.ForYouDetailViewModel
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.rallavik.ArticleComponentRoles
import edu.torneto.ohiostatecore.rallavik.ArticleHeader
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.components.ActionComponent
import edu.torneto.ohiostatecore.rallavik.components.AppComponent
import edu.torneto.ohiostatecore.rallavik.components.BodyComponent
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.BylineComponent
import edu.torneto.ohiostatecore.rallavik.components.CaptionComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.ContainerComponent
import edu.torneto.ohiostatecore.rallavik.components.DatatableComponent
import edu.torneto.ohiostatecore.rallavik.components.EmbedWebVideoComponent
import edu.torneto.ohiostatecore.rallavik.components.EmbedWebVideoProvider
import edu.torneto.ohiostatecore.rallavik.components.EventComponent
import edu.torneto.ohiostatecore.rallavik.components.GalleryComponent
import edu.torneto.ohiostatecore.rallavik.components.HeadingComponent
import edu.torneto.ohiostatecore.rallavik.components.LinkComponent
import edu.torneto.ohiostatecore.rallavik.components.MapComponent
import edu.torneto.ohiostatecore.rallavik.components.PhotoComponent
import edu.torneto.ohiostatecore.rallavik.components.TableComponent
import edu.torneto.ohiostatecore.rallavik.components.TextComponent
import edu.torneto.ohiostatecore.rallavik.components.VideoComponent

import app.article.showAppComponent
import app.article.showArticleHeader
import app.article.showPhotoComponent
import app.article.showBulletedText
import app.article.showButton
import app.article.showStyledText
import app.article.showCellLayout
import app.article.showCellWithToggle
import app.article.showDatatable
import app.article.showEventComponent
import app.article.showPhotoCard
import app.article.showGallery
import app.article.showCheckableLink
import app.article.showHeading
import app.article.showImageCaption
import app.article.showMap
import app.article.showText
import app.article.showTable
import app.article.showWebView
import app.theme.articleTypography
import app.theme.dividerColor
import app.theme.secondaryTextColor
import app.osu.ui.TypedItem

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Builds one LazyColumn from two independent sources, so the alert list and the article list can
 * each change without affecting the other's position in the list.
 */
@Composable
fun ArticleDetailScreen(
    forYouDetailViewModel: ForYouDetailViewModel,
    alertsViewModel: AlertsViewModel,
    fragment: RallaVikArticleDetailFragment,
) {
    // Both observations start from an empty list, so the first composition draws nothing until
    // each LiveData emits.
    val fragmentItems by alertsViewModel.combinedAlerts.observeAsState(initial = listOf())

    val articleRows by forYouDetailViewModel.masterList.observeAsState(initial = listOf())

    LazyColumn {
        // Every alert item gets a list slot, but only those of type QUERY_SELECTOR emit content;
        // other types leave an empty slot.
        items(fragmentItems.size) { position ->
            val item = fragmentItems[position]

            if (item.getType() == AlertItemLayoutType.QUERY_SELECTOR){
                // Assumes a QUERY_SELECTOR item always yields a query selector; a null here throws
                // NullPointerException during composition.
                QuerySelectorContent(querySelectorItem = item.getItemAsQuerySelector()!!)
            }
        }
        // Article rows keep the order of masterList and always follow every alert item.
        items(articleRows.size) { position ->
            ArticleRow(row = articleRows[position], actionsHandler = fragment)
        }
    }
}

/**
 * Dispatch depends on getItemIndex returning an ArticleComponentRoles ordinal. Any other value
 * falls to the empty else branch and draws nothing. Each cast assumes the stored object matches
 * the role, and a mismatch throws ClassCastException.
 */
@Composable
fun ArticleRow(row: TypedItem, actionsHandler: RallaVikCallbacks) {
    when (actionsHandler.getItemIndex(row)) {
        ArticleComponentRoles.VIDEO.ordinal -> {
            val videoComponent = row.storedObject as VideoComponent
            val videoId = videoComponent.youTubeId ?: null
            if (videoId != null) {
                showWebView(url = "https://www.youtube.com/embed/$videoId")
            }
        }

        ArticleComponentRoles.EMBED_WEB_VIDEO.ordinal -> {
            val webVideoComponent = row.storedObject as EmbedWebVideoComponent
            // A YouTube provider with a video id uses the embed URL. Every other case falls back
            // to the component's own url, and when that is null nothing is shown.
            val url = if (webVideoComponent.videoProvider == EmbedWebVideoProvider.YOUTUBE && webVideoComponent.videoId != null) {
                "https://www.youtube.com/embed/${webVideoComponent.videoId}"
            } else {
                webVideoComponent.url ?: null
            }
            if (url != null) {
                showWebView(url = url)
            }
        }

        ArticleComponentRoles.ARTICLE_HEADER.ordinal -> {
            val header = row.storedObject as ArticleHeader
            // The header click passes imageURL with a non-null assertion, so tapping a header
            // without an image URL throws.
            showArticleHeader(header = header, modifier = Modifier.clickable {
                actionsHandler.saveArticle(header.imageURL!!, null)
            })
        }

        ArticleComponentRoles.APP.ordinal -> {
            val appComponent = row.storedObject as AppComponent
            showAppComponent(appComponent = appComponent, modifier = Modifier.clickable() {
                // Tapping does nothing when the component has no Play Store URL.
                appComponent.playStoreURL?.let { actionsHandler.onLinkClick(it) }
            })
        }

        ArticleComponentRoles.HEADING.ordinal -> {
            val header = row.storedObject as HeadingComponent
            showHeading(heading = header)
        }

        // Body text and article titles share the same bulleted-text renderer and link handling.
        ArticleComponentRoles.BODY.ordinal, ArticleComponentRoles.ARTICLE_TITLE.ordinal -> {
            val body = row.storedObject as TextComponent
            showBulletedText(body,uriHandler=actionsHandler)
        }

        ArticleComponentRoles.ARTICLE_LINK.ordinal -> {
            val link = row.storedObject as LinkComponent
            val isArticle = link.isArticle
            var title: String? = null
            var imageURL: String? = null
            // Scans child components for a title and a thumbnail. If several match, the last one
            // wins. A child whose role matches but whose type differs leaves the value null.
            link.components?.forEach {
                when (it.role) {
                    ArticleComponentRoles.ARTICLE_TITLE -> if (it is TextComponent) title = it.text
                    ArticleComponentRoles.ARTICLE_THUMBNAIL -> if (it is PhotoComponent) imageURL = it.url
                    else -> ""
                }
            }
            // Only article links are clickable; the click forwards articleIdentifierFromURL to
            // showError, and only when it is non-null.
            Column(modifier = if (isArticle) {
                Modifier.clickable {
                    link.articleIdentifierFromURL?.let { actionsHandler.showError(it) }
                }
            } else {
                Modifier
            }) {
                // componentLayout must be non-null. Layouts other than the three listed draw
                // nothing inside the column, though the divider below may still appear.
                when (link.componentLayout!!) {
                    RallaVikArticle.ComponentLayout.THUMBNAIL -> showImageCaption(imageUrl = imageURL, caption = title)
                    RallaVikArticle.ComponentLayout.ICON -> showText(text = title)
                    RallaVikArticle.ComponentLayout.GOAL -> {
                        // The goal id comes from fullURL, and the check mark reflects
                        // isArticleCached for that id; with no URL or no id the box shows
                        // unchecked.
                        val goalId = link.fullURL?.let { (LinkComponent.getGoalId(it)) }
                        val isCached = if (goalId != null) actionsHandler.isArticleCached(goalId) else false
                        showCheckableLink(text = title, isChecked = isCached) { link.fullURL?.let { actionsHandler.openUrl(it) } }
                    }

                    else -> {}
                }
                // Collection-display links skip the divider; the CONTAINER branch sets that flag
                // before their rows are composed.
                if (isArticle && !link.collectionDisplay) {
                    Divider(color = MaterialTheme.colors.dividerColor)
                }
            }
        }

        ArticleComponentRoles.BYLINE.ordinal -> {
            val byline = row.storedObject as BylineComponent
            // Bylines use the byline style recoloured to the secondary text colour and made bold.
            showStyledText(
                byline,
                articleTypography.byline.copy(color = MaterialTheme.colors.secondaryTextColor, fontWeight = FontWeight.Bold),
            )
        }

        ArticleComponentRoles.CAPTION.ordinal -> {
            val caption = row.storedObject as CaptionComponent
            // Captions keep their typography weight and only take the secondary text colour.
            showStyledText(
                caption,
                articleTypography.caption.copy(color = MaterialTheme.colors.secondaryTextColor),
            )
        }

        ArticleComponentRoles.CELL.ordinal -> {
            val cell = row.storedObject as CellComponent
            // Plain cells hand their whole layout to showCellLayout.
            showCellLayout(cell = cell)
        }

        // Only the first child is considered, and only when it is a HeadingComponent; an empty or
        // null list, or another first type, draws nothing.
        ArticleComponentRoles.CELL_HEADER.ordinal -> {
            val cell = (row.storedObject as CellComponent)
            if (!cell.components.isNullOrEmpty()) {
                if (cell.components!![0] is HeadingComponent) {
                    showHeading(heading = cell.components!![0] as HeadingComponent)
                }
            }
        }

        ArticleComponentRoles.CELL_EVENTLIST.ordinal -> {
            val cell = (row.storedObject as CellComponent)
            if (!cell.components.isNullOrEmpty()) {
                // Assumes the first child is an EventComponent. The click adds the whole cell
                // through addCell, and the date format comes from actionsHandler.state.
                showEventComponent(
                    eventComponent = cell.components!![0] as EventComponent,
                    modifier = Modifier.clickable { actionsHandler.addCell(cell) },
                    osuDateFormat = actionsHandler.state,
                )
            }
        }

        ArticleComponentRoles.CELL_CHECKLIST.ordinal -> {
            val cell = (row.storedObject as CellComponent)

            // The toggle starts from the cell's stored isChecked, and the callbacks object is
            // passed along with the cell.
            showCellWithToggle(cell, cell.isChecked, actionsHandler)
        }

        ArticleComponentRoles.SECTION.ordinal -> {
            val section = row.storedObject as ContainerComponent
            // Sections compose every child row eagerly in a vertically padded column, recursing
            // for nested roles.
            Column(modifier = Modifier.padding(vertical = 8.dp)) {
                section.componentRows.forEach {
                    ArticleRow(row = it, actionsHandler = actionsHandler)
                }
            }
        }

        ArticleComponentRoles.CONTAINER.ordinal -> {
            val container = row.storedObject as ContainerComponent

            if (container.isCollectionDisplay) {
                // Links shown in a collection display are drawn without their divider
                val linkComponents = container.components
                // components must be non-null here. The flag is set during composition, before the
                // LazyRow lazily composes the link rows that read it.
                linkComponents!!.forEach {
                    if (it is LinkComponent) {
                        it.collectionDisplay = true
                    }
                }
                Column {
                    // Collection rows scroll horizontally and compose only the visible items.
                    LazyRow {
                        val componentRows = container.componentRows
                        items(componentRows.size) { position ->
                            ArticleRow(row = componentRows[position], actionsHandler = actionsHandler)
                        }
                    }
                }
            } else {
                // Non-collection containers stack their rows vertically, composed eagerly, with
                // 8dp vertical padding like sections.
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    container.componentRows.forEach {
                        ArticleRow(row = it, actionsHandler = actionsHandler)
                    }
                }
            }
        }

        ArticleComponentRoles.GALLERY.ordinal -> {
            val component = row.storedObject as GalleryComponent
            // The gallery receives the callbacks object directly for its own interactions.
            showGallery(component, actionsHandler)
        }

        ArticleComponentRoles.MAP.ordinal -> {
            val component = (row.storedObject as MapComponent)
            showMap(mapComponent = component,
                modifier = Modifier.clickable(true) {
                    // The tap does nothing unless both coordinates exist. For example, 40.0 and
                    // -83.0 give the centre "40.0,-83.0", which encodes to "40.0%2C-83.0" and is
                    // appended after "query=".
                    if (component.latitude != null && component.longitude != null) {
                        val center = "${component.latitude},${component.longitude}"
                        val mapUrl = "https://www.google.com/maps/search/?api=1&query=" + URLEncoder.encode(center, StandardCharsets.UTF_8.name())
                        actionsHandler.openGoogleMaps(mapUrl)
                    }
                })
        }

        ArticleComponentRoles.PHOTO.ordinal, ArticleComponentRoles.ARTICLE_THUMBNAIL.ordinal -> {
            val component = (row.storedObject as PhotoComponent)
            // A missing photo URL is passed as an empty string, together with the caption, which
            // may be null.
            showPhotoComponent(photoComponent = component, modifier = Modifier.clickable { actionsHandler.saveArticle(component.url ?: "", component.caption) })
        }

        ArticleComponentRoles.TABLE.ordinal -> {
            val component = (row.storedObject as TableComponent)
            // The value reported by the table's click callback is forwarded unchanged to
            // setPosition.
            showTable(tableComponent = component, onClick = { actionsHandler.setPosition(it) })
        }

        ArticleComponentRoles.DATATABLE.ordinal -> {
            val component = (row.storedObject as DatatableComponent)
            // Datatables are display-only and receive no callbacks.
            showDatatable(datatableComponent = component)
        }

        ArticleComponentRoles.ACTION.ordinal -> {
            val component = row.storedObject as ActionComponent
            // Action text reuses the bulleted-text renderer, centred horizontally.
            showBulletedText(component, uriHandler = actionsHandler, horizontalAlignment = Alignment.CenterHorizontally)
        }

        ArticleComponentRoles.FIXED_PHOTO.ordinal -> {
            val component = (row.storedObject as PhotoComponent)
            // Fixed photos are drawn as a card with no click handler, unlike PHOTO rows.
            showPhotoCard(photoComponent = component)
        }

        ArticleComponentRoles.BUTTON.ordinal -> {
            val component = row.storedObject as ButtonComponent
            // A button appears only when the first addition has a URL that lacks the share-article
            // marker. A null URL makes action null rather than false, so no button is drawn in
            // that case either.
            if (!component.additions.isNullOrEmpty()) {
                val firstAddition = component.additions!![0].URL
                val action = firstAddition?.contains("ohiostate-internal://share-article")

                if (action == false) {
                    showButton(buttonComponent = component, clickHandler = { actionsHandler.tapButton(component) })
                }
            }
        }

        else -> {}
    }
}
