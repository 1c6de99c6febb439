/*
 * Holds a replaceable composable that draws the image named by a string through AsyncImage, 300 dp
 * wide, with the jacquard drawable as its placeholder.
 */
package app.alerts2

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import edu.torneto.wellness.R

object JacquardImageLambdas {
    /**
     * The default passes the string straight to JacquardImageContent, and reassigning this var
     * changes what later compositions draw.
     */
    @JvmField
    var imageContent: @Composable (String) -> Unit = { JacquardImageContent(it) }

    @Composable
    fun JacquardImageContent(imageName: String) {
                // Width is fixed while the height wraps whatever AsyncImage measures.
                val imageModifier: Modifier = Modifier.width(300.dp).wrapContentHeight()

                // contentDescription is left out, so AsyncImage uses its default.
                AsyncImage(
                    url = imageName, placeholderRes = R.drawable.jacquard,
                    modifier = imageModifier)
    }
}
