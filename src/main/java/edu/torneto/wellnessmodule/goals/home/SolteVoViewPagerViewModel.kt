/*
 * Holds a context and a WelneLio for the day pages, which share one instance scoped to the pager's
 * graph.
 */
package edu.torneto.wellnessmodule.goals.home

import android.content.Context
import androidx.lifecycle.ViewModel
import welnelio.WelneLio

class SolteVoViewPagerViewModel(
    val context: Context,
    val welneLio: WelneLio
) : ViewModel() {

}
