/*
 * Draws the For You screen in Compose as one lazy list: alerts from AlertsViewModel first, then
 * content rows from ForYouViewModel. Both are observed as LiveData, so the list recomposes
 * whenever either one changes. ContentRow picks a layout from each row's viewType and casts
 * storedObject to the type that layout needs. Article taps call openArticle on the ActionsHandler,
 * which here is the collection fragment.
 */
package foryou.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.alerts2.AsyncImageWithFallback
import app.alerts2.contentColor
import app.alerts2.surfaceColor
import app.alerts2.renderRow
import app.alerts2.textPair
import app.osu.ui.AbstractRow
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment
import edu.torneto.foryou.module.foryou.ForYouViewModel
import edu.torneto.ohiostatecore.alerts.AlertsViewModel
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellness.R

@Composable
fun ForYouScreen(
    forYouViewModel: ForYouViewModel,
    alertsViewModel: AlertsViewModel,
    forYouCollectionFragment: ForYouCollectionFragment
) {
    // observeAsState starts from an empty list, so the first composition shows no items until each
    // LiveData has a value.
    val alerts by alertsViewModel.alerts.observeAsState(listOf())
    val rows by forYouViewModel.rows.observeAsState(listOf())

    LazyColumn (modifier = Modifier.padding(bottom = 8.dp))
    {
        // Alerts come first. With 2 alerts and 3 rows, the list holds 5 items: indexes 0–1 are
        // alerts and 2–4 are content rows.
        items(alerts.size)
        {
            renderRow(alerts[it], forYouCollectionFragment)
        }

        items(rows.size)
        {
            // The fragment is passed as the ActionsHandler that article taps call.
            ContentRow(rows[it], forYouCollectionFragment)
        }
    }
}

/**
 * A row whose viewType matches none of the four branches draws nothing inside its padded Row.
 */
@Composable
fun ContentRow(item: AbstractRow, actionsHandler: ActionsHandler)
{
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp, vertical = 0.dp))
    {

        // viewType is compared with enum ordinals, so reordering AbstractRowType's constants
        // changes which layout each stored int selects.
        when(item.viewType)
        {
            AbstractRowType.HEADER.ordinal ->
            {
                // HEADER rows must store a String; any other type throws a ClassCastException
                // during composition.
                val title = item.storedObject as String
                textPair(
                    text = title,
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 28.sp,
                        letterSpacing = 0.25.sp),
                    textModifier = Modifier.padding(vertical = 8.dp))
            }
            AbstractRowType.FOR_YOU_ARTICLES.ordinal ->
            {
                // FOR_YOU_ARTICLES rows must carry a RallaVikArticle with a non-null
                // title. A null title throws here during composition.
                val article = item.storedObject as RallaVikArticle
                Column (modifier = Modifier
                    .clickable {
                        // A null identifier throws only when the row is tapped, not while it is
                        // drawn.
                        actionsHandler.openArticle(article.identifier!!)
                    })
                {
                    // Using ?. means a null metadata object gives a null model rather than
                    // throwing, unlike BaseArticleViewHolder.onBind.
                    AsyncImageWithFallback(
                        model = article.metadata?.thumbnailURL,
                        error = R.drawable.jacquard,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f)
                    )
                    textPair(
                        text = article.title!!,
                        revertText = article.subtitle,
                        fontWeight = FontWeight.Bold,
                        revertTextColor = MaterialTheme.colors.contentColor,
                        textModifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
            // This is the compact article layout: a 120dp-wide 16:9 thumbnail, about 67.5dp tall,
            // sits to the left of the text and is centred vertically.
            AbstractRowType.FOR_YOU_ARTICLES_SMALL.ordinal ->
            {
                // The same cast rule and non-null title rule apply as in the full-width article
                // row.
                val article = item.storedObject as RallaVikArticle
                Row (modifier = Modifier
                    .clickable {
                        actionsHandler.openArticle(article.identifier!!)
                    },
                    verticalAlignment = Alignment.CenterVertically)
                {
                    AsyncImageWithFallback(
                        model = article.metadata?.thumbnailURL,
                        error = R.drawable.jacquard,
                        modifier = Modifier
                            .width(120.dp)
                            .wrapContentHeight()
                            .aspectRatio(16f / 9f)
                    )
                    Column (modifier = Modifier.padding(start = 16.dp))
                    {
                        textPair(
                            text = article.title!!,
                            revertText = article.subtitle,
                            fontWeight = FontWeight.Bold,
                            revertTextColor = MaterialTheme.colors.contentColor
                        )
                    }
                }
            }
            // Divider rows ignore storedObject.
            AbstractRowType.DIVIDER.ordinal ->
            {
                Divider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = MaterialTheme.colors.surfaceColor
                )
            }

        }

    }
}
