/*
 * Maps the feedback module's single icon to its chat-bubble drawable resource.
 */
package edu.torneto.feedback.model

import app.osu.ui.ModuleIcon
import edu.torneto.wellness.R

enum class FeedbackIcon(override val drawable: Int) : ModuleIcon {
    CHAT_BUBBLE(R.drawable.ic_baseline_chat)
}
