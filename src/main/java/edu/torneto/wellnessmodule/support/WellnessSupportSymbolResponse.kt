/*
 * Carries an optional list of symbols; articles is null when none is given.
 */
package edu.torneto.wellnessmodule.support

import app.osu.ui.ResponseData

data class WellnessSupportSymbolResponse(val articles: List<WellnessSupportSymbol>? = null) : ResponseData {

    companion object {}
}
