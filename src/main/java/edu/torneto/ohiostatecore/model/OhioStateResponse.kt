package edu.torneto.ohiostatecore.model

import app.osu.ui.ResponseData

/**
 * A generic class that holds response data and an optional error.
 */
class OhioStateResponse<out T : ResponseData>(
    val data: T,
    val error: T? = null
)
