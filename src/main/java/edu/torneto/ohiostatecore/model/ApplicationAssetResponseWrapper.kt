package edu.torneto.ohiostatecore.model

import response.FormLoadCoroutine

/**
 * Implementing FormLoadCoroutine lets this wrapper be the type argument of OhioStateResponse.
 */
data class ApplicationAssetResponseWrapper(
    val assets: ApplicationAsset? = null,
    val message: String? = null
) : FormLoadCoroutine
