package app.wellness.condensed

import app.contact.OSUDateFormat
import app.wellness.GoalInfo
import java.util.Date

/**
 * Item for GoalProgressViewHolder, whose progress supplies the completed and target counts.
 */
class GoalProgressData(
    val date: Date,
    val progress: GoalInfo,
    val osuDateFormat: OSUDateFormat
)
