package app.alerts2

import androidx.compose.foundation.Image
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.size.OriginalSize
import coil.size.Scale

/**
 * Loads [url] (or [placeholderRes] when the url is null) through Coil and draws it.
 * A defaulted description is "".
 */
@Composable
fun AsyncImage(
    url: Any?,
    placeholderRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = ""
) {
    // A null model falls back to the placeholder id, so the request never gets null data.
    val data: Any = url ?: placeholderRes

    // The painter comes from the provided image loader, or one built from the context, and is
    // remembered with its own coroutine scope. An ImageBitmap, ImageVector or Painter model, or
    // a request with a target, fails with IllegalArgumentException.
    val painter = rememberImagePainter(data) {
        placeholder(placeholderRes)
        scale(Scale.FILL)
        size(OriginalSize)
    }

    Image(painter, contentDescription, modifier, contentScale = ContentScale.FillBounds)
}

/**
 * Loads [model] like [AsyncImage], and shows [error] while it loads, when it is null and when
 * the load fails.
 */
@Composable
fun AsyncImageWithFallback(model: Any?, error: Int, modifier: Modifier = Modifier, contentDescription: String? = "") {
    val painter = rememberImagePainter(model ?: error) {
        placeholder(error)
        error(error)
        scale(Scale.FILL)
        size(OriginalSize)
    }
    Image(painter, contentDescription, modifier, contentScale = ContentScale.FillBounds)
}

/**
 * Shows [AsyncImage] inside a card with a small elevation.
 */
@Composable
fun ImageCard(
    model: String?,
    placeholder: Int,
    cardModifier: Modifier = Modifier,
    contentDescription: String? = ""
) {
    val elevation = 4.dp
    Card(cardModifier, elevation = elevation) {
        val data: Any = model ?: placeholder
        // The modifier is left out, so AsyncImage uses its own default
        // modifier.
        AsyncImage(data, placeholder, contentDescription = contentDescription)
    }
}
