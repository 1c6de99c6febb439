/*
 * Shows a wellness support article and turns goal links in it into goal additions. onCreateView
 * starts an IO coroutine that runs FetchEnabledGoalsCoroutine with this fragment, then lets the
 * base build the view. handleUnknownUri takes a goal id from the URL and checks it against the
 * support view model's repository. It inserts an enabled goal only when the id is known and not
 * yet enabled, and reports the outcome in a dialog. saveArticle opens a full-screen photo, and
 * isArticleCached checks supportedUrlList.
 */
package edu.torneto.wellnessmodule.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.wellness2.FetchEnabledGoalsCoroutine
import app.wellness2.HiltArticleDetailFragment
import app.wellness2.ToFullScreenPhotoAction
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource
import edu.torneto.ohiostatecore.rallavik.components.LinkComponent
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.R
import app.wellness.SolteVoEnabled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.contact.navigateWithDirections

class WellnessSupportArticleDetailFragment : HiltArticleDetailFragment() {

    /**
     * Kept as the Lazy itself rather than by delegation, so the view model is created on the first
     * viewModelOf call, scoped to this fragment.
     */
    private val supportViewModel = viewModels<WellnessSupportArticleDetailViewModel>()

    /** The support article's own view model (the base's viewModel is the article's). */
    fun viewModelOf(): WellnessSupportArticleDetailViewModel = supportViewModel.value

    companion object {
        const val defaultIndex = 0
    }

    override val osuScreen = OSUScreen.WELLNESS_SUPPORT_ARTICLE
    override fun fallbackArticleFile(): String? = "json/defaults/supportLandingArticle.json"
    override val rallaVikSource = RallaVikSource.WELLNESS_SUPPORT

    /**
     * Starts empty, so isArticleCached returns false for every URL until something assigns this
     * list.
     */
    var supportedUrlList = listOf<String>()

    override fun isArticleCached(url: String): Boolean {
        return supportedUrlList.contains(url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not awaited: the fetch runs alongside view creation and may finish after the view is
        // returned.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                FetchEnabledGoalsCoroutine(this@WellnessSupportArticleDetailFragment).fetchEnabledGoals()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Only the IO block sets the dialog text, and the dialog is shown on Main once that block
     * ends. If the URL gives no goal id, the block returns early and no dialog is shown.
     */
    override fun handleUnknownUri(url: String) {
        // Captured once so the IO block reuses it for every string lookup.
        val context = requireContext()
        var title = ""
        var message = ""
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val goalId = LinkComponent.getGoalId(url) ?: return@withContext
                // The unknown-id check comes first, so an id that planDao lacks never reaches the
                // enabled lookup or the insert.
                if (!viewModelOf().containsGoal(goalId)) {
                    title =
                        context.getString(R.string.wellness_goal_add_goal_invalid_goal_title)
                    message =
                        context.getString(R.string.wellness_goal_add_goal_invalid_goal_message)
                    return@withContext
                }

                // A non-null result means the goal is already enabled, and its goal name fills the
                // duplicate message.
                val enabledGoal = viewModelOf().wellnessRepository.planDao.getEnabledGoal(goalId)
                if (enabledGoal != null) {
                    title =
                        context.getString(R.string.wellness_goal_add_goal_duplicate_goal_title)
                    message = context.getString(
                        R.string.wellness_goal_add_goal_duplicate_goal_message,
                        enabledGoal.goal.name
                    )
                    return@withContext
                }

                // New goals are enabled as all-day. This runs only after both checks pass, so an
                // id is not enabled twice from here.
                viewModelOf().wellnessRepository.insert(
                    SolteVoEnabled(
                        goalId = goalId,
                        isAllDay = true
                    )
                )

                title =
                    context.getString(R.string.wellness_goal_add_goal_success_goal_title)
                message =
                    context.getString(R.string.wellness_goal_add_goal_success_goal_message)
            }

            // Every path that reaches an outcome sets a non-empty title, so an empty title marks
            // only the early return for a missing goal id.
            if (title.isEmpty()) return@launch
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .create()
                .show()
        }
    }

    /**
     * Nothing is stored here; it only navigates to the full-screen photo screen with the image URL
     * and optional caption.
     */
    override fun saveArticle(imageURL: String, caption: String?) {
        navigateWithDirections(
            findNavController(),
            ToFullScreenPhotoAction(imageURL, caption)
        )
    }
}
