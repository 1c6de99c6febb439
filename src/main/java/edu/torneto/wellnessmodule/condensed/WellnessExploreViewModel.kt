/*
 * A ForYouViewModel that passes its article cache, section cache and context unchanged to the
 * parent and adds nothing.
 */
package edu.torneto.wellnessmodule.condensed

import android.content.Context
import app.cache.ArticleCache
import app.cache.SectionCache
import edu.torneto.foryou.module.foryou.ForYouViewModel

class WellnessExploreViewModel(
    rallaVikCache: ArticleCache,
    rallaVikSectionCache: SectionCache,
    context: Context
) : ForYouViewModel(rallaVikCache, rallaVikSectionCache, context)
