package edu.torneto.ohiostatecore.model

import app.osu.ui.ResponseData

/**
 * Implementing ResponseData lets this wrapper be the type argument of OhioStateResponse.
 */
data class ApplicationAssetResponseWrapper(
    val assets: ApplicationAsset? = null,
    val message: String? = null
) : ResponseData
