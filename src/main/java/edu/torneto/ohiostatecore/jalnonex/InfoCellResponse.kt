/*
 * Saves fetched info cells through the goal DAO on the IO dispatcher. It keeps first-display times
 * from stored cells with the same hash and caches any embedded article. Nothing is written when
 * cells is null.
 */
package edu.torneto.ohiostatecore.jalnonex

import app.cache.ArticleCache
import app.database.DaoHolder
import app.osu.ui.ResponseData
import edu.torneto.ohiostatecore.rallavik.RallaVikCacheExpiry
import edu.torneto.ohiostatecore.rallavik.RallaVikCachedArticle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class InfoCellResponse(
    val cells: List<InfoCell>? = null,
) : ResponseData {

    suspend fun persistData(daoHolder: DaoHolder, articleCache: ArticleCache) {
        withContext(Dispatchers.IO) {
            cells?.let { newCells ->
                val oldCellList = daoHolder.goalDao.getCells()
                newCells.forEach { cell ->
                    val oldCell = oldCellList.find { it.itemHash == cell.itemHash }
                    if (oldCell != null) {
                        // Copy forward firstDisplayedTime since the cell still exists between calls.
                        cell.firstDisplayedTime = oldCell.firstDisplayedTime
                    }
                    // An embedded article is cached under its identifier with the default expiry,
                    // and the cell is linked to it by that identifier.
                    cell.article?.identifier?.let { articleIdentifier ->
                        cell.articleIdentifier = articleIdentifier
                        val cachedArticle = RallaVikCachedArticle(
                            cell.article!!,
                            RallaVikCacheExpiry.DEFAULT.expirationDate,
                        )
                        articleCache.cacheArticle(articleIdentifier, cachedArticle)
                    }
                    // A route such as "article:42" splits into two parts and sets the identifier
                    // to "42". This runs after the embedded-article step, so it overrides that
                    // identifier.
                    cell.articleRoute?.let { route ->
                        val splitRoute = route.split(":")
                        if (splitRoute.size > 1) {
                            cell.articleIdentifier = splitRoute[1]
                        }
                    }
                }
                daoHolder.goalDao.insertCells(newCells)
            }
        }
    }

    companion object
}
