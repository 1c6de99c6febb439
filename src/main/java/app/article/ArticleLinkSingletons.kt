/*
 * Supplies a shared RowScope composable lambda that shows the add-article-link label from a string
 * resource, for use as button content.
 */
package app.article

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import edu.torneto.wellness.R

object ArticleLinkSingletons {
    // Content of the "add article link" button
    val articleLinkButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.article_link_add_button))
    }
}
