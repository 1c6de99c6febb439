/*
 * Holds the wellness screen's goals, article sections, support sections and support symbols, and
 * merges their four flows into one LiveData row list that SetListDataAction builds on
 * Dispatchers.Default. The init block loads both section caches from disk and seeds the two
 * section StateFlows, so rows can appear before any refresh. reloadSections refreshes both section
 * caches, stores every article that has an identifier in the article cache, then pushes new
 * snapshots into the StateFlows, which makes the combine run again. The companion's addGoalRows
 * and addArticleRows append goal and article rows to a list the caller passes in, and isLoading
 * tracks the reload.
 */
package edu.torneto.wellnessmodule.condensed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.cache.ArticleCache
import app.cache.SectionCache
import app.wellness.condensed.GoalProgressData
import app.wellness.condensed.IndexedText
import app.wellness.condensed.SectionSortOrderComparator
import app.wellness.condensed.SetListDataAction
import app.wellness.condensed.StartLoadingDataAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.contact.OSUDateFormat
import app.wellness.db.WellnessDaoHolder
import edu.torneto.ohiostatecore.rallavik.RallaVikArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.support.WellnessSupportSymbol
import edu.torneto.wellnessmodule.support.WellnessSupportSymbolEnum
import app.featureflags.FeatureFlagManager
import goals.home.GoalCardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import progress.GoalInfo
import app.osu.ui.AbstractRow
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import java.util.Date

class WellnessCondensedViewModel(
    rallaVikCache: ArticleCache,
    rallaVikSectionCache: SectionCache,
    wellnessRepository: WellnessDaoHolder,
    rallaVikSupportSectionCache: SectionCache,
    val context: Context,
    val dateFormat: OSUDateFormat,
    val featureFlagManager: FeatureFlagManager,
) : ViewModel() {
    /**
     * The constructor caches are exposed as public properties so the companion functions, which
     * receive the view model as a parameter, can reach them.
     */
    val articleCache = rallaVikCache
    val sectionCache = rallaVikSectionCache
    val wellnessRepository = wellnessRepository
    val supportSectionCache = rallaVikSupportSectionCache

    /**
     * Starts true and goes false at the end of reloadSections, or when it fails.
     */
    val isLoading = MutableLiveData(true)
    /**
     * Read-only view of isLoading for observers.
     */
    val loading: LiveData<Boolean> = isLoading
    val goalsFlow = wellnessRepository.planDao.observeEnabledGoalDetails()
    /**
     * Both section flows start empty and are replaced by assigning a new list, which is what makes
     * masterList rebuild; as StateFlows, they do not emit again when the new list equals the
     * current one.
     */
    val articleSections = MutableStateFlow(listOf<RallaVikCachedSection>())
    val supportSections = MutableStateFlow(listOf<RallaVikCachedSection>())
    /**
     * Starts at 0 and is passed by addGoalRows as the third GoalInfo argument.
     */
    var dailyGoalCount = 0

    val supportSymbols = WellnessSupportSymbolEnum.values()
    val supportSymbolsFlow: Flow<List<WellnessSupportSymbol>> = wellnessRepository.logDao.observeSupportSymbols()
    /**
     * combine emits only after all four flows have emitted at least once, and asLiveData runs it
     * only while the LiveData has an active observer; any later emission from one source rebuilds
     * the whole list.
     */
    val masterList: LiveData<List<AbstractRow>> =
        combine(
            goalsFlow,
            articleSections,
            supportSections,
            supportSymbolsFlow,
        ) { goals, sections, supportSections, supportSymbols ->
            // Build the rows off the main thread
            withContext(Dispatchers.Default) {
                SetListDataAction(goals, this@WellnessCondensedViewModel, sections, supportSections, supportSymbols).invoke()
            }
        }.asLiveData()
    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var colorRows: List<Pair<Int, AbstractRowType>>

    /**
     * Delegates to the companion function of the same name, passing this view model.
     */
    fun addGoalRows(completions: List<SolteVoAndEnabledAndCompletedAndScheduled>, list: MutableList<AbstractRow>, goals: List<SolteVoAndEnabledAndCompletedAndScheduled>) =
        addGoalRows(this, completions, list, goals)

    fun addArticleRows(sections: List<RallaVikCachedSection>, list: MutableList<AbstractRow>) = addArticleRows(this, sections, list)

    /**
     * The finally block clears the loading flag even when reloadSections throws, and the exception
     * still propagates; setting LiveData.value requires the main thread, so this must be called
     * there.
     */
    suspend fun callService() = try { reloadSections(this) } finally { isLoading.value = false }

    suspend fun startLoadingData() = StartLoadingDataAction(this)()

    /**
     * Ticks or unticks the goal for today.
     */
    fun updateCompletedGoal(checked: Boolean, goal: SolteVoAndEnabledAndCompletedAndScheduled) {
        // Runs in viewModelScope on the IO dispatcher, so the write stays off the main thread and
        // is cancelled when the view model is cleared; Date() is taken when the coroutine runs.
        viewModelScope.launch(Dispatchers.IO) { app.wellness.condensed.updateCompletedGoal(checked, goal, Date(), this@WellnessCondensedViewModel) }
    }

    init {
        // Load sections from disk, if available
        rallaVikSectionCache.loadDiskCache()
        rallaVikSupportSectionCache.loadDiskCache()
        // Seeding from the disk snapshots lets masterList build article rows before any network
        // refresh.
        articleSections.value = rallaVikSectionCache.snapshot().values.toList()
        supportSections.value = rallaVikSupportSectionCache.snapshot().values.toList()
    }

    companion object {
        @JvmStatic
        fun addGoalRows(
            vm: WellnessCondensedViewModel,
            completions: List<SolteVoAndEnabledAndCompletedAndScheduled>,
            list: MutableList<AbstractRow>,
            goals: List<SolteVoAndEnabledAndCompletedAndScheduled>,
        ) {
            // Only the emptiness of completions is checked; every later count and card comes from
            // goals.
            if (completions.isEmpty()) {
                // User is brand new to wellness module and has no goals.
                list.add(AbstractRow(AbstractRowType.WELLNESS_GOAL_HEADER.ordinal, "Set and Track Goals", "${AbstractRowType.WELLNESS_GOAL_HEADER.name}today", "goal_header_today"))
                list.add(AbstractRow(AbstractRowType.WELLNESS_GOAL_INTRO.ordinal, IndexedText(edu.torneto.wellness.R.drawable.my_wellness_top_image, vm.context.getString(edu.torneto.wellness.R.string.goals_intro_title)), "${AbstractRowType.WELLNESS_GOAL_INTRO.name}", "wellness_intro"))
            } else {
                // This header uses the same third and fourth arguments as the one for new users,
                // so only the title differs.
                list.add(AbstractRow(AbstractRowType.WELLNESS_GOAL_HEADER.ordinal, "Track Your Goals", "${AbstractRowType.WELLNESS_GOAL_HEADER.name}today", "goal_header_today"))
                // One shared Date keeps the completed count and every goal card on the same day.
                val date = Date()

                // For example, 3 goals with 1 completed today and dailyGoalCount 0 give
                // GoalInfo(1, 3, 0).
                val data = GoalProgressData(date, GoalInfo(goals.count { it.isCompletedOn(date) }, goals.size, vm.dailyGoalCount), vm.dateFormat)
                // The last argument is the sum of the progress's total and completed values as a
                // string, for example 3 + 1 gives "4".
                list.add(AbstractRow(AbstractRowType.WELLNESS_GOAL_CIRCLE_CONDENSED.ordinal, data, AbstractRowType.WELLNESS_GOAL_CIRCLE_CONDENSED.name, "${data.progress.total + data.progress.completed}"))
                goals.forEach {
                    val goalCardItem = GoalCardItem(it, date)
                    // The last argument hashes the goal id (empty when null), whether it is
                    // completed today and the number of completions before today, so it changes
                    // whenever any of these changes.
                    list.add(AbstractRow(AbstractRowType.WELLNESS_GOAL.ordinal, goalCardItem, it.goal.goalId, "${goalCardItem.solteVoAndEnabledAndCompleted.goal.goalId ?: ""}${goalCardItem.solteVoAndEnabledAndCompleted.isCompletedOn(goalCardItem.currentDate)}${goalCardItem.solteVoAndEnabledAndCompleted.countCompletionsBefore(goalCardItem.currentDate)}".hashCode().toString()))
                }
            }
        }

        @JvmStatic
        fun addArticleRows(
            vm: WellnessCondensedViewModel,
            sections: List<RallaVikCachedSection>,
            list: MutableList<AbstractRow>,
        ) {
            // Sections are sorted with SectionSortOrderComparator and their articles flattened in
            // that order; a null article list counts as empty.
            val doc: MutableList<RallaVikArticle> = mutableListOf<RallaVikArticle>().apply {
                sections
                    .map { it.section }
                    .sortedWith(SectionSortOrderComparator<Any>())
                    .forEach {
                        addAll(it.articles ?: listOf())
                    }
            }

            // Only the first three articles across all sorted sections are kept; a missing
            // identifier falls back to the literal "identifier".
            val articles = doc.take(3).map { AbstractRow(AbstractRowType.ARTICLE_DETAIL.ordinal, it, it.identifier ?: "identifier", it.itemHash) }

            // With no articles, neither the section header nor any article rows are added.
            if (articles.isNotEmpty()) {
                list.add(AbstractRow(AbstractRowType.FOR_YOU_ARTICLE_SECTION.ordinal, "News and Tips", AbstractRowType.FOR_YOU_ARTICLE_SECTION.name, "For You Section"))
                articles.forEach {
                    list.add(it)
                }
            }
        }

        @JvmStatic
        suspend fun reloadSections(vm: WellnessCondensedViewModel) {
            // Like callService, this sets LiveData.value directly, so it must run on the main
            // thread.
            vm.isLoading.value = true

            // Cache newly-fetched sections and articles
            vm.sectionCache.refreshIfNecessary()
            vm.sectionCache
                .snapshot()
                .values
                .forEach { section ->
                    section.section.articles?.forEach {
                        // Articles without an identifier are skipped.
                        val id = it.identifier ?: return@forEach
                        vm.articleCache.cacheArticle(id, RallaVikCachedArticle(it, RallaVikCacheExpiry.DEFAULT.expirationDate))
                    }
                }

            // Cache newly-fetched support sections and their articles
            vm.supportSectionCache.refreshIfNecessary()
            // Support articles go into the same article cache as the regular articles.
            vm.supportSectionCache
                .snapshot()
                .values
                .forEach { section ->
                    section.section.articles?.forEach {
                        val id = it.identifier ?: return@forEach
                        vm.articleCache.cacheArticle(id, RallaVikCachedArticle(it, RallaVikCacheExpiry.DEFAULT.expirationDate))
                    }
                }

            // Trigger recomputation of masterList, so everything is up to date
            vm.articleSections.value = vm.sectionCache.snapshot().values.toList()
            vm.supportSections.value = vm.supportSectionCache.snapshot().values.toList()

            // Callers that skip callService rely on this line, because nothing else resets the
            // flag if an earlier step throws.
            vm.isLoading.value = false
        }
    }
}
