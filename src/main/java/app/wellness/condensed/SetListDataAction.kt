/*
 * Builds the flat row list for the condensed wellness screen from goals, preview sections, support
 * sections and support symbols. invoke first has the view model append goal rows and
 * preview-article rows, in an order that depends on whether any daily goals exist. When that
 * feature flag is on, it then adds the wellness plan header and description. Finally it appends
 * one row per article of every support section, under a single support header. The view model
 * supplies the colors, symbol images and row-adding helpers, while this class decides what goes in
 * the returned list and in what order.
 */
package app.wellness.condensed

import app.osu.ui.AbstractRow
import app.wellness.SolteVoAndEnabledAndCompletedAndScheduled
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedSection
import edu.torneto.ohiostatecore.rallavik.RallaVikSection
import edu.torneto.ohiostatecore.featureflags.Feature
import edu.torneto.ohiostatecore.model.AbstractRowType
import edu.torneto.wellnessmodule.condensed.WellnessCondensedViewModel
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment
import edu.torneto.wellnessmodule.support.WellnessSupportSymbol

class SetListDataAction(val items: List<SolteVoAndEnabledAndCompletedAndScheduled>,
                        val model: WellnessCondensedViewModel,
                        val previewSections: List<RallaVikCachedSection>,
                        val sections: List<RallaVikCachedSection>,
                        val symbols: List<WellnessSupportSymbol>) {
    suspend fun invoke(): List<AbstractRow> {
        val rows = mutableListOf<AbstractRow>()
        // A goal counts as daily when its schedule repeats every 1 day or when it has no schedule
        // at all.
        val dailyGoals = items.filter { it.schedule?.daysInterval == 1L || it.schedule == null }
        // Daily goals, when there are any, are listed ahead of the preview articles
        if (dailyGoals.isNotEmpty())
        {
            model.addGoalRows(dailyGoals,rows,items)
            model.addArticleRows(previewSections, rows)
        }
        else{
            // With no daily goals the preview articles come first, and addGoalRows is still
            // called, with an empty list and the full items.
            model.addArticleRows(previewSections,rows)
            model.addGoalRows(dailyGoals,rows,items)

        }
        val wellnessPlanEnabled = model.featureFlagManager.isEnabled(Feature.WELLNESS_PLAN)
        wellnessPlanEnabled.let {
            if (it){
                rows.add(AbstractRow(AbstractRowType.WELLNESS_PLAN_HEADER.ordinal,"Proactive Wellness",AbstractRowType.WELLNESS_PLAN_HEADER.name,"plan_header"))
                val description = "Being a student can be challenging - it helps to have a plan."
                rows.add(AbstractRow(AbstractRowType.WELLNESS_PLAN_DESCRIPTION.ordinal,description,AbstractRowType.WELLNESS_PLAN_DESCRIPTION.name,"wellness_plan_description"))

            }
        }


        val list = sections.map { it.section }
        val articleRows = mutableListOf<AbstractRow>()
        if (list.isNotEmpty()) {
            // sortedWith is stable, so sections that share a sortOrder keep their order from
            // sections.
            list.sortedWith(SectionOrderComparator<Any>()).forEach { section ->
                section.articles?.let { articles ->
                    articles.mapIndexed { index, article ->

                        val colors = model.colorRows
                        val rowType = WellnessSupportListFragment.pickRowType(colors, index)
                        val symbol = symbols.firstOrNull { it.identifier == article.identifier }

                        symbol?.let{
                            // The image is matched on ohioStateImage, or on symbolImage when that
                            // is null; with no match the article's drawable is set to null.
                            val symbolImage = model.supportSymbols.firstOrNull { it.symbolString == (symbol.ohioStateImage?:symbol.symbolImage) }
                            article.symbolDrawable = symbolImage?.symbolDrawable
                        }
                        // Articles without an identifier all share the literal key "identifier".
                        val row = AbstractRow(rowType.ordinal, article, article.identifier ?: "identifier", article.itemHash)
                        articleRows.add(row)
                    }
                }
            }
        }
        // The support header appears only when at least one section had articles.
        if (articleRows.isNotEmpty()) {
            rows.add(AbstractRow(AbstractRowType.WELLNESS_SUPPORT_HEADER.ordinal,"Support Resources at Ohio State",AbstractRowType.WELLNESS_SUPPORT_HEADER.name,"support header"))
            articleRows.forEach {
                rows.add(it)
            }
        }
        return rows
    }

    class SectionOrderComparator<T> : Comparator<RallaVikSection>{
        override fun compare(o1: RallaVikSection, o2: RallaVikSection): Int {
            return compareValues(o1.sortOrder, o2.sortOrder)
        }
    }
}
