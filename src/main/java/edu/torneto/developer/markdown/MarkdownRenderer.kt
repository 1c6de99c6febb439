/*
 * Turns a commonmark node tree into Compose UI. RenderDocument puts the top-level blocks in a
 * Column. RenderBlocks walks a node's children through the firstChild and next links and passes
 * each to RenderBlock, which draws headings and paragraphs as Text, lays lists out as
 * marker-and-content rows, and recurses into any other container. inlineText flattens a block's
 * inline children into one AnnotatedString, nesting styles and link annotations as it goes.
 */
package edu.torneto.developer.markdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.commonmark.node.BulletList
import org.commonmark.node.Code
import org.commonmark.node.Emphasis
import org.commonmark.node.HardLineBreak
import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListBlock
import org.commonmark.node.Node
import org.commonmark.node.OrderedList
import org.commonmark.node.Paragraph
import org.commonmark.node.SoftLineBreak
import org.commonmark.node.StrongEmphasis
import org.commonmark.node.Text as TextNode

/** How a markdown document is drawn: the space between blocks and the colour of its links. */
class MarkdownRendererOptions(
    val blockSpacing: Dp = 8.dp,
    val linkColor: Color = Color(0xFF1565C0)
)

/**
 * Draws a parsed markdown document: headings, paragraphs, bulleted and numbered lists, with
 * emphasis, code and links. A link tap goes to the LocalUriHandler in scope.
 */
@Composable
fun RenderDocument(document: Node, options: MarkdownRendererOptions) {
    Column {
        RenderBlocks(document, options)
    }
}

@Composable
private fun RenderBlocks(parent: Node, options: MarkdownRendererOptions) {
    // Children form a linked list, so the loop runs until next is null; a node with no children
    // draws nothing.
    var node = parent.firstChild
    while (node != null) {
        RenderBlock(node, options)
        node = node.next
    }
}

@Composable
private fun RenderBlock(node: Node, options: MarkdownRendererOptions) {
    // Heading levels 1 and 2 share titleLarge, and deeper levels use titleMedium. Paragraphs get
    // half the vertical spacing headings get. A block not matched here draws only its child
    // blocks.
    when (node) {
        is Heading -> Text(
            text = inlineText(node, options),
            style = if (node.level <= 2) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(vertical = options.blockSpacing)
        )
        is Paragraph -> Text(
            text = inlineText(node, options),
            modifier = Modifier.padding(vertical = options.blockSpacing / 2)
        )
        is ListBlock -> {
            // Ordered lists count up from their start marker, so a list starting at 3 with three
            // items shows 3., 4. and 5. Bullet lists ignore the counter.
            var number = (node as? OrderedList)?.markerStartNumber ?: 1
            var item = node.firstChild
            while (item != null) {
                val marker = if (node is BulletList) "\u2022" else "${number++}."
                Row(modifier = Modifier.padding(start = options.blockSpacing)) {
                    // The marker's top padding matches the half spacing a paragraph inside the
                    // item gets, so the two line up.
                    Text(text = marker, modifier = Modifier.padding(end = options.blockSpacing, top = options.blockSpacing / 2))
                    // Each item's content goes back through RenderBlocks, so paragraphs and nested
                    // lists inside items are drawn recursively.
                    Column { RenderBlocks(item, options) }
                }
                item = item.next
            }
        }
        else -> RenderBlocks(node, options)
    }
}

/**
 * appendChildren recurses so that styles nest; for example, bold text inside emphasis gets both
 * italic and bold spans.
 */
private fun inlineText(block: Node, options: MarkdownRendererOptions): AnnotatedString = buildAnnotatedString {
    fun appendChildren(parent: Node) {
        var node = parent.firstChild
        while (node != null) {
            // Soft line breaks become spaces and hard ones newlines, and unmatched inline nodes
            // contribute only their children's text. Links carry a Url annotation styled
            // underlined in linkColor.
            when (node) {
                is TextNode -> append(node.literal)
                is Code -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) { append(node.literal) }
                is SoftLineBreak -> append(" ")
                is HardLineBreak -> append("\n")
                is Emphasis -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendChildren(node) }
                is StrongEmphasis -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendChildren(node) }
                is Link -> withLink(
                    LinkAnnotation.Url(
                        node.destination,
                        TextLinkStyles(SpanStyle(color = options.linkColor, textDecoration = TextDecoration.Underline))
                    )
                ) { appendChildren(node) }
                else -> appendChildren(node)
            }
            node = node.next
        }
    }
    // Only the block's children are appended; the block node itself adds no text.
    appendChildren(block)
}
