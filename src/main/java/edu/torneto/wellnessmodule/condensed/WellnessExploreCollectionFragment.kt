/*
 * A WellnessBaseFragment that supplies its ForYouViewModel as a fragment-scoped
 * WellnessExploreViewModel obtained through the viewModels() delegate.
 */
package edu.torneto.wellnessmodule.condensed

import androidx.fragment.app.viewModels
import app.wellness.condensed.WellnessBaseFragment
import edu.torneto.foryou.module.foryou.ForYouViewModel

class WellnessExploreCollectionFragment : WellnessBaseFragment() {
    private val viewModel: WellnessExploreViewModel by viewModels()

    override fun forYouViewModel(): ForYouViewModel = viewModel
}
