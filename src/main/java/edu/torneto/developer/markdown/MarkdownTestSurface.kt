package edu.torneto.developer.markdown

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.navigation.NavController

/**
 * Composable content that wraps MarkdownTestContent in a surface. The surface color is the
 * theme's background, and a pointer input handler is built from onDismiss and visible.
 */
internal class MarkdownTestSurface(
    @JvmField val onDismiss: (Boolean) -> Unit,
    @JvmField val visible: Boolean,
    @JvmField val navigation: NavController,
    @JvmField val fragment: MarkdownTestFragment,
) {
    @Composable
    operator fun invoke() {
            val color = MaterialTheme.colors.background
            val modifier = Modifier
            // Pointer input block is remembered and rebuilt when the callback or the flag changes
            // The handler is rebuilt only when onDismiss or visible changed or nothing is stored
            // yet. Otherwise the stored instance is reused.
            val pointerInputBlock = remember(onDismiss, visible) { MarkdownTestPointerInputHandler(onDismiss, visible) }
            // The visible flag is passed on as showTitleIxResources, so it also picks the Title IX
            // view over the markdown text.
            Surface(modifier.pointerInput(pointerInputBlock, pointerInputBlock), color = color) {
                MarkdownTestContent(visible, navigation, fragment)()
            }
    }
}
