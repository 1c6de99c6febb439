package edu.torneto.ohiostatecore.model

import response.FormLoadCoroutine

/**
 * A generic class that holds response data and an optional error.
 */
class OhioStateResponse<out T : FormLoadCoroutine>(
    val data: T,
    val error: T? = null
)
