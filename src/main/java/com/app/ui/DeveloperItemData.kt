package com.app.ui

/** UI model for rows in the list. */
class DeveloperItemData(
    val title: String,
    val subtitle: String?,
    @JvmField val kind: Enum<*>,
    val value: Int
)
