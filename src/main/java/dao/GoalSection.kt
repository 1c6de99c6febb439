package dao

import edu.torneto.wellnessmodule.support.WellnessSupportSymbol
import kotlinx.coroutines.flow.Flow

/**
 * Store of the support symbols shown beside wellness support articles.
 */
abstract class GoalSection {
    abstract suspend fun load(): List<WellnessSupportSymbol>

    abstract fun observeSupportSymbols(): Flow<List<WellnessSupportSymbol>>

    abstract suspend fun insertArticles(symbols: List<WellnessSupportSymbol>)
}
