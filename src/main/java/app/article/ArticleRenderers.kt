/*
 * Composable renderers that turn article component models (apps, headers, links, text, events,
 * checklist cells, data tables, photos, galleries, maps, category tables and web pages) into
 * Compose layouts, mostly built from TextLine and AsyncImage with 16dp side padding. Each function
 * reads only the model it is given plus resources and theme, and hands user actions outward
 * through lambdas or RallaVikCallbacks rather than changing the model. Only showCellWithToggle and
 * showTable keep their own remembered state, so the checkbox or radio selection survives
 * recomposition. No call order between the functions is required; a caller composes whichever one
 * matches a component's type.
 */
package app.article

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import edu.torneto.ohiostatecore.rallavik.ArticleHeader
import edu.torneto.ohiostatecore.rallavik.components.AppComponent
import edu.torneto.ohiostatecore.rallavik.components.BodyComponent
import edu.torneto.ohiostatecore.rallavik.components.ButtonComponent
import edu.torneto.ohiostatecore.rallavik.components.CategoryComponent
import edu.torneto.ohiostatecore.rallavik.components.CellComponent
import edu.torneto.ohiostatecore.rallavik.components.DatatableComponent
import edu.torneto.ohiostatecore.rallavik.components.DatatableComponent.DataRecordStore
import edu.torneto.ohiostatecore.rallavik.components.DatatableComponent.DataRecordStore.DataRecord
import edu.torneto.ohiostatecore.rallavik.components.EventComponent
import edu.torneto.ohiostatecore.rallavik.components.GalleryComponent
import edu.torneto.ohiostatecore.rallavik.components.HeadingComponent
import edu.torneto.ohiostatecore.rallavik.components.MapComponent
import edu.torneto.ohiostatecore.rallavik.components.PhotoComponent
import edu.torneto.ohiostatecore.rallavik.components.TableComponent
import edu.torneto.ohiostatecore.rallavik.components.TextComponent
import app.rallavik.RallaVikCallbacks
import app.contact.OSUDateFormat
import app.alerts2.AsyncImage
import app.alerts2.AsyncImageWithFallback
import app.alerts2.AppTypography
import app.alerts2.dividerColor
import app.alerts2.headingStyle
import app.alerts2.secondaryTextColor
import app.alerts2.TextLine
import app.alerts2.TextPair
import app.startup.AppName
import edu.torneto.wellness.R

/**
 * Lays an optional 80dp square icon beside a single text line made of the component's caption and
 * a generated description.
 */
@Composable
fun showAppComponent(appComponent: AppComponent, modifier: Modifier = Modifier) {
    val icon = appComponent.iconImage

    Row(
        modifier = modifier
            .padding(16.dp)
    ) {
        // A null icon drops the image, so the text column starts at the row's left padding.
        if (icon != null) {
            AsyncImage(
                icon,
                R.drawable.blank,
                Modifier
                    .width(80.dp)
                    .height(80.dp),
                stringResource(R.string.for_you_app_image)
            )
        }

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            // The description is produced only when the title is non-blank; with a null or blank
            // title it is empty.
            val appName = appComponent.title ?: ""
            val appDescription = if (appName.isNotBlank()) {
                appComponent.generateCaption()
            } else ""

            // The caption gets a trailing space only when present, e.g. caption "New" and
            // description "Fitness" give "New Fitness", while a null caption leaves just
            // "Fitness".
            TextLine(
                "${appComponent.caption?.let { "$it " } ?: ""}${appDescription}",
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Stacks title, subtitle and an optional 16:9 preview image, with no bottom padding so the next
 * component sits directly below.
 */
@Composable
fun showArticleHeader(header: ArticleHeader, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .padding(16.dp, 16.dp, 16.dp, 0.dp)
    ) {
        TextLine(header.title, textStyle = headingStyle(MaterialTheme.typography))
        TextLine(header.subtitle, textStyle = MaterialTheme.typography.body2)
        // The image is composed only when imageURL is non-null, and jacquard is passed as the
        // fallback drawable.
        header.imageURL?.let { imageURL ->
            AsyncImageWithFallback(
                imageURL,
                R.drawable.jacquard,
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .padding(top = 8.dp),
                stringResource(R.string.for_you_preview_image)
            )
        }
    }
}

/**
 * One link row: a rosette icon showing completion, the link text, and a button that exists only
 * until the link is checked.
 */
@Composable
fun showCheckableLink(text: String?, isChecked: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 0.dp
        )
    ) {
        // Weights 0.5, 3.5 and 1 sum to 5 while unchecked, giving icon, text and button 10%, 70%
        // and 20% of the row; once checked the button is gone, the sum is 4 and text grows to
        // 87.5%.
        Image(
            painter = painterResource(
                if (isChecked) {
                    R.drawable.ic_rosette_circle_fill_checkmark
                } else {
                    R.drawable.ic_rosette_circle_fill
                }
            ),
            contentDescription = "",
            modifier = Modifier
                .width(dimensionResource(id = R.dimen.article_link_icon_width))
                .height(dimensionResource(id = R.dimen.article_link_icon_height))
                .weight(0.5f)
        )
        TextLine(
            text, modifier = Modifier
                .padding(start = 8.dp)
                .weight(3.5f)
        )

        // onClick can only fire while unchecked, because the button is removed from the row once
        // isChecked is true.
        if (!isChecked) {
            Button(
                onClick = { onClick() },
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.article_component_link_button_width))
                    .height(dimensionResource(id = R.dimen.article_component_link_button_height))
                    .weight(1f)
            ) {
            }
        }
    }
}

/**
 * Fixed-width column of an image over its caption, both sized from dimension resources.
 */
@Composable
fun showImageCaption(imageUrl: String?, caption: String?) {
    Column(
        modifier = Modifier
            .padding(16.dp, 8.dp)
            .width(dimensionResource(id = R.dimen.article_link_image_width))
    ) {
        // Passes an empty content description and jacquard as the placeholder drawable.
        AsyncImage(
            imageUrl,
            R.drawable.jacquard,
            Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.article_link_image_height)),
            ""
        )
        TextLine(
            caption,
            modifier = Modifier
                .padding(0.dp, 8.dp, 0.dp, 0.dp)
        )
    }
}

/**
 * Plain text with 16dp padding on every side.
 */
@Composable
fun showText(text: String?) {
    TextLine(
        text,
        modifier = Modifier.padding(16.dp)
    )
}

/**
 * Renders a text component after swapping bullet characters for asterisks; nothing is composed
 * when the text is null.
 */
@Composable
fun showBulletedText(
    body: TextComponent,
    uriHandler: UriHandler,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    // Each "•" becomes "* ", so "•Item" turns into "* Item" before TextPair receives it.
    body.text?.let { txt ->
        val text = txt.replace("•", "* ")
        Column(verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
            // Only the text is padded, 16dp sideways and 6dp vertically; the arrangement and
            // alignment parameters shape the surrounding column.
            TextPair(text, textModifier = Modifier.padding(16.dp, 6.dp))
        }
    }
}

/**
 * Same bullet substitution as showBulletedText, but drawn as one styled line followed by a
 * divider.
 */
@Composable
fun showStyledText(body: TextComponent, textStyle: TextStyle) {
    body.text?.let { txt ->
        val text = txt.replace("•", "* ")
        Column(
            modifier = Modifier
                .padding(16.dp, 6.dp)
        ) {
            TextLine(
                text = text,
                textStyle = textStyle,
                modifier = Modifier
                    .padding(
                        bottom = 6.dp
                    )
            )
            // The divider's 6dp top padding plus the text's 6dp bottom padding leaves 12dp between
            // text and rule.
            Divider(
                Modifier.padding(0.dp, 6.dp, 0.dp, 0.dp),
                color = MaterialTheme.colors.dividerColor
            )
        }
    }
}

/**
 * Centres a single button across the full width, with margins from dimension resources.
 */
@Composable
fun showButton(buttonComponent: ButtonComponent, clickHandler: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.outside_margin_large),
                vertical = dimensionResource(id = R.dimen.chip_padding_outside_margin)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Button(
            onClick = { clickHandler() },
        ) {
            // A null button text shows an empty label rather than skipping the button.
            Text(buttonComponent.text ?: "")
        }
    }
}

/**
 * Shows the cell's layout string as text.
 */
@Composable
fun showCellLayout(cell: CellComponent) {
    TextLine(
        cell.layout,
        modifier = Modifier
            .padding(16.dp, 6.dp)
    )
}

/**
 * One event row with times on the left, title and location in the middle and category on the
 * right, then a full-width divider.
 */
@Composable
fun showEventComponent(
    eventComponent: EventComponent,
    modifier: Modifier = Modifier,
    osuDateFormat: OSUDateFormat
) {
    Column(
        modifier = modifier
    ) {
        // Column weights 1, 3 and 1 split the row's inner width 20%, 60% and 20%.
        Row(
            modifier = Modifier
                .padding(16.dp, 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp)
            ) {
                // Both times are formatted by the event itself through the supplied date format.
                TextLine(
                    eventComponent.getStartTimeFormatted(osuDateFormat),
                    textStyle = MaterialTheme.typography.body2
                )
                TextLine(
                    eventComponent.getEndTimeFormatted(osuDateFormat),
                    textStyle = MaterialTheme.typography.body2
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(3f)
            ) {
                TextLine(eventComponent.text)
                TextLine(eventComponent.location, textStyle = MaterialTheme.typography.body2)
            }
            TextLine(
                eventComponent.category,
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.secondaryTextColor
            )
        }
        Divider(color = MaterialTheme.colors.dividerColor)
    }
}

/**
 * A checklist cell: a checkbox plus the cell's first heading and first body text.
 */
@Composable
fun showCellWithToggle(cellComponent: CellComponent, isChecked: Boolean, actionsHandler: RallaVikCallbacks) {
    // isChecked seeds the state only on first composition; while this call stays in the
    // composition, later values of the parameter do not reset the box.
    val checkedVal: MutableState<Boolean> = remember { mutableStateOf(isChecked) }

    Row(
        Modifier.padding(16.dp, 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Local state changes first so the box flips at once; checkCellChecklist is then told the new
        // value for this cell's identifier.
        Checkbox(
            checked = checkedVal.value,
            onCheckedChange = {
                checkedVal.value = it
                actionsHandler.checkCellChecklist(cellComponent.identifier, it)
            },
        )
        Column(Modifier.padding(start = 8.dp)) {
            // Only the first HeadingComponent is shown, and a null component list shows neither
            // heading nor body.
            cellComponent.components?.filterIsInstance<HeadingComponent>()?.firstOrNull()?.let { heading ->
                TextLine(heading.text)
            }
            (cellComponent.components?.firstOrNull { it is BodyComponent } as? BodyComponent)?.let { body ->
                TextLine(
                    body.text,
                    textStyle = AppTypography.body2.copy(color = MaterialTheme.colors.secondaryTextColor)
                )
            }
        }
    }
}

/**
 * Draws a data table as one optional label row plus one row per record, each holding up to four
 * equal-width chips.
 */
@Composable
fun showDatatable(datatableComponent: DatatableComponent) {
    var modifier = Modifier.padding(16.dp, 6.dp)
    // The border is added only when the flag is exactly true; null or false leave it off.
    if (datatableComponent.shouldShowTableBorder == true) {
        // Applied after padding, so the border encloses the table inside the 16dp by 6dp margin.
        modifier = modifier.border(
            BorderStroke(1.dp, SolidColor(MaterialTheme.colors.onSurface)),
            RectangleShape
        )
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            val dataRecordStore: DataRecordStore? = datatableComponent.dataRecordStore
            val showDescriptorLabels = datatableComponent.shouldShowDescriptorLabels

            // The label row needs both the flag to be true and a non-null store with descriptors.
            if (showDescriptorLabels == true) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Every descriptor takes weight 1, so n labels each get 1/n of the width.
                    dataRecordStore?.descriptors?.forEach {
                        TextLine(
                            text = it.label,
                            modifier = Modifier
                                .padding(
                                    dimensionResource(id = R.dimen.chip_padding_outside_margin),
                                    dimensionResource(id = R.dimen.chip_padding_outside_margin) / 2
                                )
                                .weight(1.0f),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // A null store or null record list renders no rows.
            dataRecordStore?.records?.forEach { record: DataRecord ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    /**
                     * Null columns are skipped, so a record with only col1 and col3 gives two
                     * chips of half width each instead of four quarter-width cells.
                     */
                    record.col1?.let {
                        showChip(it, Modifier.weight(1.0f))
                    }
                    record.col2?.let {
                        showChip(it, Modifier.weight(1.0f))
                    }
                    record.col3?.let {
                        showChip(it, Modifier.weight(1.0f))
                    }
                    record.col4?.let {
                        showChip(it, Modifier.weight(1.0f))
                    }
                }
            }
        }
    }
}

/**
 * Text with the chip margin sideways and half that margin vertically, e.g. 8dp and 4dp for an 8dp
 * margin.
 */
@Composable
fun showChip(text: String?, modifier: Modifier = Modifier) {
    TextLine(
        text,
        modifier = modifier
            .padding(
                dimensionResource(id = R.dimen.chip_padding_outside_margin),
                dimensionResource(id = R.dimen.chip_padding_outside_margin) / 2
            )
    )
}

/**
 * A full-width 16:9 photo; a null url composes nothing.
 */
@Composable
fun showPhotoComponent(photoComponent: PhotoComponent, modifier: Modifier = Modifier) {
    // The description prefers the accessibility caption, then the caption, then an empty string.
    photoComponent.url?.let { url ->
        val caption = photoComponent.accessibilityCaption ?: photoComponent.caption ?: ""
        // Padding comes before the aspect ratio, so the 16:9 height is computed from the width
        // left inside the padding.
        AsyncImage(
            url,
            R.drawable.jacquard,
            modifier
                .padding(
                    16.dp,
                    6.dp
                )
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            caption
        )
    }
}

/**
 * A horizontally scrolling row of gallery photos; null items render nothing.
 */
@Composable
fun showGallery(galleryComponent: GalleryComponent, actionsHandler: RallaVikCallbacks) {
    galleryComponent.items?.let { photos ->
        LazyRow(
            modifier = Modifier.fillMaxWidth()
        ) {
            // photos is captured from this composition; the gallery renders by index into it.
            items(photos.size) {
                // PhotoItemContent is built from the whole list and the callbacks, then invoked
                // with the item scope and the current index.
                PhotoItemContent(photos, actionsHandler)(this, it)
            }
        }
    }
}

/**
 * Heading text in the theme's heading style, padded 16dp sideways and 6dp vertically.
 */
@Composable
fun showHeading(heading: HeadingComponent) {
    TextLine(
        heading.text,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 6.dp,
            bottom = 6.dp
        ),
        textStyle = headingStyle(MaterialTheme.typography)
    )
}

/**
 * Shows a 300dp-tall static map image for the component's coordinates, darkened when the device is
 * in night mode.
 */
@Composable
fun showMap(mapComponent: MapComponent, modifier: Modifier = Modifier) {
    // Fall back to 0.0 when a coordinate is missing
    val latitude = mapComponent.latitude ?: "0.0".toString()
    val longitude = mapComponent.longitude ?: "0.0".toString()

    val context: Context = LocalContext.current
    // The API key is read from the app's own manifest meta-data on each composition.
    val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
    val key = ai.metaData.getString("com.google.android.maps.v2.API_KEY")

    val UI_MODE_NIGHT_YES = 32
    // Kotlin's named infix and binds tighter than ==, so this is (uiMode and mask) == 32; e.g.
    // uiMode 0x21 masks to 0x20, which is 32, so dark styling is used.
    val isDark = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES

    // Static map centred on the coordinates with a red marker; night mode adds a dark style
    val url = "https://maps.googleapis.com/maps/api/staticmap?center=" +
            "$latitude,$longitude&zoom=16&size=600x600&scale=2&markers=color:red%7C%7C" +
            "$latitude,$longitude&sensor=false" +
            "&style=" + (if (isDark) {
        "feature:all|element:all|hue:0xff1a00" +
                "&style=feature:all|element:all|invert_lightness:true" +
                "&style=feature:all|element:all|saturation:-100" +
                "&style=feature:all|element:all|lightness:33" +
                "&style=feature:all|element:all|gamma:0.5" +
                "&style=feature:water|element:geometry|color:0x2D333C"
    } else {
        ""
    }) +
            "&key=$key"

    // Only the accessibility caption is used here; a missing one gives an empty description.
    val caption = mapComponent.accessibilityCaption ?: ""

    // Width is filled before padding, so the 16dp side padding insets the image within the full
    // width.
    AsyncImage(
        url,
        R.drawable.jacquard,
        modifier
            .fillMaxWidth()
            .padding(16.dp, 6.dp)
            .height(300.dp),
        caption
    )
}

/**
 * Produces the same padded 16:9 image and caption choice as showPhotoComponent.
 */
@Composable
fun showPhotoCard(photoComponent: PhotoComponent, modifier: Modifier = Modifier) {
    photoComponent.url?.let { url ->
        val caption = photoComponent.accessibilityCaption ?: photoComponent.caption ?: ""
        AsyncImage(
            url,
            R.drawable.jacquard,
            modifier
                .padding(16.dp, 6.dp)
                .fillMaxWidth()
                .aspectRatio(16f / 9f),
            caption
        )
    }
}


/**
 * A radio-button row with one equal-width choice per CategoryComponent; selecting one reports its
 * index.
 */
@Composable
fun showTable(tableComponent: TableComponent, onClick: (Int) -> Unit) {
    // Selection starts at index 0 and is kept across recompositions.
    val selectedIndex = remember { mutableStateOf(0) }

    Row(
        Modifier
            .selectableGroup()
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        // Indices count all components, not just categories, so [Heading, Category A, Category B]
        // gives buttons at 1 and 2, none selected at first, and onClick(2) for B.
        tableComponent.components?.forEachIndexed { index, item ->
            if (item is CategoryComponent) {
                Row(Modifier.weight(1f)) {
                    // Local selection updates before onClick so the button shows as chosen even if
                    // the handler does nothing.
                    RadioButton(
                        selected = index == selectedIndex.value,
                        onClick = {
                            selectedIndex.value = index
                            onClick(index)
                        },
                        colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary)
                    )
                    TextLine(
                        item.title,
                        modifier = Modifier.padding(start = 4.dp)
                    )
                }
            }
        }
    }

}

/**
 * Embeds a JavaScript-enabled WebView in a full-width 16:9 box.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun showWebView(url: String) {
    Column(
        modifier = Modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth()
            .aspectRatio(16f / 9f)
    ) {
        // The factory runs only when the view is first created, so a later different url does not
        // reload the page.
        AndroidView(factory = {
            WebView(it).apply {
                // Match-parent sizing makes the WebView fill the 16:9 column rather than its own
                // content size.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                settings.javaScriptEnabled = true
                loadUrl(url)
            }
        })
    }
}
