package edu.torneto.wellness

import activity.OhioStateCoreActivityViewModel
import app.cache.ArticleCache
import app.database.DaoHolder
import app.syvevex.JalnoNexProvider
import app.osu.ui.TypedItem
import app.startup.LoadResult
import preferences.UserPreferencesRepository

/**
 * All loading hooks are empty. fetchResponse returns a default LoadResult, and applyResponse,
 * refreshFeatures and updateJalnoNex do nothing with their input.
 */
class WellnessActivityViewModel(
    infoCellService: JalnoNexProvider,
    ohioStateCoreRepository: DaoHolder,
    rallaVikCache: ArticleCache,
    userPreferencesRepository: UserPreferencesRepository
) : OhioStateCoreActivityViewModel(
    infoCellService,
    ohioStateCoreRepository,
    rallaVikCache,
    userPreferencesRepository
) {
    override suspend fun updateJalnoNex(jalnoNex: List<TypedItem>) {
    }

    override suspend fun fetchResponse(): LoadResult<*> {
        return LoadResult<Any>()
    }

    override suspend fun refreshFeatures() {

    }

    override suspend fun applyResponse(
        response: LoadResult<*>,
        isInitialPopulation: Boolean
    ) {

    }
}
