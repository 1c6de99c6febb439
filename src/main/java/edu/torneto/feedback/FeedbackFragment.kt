/*
 * Shows the feedback screen as one scrolling list and sends what the user enters through
 * FeedbackViewModel. onCreateView registers broadcast receivers, starts observing the view model's
 * status and error LiveData, and sets a ConcatAdapter of alert rows followed by a single feedback
 * row configured from the navigation arguments. Through the FeedbackListener methods,
 * submitFeedback checks the input and starts the suspend send, and showEmergencyCallDialog asks
 * for confirmation before a 9-1-1 call.
 */
package edu.torneto.feedback

import activity.OhioStateCoreActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.osu.ui.AppUserState
import app.osu.ui.TypedItem
import edu.torneto.ohiostatecore.model.OSUScreen
import app.feedback.CancelDialogClickListener
import app.feedback.FeedbackAdapter
import app.feedback.FeedbackDialogClickListener
import app.feedback.FeedbackFragmentArgs
import app.feedback.FeedbackListener
import app.feedback.FeedbackObserver
import app.feedback.InjectableFragment
import viewbinding.OsuLayoutBinding

class FeedbackFragment : InjectableFragment(), FeedbackListener {
    override val osuScreen: OSUScreen = OSUScreen.FEEDBACK

    /**
     * The positive button hands off to FeedbackDialogClickListener only when pressed, while Cancel
     * goes to a shared cancel listener.
     */
    override fun showEmergencyCallDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Emergency Call")
            .setMessage("Are you sure you want to make a call to 9-1-1?")
            .setPositiveButton("Dial 9-1-1", FeedbackDialogClickListener(this, 1))
            .setNegativeButton("Cancel", CancelDialogClickListener.FEEDBACK_CANCEL)
            .show()
    }

    val navArgs: FeedbackFragmentArgs by navArgs<FeedbackFragmentArgs>()
    val viewModel: FeedbackViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        registerBroadcastReceivers()
        val binding = OsuLayoutBinding.inflateList(inflater, container, false)
        val alertsAdapter = observeAlerts()

        // Both LiveData are observed with viewLifecycleOwner, so the observers are removed when
        // this view is destroyed, even if the fragment itself survives.
        viewModel.status.observe(
            viewLifecycleOwner,
            FeedbackObserver(this, 0)
        )
        viewModel.error.observe(
            viewLifecycleOwner,
            FeedbackObserver(this, 1)
        )

        val description = navArgs.description
        val buttonTitle = navArgs.buttonTitle
        val shouldShowVersion = navArgs.shouldShowVersion
        (activity as OhioStateCoreActivity?)?.setupToolbar("Feedback")
        // The alert rows come first, followed by one feedback item whose description, button title
        // and version flag come from the navigation arguments.
        binding.osuRecyclerviewListRecyclerview.adapter =
            ConcatAdapter(
                alertsAdapter,
                FeedbackAdapter(this@FeedbackFragment, description, buttonTitle, shouldShowVersion)
                    .apply { setItems(listOf(TypedItem("feedback fragment", null))) }
            )
        return binding.root
    }

    override val session: AppUserState get() = user

    override fun submitFeedback(content: String, category: String?, email: String) {
        // Only zero-length text is rejected here; whitespace-only text still passes and is sent.
        if (content.isEmpty()) {
            Toast.makeText(
                context,
                "Please provide feedback in the box above",
                Toast.LENGTH_SHORT
            ).show()
            return
        } else {
            // An empty email address is sent as no address
            val emailOrNull = if (email.isNotEmpty()) email else null
            // launchWhenStarted holds the send until the fragment is at least STARTED and cancels
            // it once the fragment's lifecycle is destroyed.
            lifecycleScope.launchWhenStarted { viewModel.sendFeedback(content, category, emailOrNull) }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
