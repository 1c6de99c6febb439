package edu.torneto.wellnessmodule.support

import osu.ResponseModel

/**
 * articles is null when not supplied. The empty companion exists so that companion extension
 * functions can be declared on this type.
 */
data class WellnessSupportSymbolResponse(val articles: List<WellnessSupportSymbol>? = null) : ResponseModel {

    companion object {}
}
