package app.wellness.condensed

import app.contact.OSUDateFormat
import progress.GoalInfo
import java.util.Date

/**
 * Item for GoalProgressViewHolder, whose progress supplies the completed and total counts.
 */
class GoalProgressData(
    val date: Date,
    val progress: GoalInfo,
    val osuDateFormat: OSUDateFormat
)
