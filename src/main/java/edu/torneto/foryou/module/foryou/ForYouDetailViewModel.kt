/*
 * Builds the row list for one article's detail screen from the current article and the sign-in
 * state. masterList recomputes whenever articleFlow or isSignedIn emits. It reads pageIndex and
 * includeSaved at that moment and also publishes the article title through title.
 */
package edu.torneto.foryou.module.foryou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.foryou.ForYouService
import app.cache.ArticleCache
import preferences.UserPreferencesRepository
import app.rallavik.RallaVikUtility
import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * This [ViewModel] holds the title and the single "master list" of rows built from a
 * [RallaVikArticle].
 */
open class ForYouDetailViewModel(
    forYouService: ForYouService,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val rallaVikCache: ArticleCache
) : ViewModel() {

    /**
     * Plain fields, not flows: changing them alone does not rebuild masterList, and only the next
     * article or sign-in emission picks them up.
     */
    var pageIndex: Int = 0
    var includeSaved: Boolean = false

    /**
     * Its value is ignored in the combine lambda, but each new value still forces the rows to be
     * regenerated.
     */
    val isSignedIn = MutableStateFlow<Boolean>(false)

    val articleFlow = MutableStateFlow<RallaVikArticle?>(null)
    /**
     * asLiveData collects the combined flow only while the LiveData has active observers.
     */
    val masterList: LiveData<List<TypedItem>> = combine(articleFlow, isSignedIn) { cpArticle, _ ->
        if (cpArticle == null) return@combine emptyList()
        // Requires a non-null article title; a null title throws here.
        titleData.value = cpArticle.title!!
        RallaVikUtility.generateAbstractRowsForArticle(cpArticle, pageIndex, includeSaved, userPreferencesRepository, rallaVikCache, viewModelScope)
    }.asLiveData()

    private val titleData: MutableLiveData<String> = MutableLiveData()
    val title: LiveData<String> = titleData

    /**
     * Exposed as LiveData for observers; nothing here writes to it.
     */
    val bookmarkedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val bookmarked = bookmarkedFlow.asLiveData()

}
