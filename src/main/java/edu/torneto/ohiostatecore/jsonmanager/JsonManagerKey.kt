package edu.torneto.ohiostatecore.jsonmanager

import java.util.concurrent.TimeUnit

/**
 * Keys of the managed JSON documents (v3/managed-json/{key}), with how long a loaded document
 * stays fresh and an optional full URL that replaces the managed-json path.
 */
enum class JsonManagerKey(private val key: String, val ttl: Long, val alternateUrl: String? = null) {
    ALUMNI_AUTH("alumni-auth", TimeUnit.DAYS.toMillis(1)),
    INFO_CELLS("info-cells", TimeUnit.MINUTES.toMillis(5)),
    EXTERNAL_URLS("external-urls", TimeUnit.HOURS.toMillis(4)),
    WELLNESS_PLAN_QUESTIONS("wellness-plan-questions", TimeUnit.MINUTES.toMillis(5)),
    WELLNESS_SUPPORT_SYMBOLS("wellness-support-symbols", TimeUnit.MINUTES.toMillis(30));

    fun getKey(): String = key
}
