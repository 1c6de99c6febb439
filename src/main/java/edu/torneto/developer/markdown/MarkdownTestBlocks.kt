package edu.torneto.developer.markdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures

/** The app's addresses that the developer screens link to. */
object AppUrls {
    const val TERMS = "https://app.example/terms-of-use"
}

/** A row of the privacy-policy block: its title, and where a tap on it leads. */
class PrivacyPolicyRow(val title: String, val link: PrivacyPolicyLink) {
    enum class PrivacyPolicyLink { Url, Internal, Contact }
}

/** Receives the taps on the privacy-policy block's rows. */
interface IAddLinksAsFragment {
    fun addLink(title: String, link: PrivacyPolicyRow.PrivacyPolicyLink)
}

/** The app's primary button; while loading it shows a progress indicator instead of its text. */
@Composable
fun OhioStatePrimaryButton(onClick: () -> Unit, text: String, isLoading: Boolean) {
    Button(onClick = onClick, enabled = !isLoading, modifier = Modifier.padding(8.dp)) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(text = text)
        }
    }
}

/** The terms-of-use and contact links under a document; each tap goes to the listener. */
@Composable
fun OhioStatePrivacyPolicyTermsOfUseBlock(listener: IAddLinksAsFragment) {
    val rows = listOf(
        PrivacyPolicyRow("Privacy Policy and Terms of Use", PrivacyPolicyRow.PrivacyPolicyLink.Url),
        PrivacyPolicyRow("Contact Support", PrivacyPolicyRow.PrivacyPolicyLink.Contact)
    )
    Column(modifier = Modifier.padding(8.dp)) {
        rows.forEach { row ->
            Text(
                text = row.title,
                color = MaterialTheme.colorScheme.primary,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .clickable { listener.addLink(row.title, row.link) }
                    .padding(vertical = 8.dp)
            )
        }
    }
}

/** A double tap on the surface turns the Title IX view over: onDismiss gets the flipped flag. */
class MarkdownTestPointerInputHandler(
    private val onDismiss: (Boolean) -> Unit,
    private val visible: Boolean
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onDoubleTap = { onDismiss(!visible) })
    }
}
