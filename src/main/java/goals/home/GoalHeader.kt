/*
 * Plain holder pairing an optional title with optional goal info.
 */
package goals.home

import progress.GoalInfo

class GoalHeader(val title: String?, val info: GoalInfo?)
