/*
 * Holds the rows the support list shows and runs the loading work off the main thread.
 * Construction loads the section cache from disk; the fragment then assigns colorRows and observes
 * rows, while loadContent and fetchRows do their work on the IO dispatcher.
 */
package edu.torneto.wellnessmodule.support

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.ArticleCache
import app.cache.SectionCache
import app.osu.ui.AbstractRow
import app.startup.LoadResult
import app.wellness.db.WellnessDaoHolder
import app.wellness2.cacheArticles
import app.wellness2.setListData
import dagger.hilt.android.qualifiers.ApplicationContext
import edu.torneto.ohiostatecore.model.AbstractRowType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class WellnessSupportListViewModel @Inject constructor(
    @ApplicationContext private val context: Context?,
    val wellnessSectionCache: SectionCache,
    val rallaVikCache: ArticleCache,
    val wellnessRepository: WellnessDaoHolder
) : ViewModel() {

    val mutableRows = MutableLiveData<List<AbstractRow>>()
    val rows = mutableRows as LiveData<List<AbstractRow>>

    val symbols = WellnessSupportSymbolEnum.values()
    /**
     * Must be assigned before any read, or the read throws UninitializedPropertyAccessException.
     */
    lateinit var colorRows: List<Pair<Int, AbstractRowType>>

    /** The application context that a failed load's error is shown through. */
    val appContext: Context get() = requireNotNull(context)

    init {
        wellnessSectionCache.run {
            // Runs in the constructor on the creating thread, once per view model instance.
            loadDiskCache()
        }
    }

    suspend fun loadContent(): LoadResult<*> {
        withContext(Dispatchers.IO) {
            cacheArticles()
        }
        // Returns a new empty result once caching has finished.
        return LoadResult<Unit>()
    }

    suspend fun fetchRows() {
        withContext(Dispatchers.IO) {
            setListData()
        }
    }
}
