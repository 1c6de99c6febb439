/*
 * Routes clicks from several screens through one View.OnClickListener, picking the action from a
 * numeric type code fixed at construction. Each public constructor pairs one target type with one
 * code, so onClick can cast target back to that type. The private primary constructor and the
 * eleven secondary ones mean only codes 0 to 10 ever exist. Most branches forward to the target's
 * handler or listener. Code 2 starts a sign-in coroutine, and code 9 builds and shows a text-entry
 * dialog.
 */
package app.feedback

import android.content.DialogInterface
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.alumni.auth.ForgotPasswordClickListener
import app.contact.dimenToPx
import app.ui.list.BribeTraViewHolder
import app.wellness.condensed.SupportMinimalViewHolder
import app.wellness.condensed.WellnessRowAdapter.SolteVoIntroHolder
import app.wellness2.SupportListAdapter
import com.app.ui.SimpleDialogListener
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog
import edu.torneto.wellness.R
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment
import foryou.ui.BaseArticleViewHolder
import goals.home.WellnessGoalsAdapter
import navigation.ui.SignInContinuation
import soltevo.WellnessAddGoalAdapter.AddGoalHolder

// The type code set by each constructor selects the click action for the target.
class ClickDispatcher private constructor(val type: Int, val target: Any) : View.OnClickListener {

    /**
     * Code 0 is used by FeedbackAdapter for its emergency button and opens the emergency call
     * dialog through the adapter's listener.
     */
    constructor(adapter: FeedbackAdapter) : this(0, adapter)
    constructor(holder: BaseArticleViewHolder) : this(1, holder)
    constructor(dialog: OhioStateSignInDialog) : this(2, dialog)
    constructor(holder: BribeTraViewHolder) : this(3, holder)
    constructor(holder: SolteVoIntroHolder) : this(4, holder)
    constructor(holder: SupportMinimalViewHolder) : this(5, holder)
    constructor(holder: AddGoalHolder) : this(6, holder)
    constructor(adapter: WellnessGoalsAdapter) : this(7, adapter)
    /**
     * This is the WellnessGoalsAdapter from the lanvalia package, not the imported one used with
     * code 7, so each has its own code and cast.
     */
    constructor(adapter: lanvalia.WellnessGoalsAdapter) : this(8, adapter)
    constructor(fragment: WellnessPlanChoicesFragment) : this(9, fragment)
    /**
     * Code 10 has no case of its own and is reached through the else branch.
     */
    constructor(adapter: SupportListAdapter) : this(10, adapter)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val adapter = target as FeedbackAdapter
                adapter.listener.showEmergencyCallDialog()
            }
            1 -> {
                val holder = target as BaseArticleViewHolder
                // A null identifier makes the click do nothing. Code 5 has no such check.
                if (holder.item.identifier != null) {
                    val handler = holder.actionsHandler
                    val identifier = holder.item.identifier!!
                    handler.onArticleSelected(identifier)
                }
            }
            2 -> {
                val dialog = target as OhioStateSignInDialog
                // Only the username is trimmed of leading and trailing control characters and
                // spaces. The password is used exactly as typed.
                val username = dialog.usernameInput?.text.toString().trim { it <= ' ' }
                val password = dialog.passwordInput?.text.toString()
                // If either field is empty, the click leaves the dialog untouched and no request
                // starts.
                if (username.isNotEmpty() && password.isNotEmpty()) {
                    dialog.progressBar?.visibility = View.VISIBLE
                    dialog.statusText?.text = dialog.context?.getText(R.string.login_in_progress_text)
                    // The button stays disabled while the coroutine runs, so another tap can't
                    // launch a second sign-in with the same dialog.
                    dialog.signInButton?.isEnabled = false
                    // launchWhenStarted holds the block until the dialog's lifecycle is at least
                    // STARTED and suspends it while the dialog is below that state.
                    dialog.lifecycleScope.launchWhenStarted(SignInContinuation(dialog, username, password, null))
                }
            }
            3 -> {
                val holder = target as BribeTraViewHolder
                // The clicked view's tag must be a String. Any other tag makes this cast throw,
                // and a null tag does too.
                val tag = v.tag as String
                holder.actionsHandler.onLinkClicked(tag)
            }
            4 -> {
                val holder = target as SolteVoIntroHolder
                holder.actionsHandler.onAddGoalClick()
            }
            5 -> {
                val holder = target as SupportMinimalViewHolder
                val handler = holder.actionsHandler
                // This branch assumes the item has an identifier, and the !! throws if it is null.
                val identifier = holder.item.identifier!!
                handler.onArticleSelected(identifier)
            }
            6 -> {
                val holder = target as AddGoalHolder
                val firstChoice = holder.firstSpinner.selectedItem as String
                val secondChoice = holder.secondSpinner.selectedItem as String
                // The second spinner's value is passed before the first spinner's value. That
                // order must match the parameter order of onAddGoal.
                holder.actionsHandler.onAddGoal(holder.goalInput.text.toString(), secondChoice, firstChoice)
            }
            7 -> {
                val adapter = target as WellnessGoalsAdapter
                adapter.actionsHandler.onAddGoalClick()
            }
            8 -> {
                val adapter = target as lanvalia.WellnessGoalsAdapter
                adapter.actionListener.onEnableNotificationsClicked()
            }
            9 -> {
                val fragment = target as WellnessPlanChoicesFragment
                val context = fragment.requireContext()
                val builder = AlertDialog.Builder(context)
                val input = EditText(context)
                val title = fragment.getString(R.string.wellness_plan_dialog_add_response)
                builder.setMessage(title)
                val layout = FrameLayout(context)
                // The inner container carries the margins, which insets the EditText from the
                // dialog edges. The outer layout is the view handed to the builder.
                val inputContainer = FrameLayout(context)
                input.inputType = InputType.TYPE_CLASS_TEXT
                inputContainer.addView(input)
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The same large margin is used for both sides, and a smaller one is used on top.
                val sideMargin = context.dimenToPx(R.dimen.outside_margin_large)
                params.topMargin = context.dimenToPx(R.dimen.outside_margin)
                params.leftMargin = sideMargin
                params.rightMargin = sideMargin
                inputContainer.layoutParams = params
                layout.addView(inputContainer)
                builder.setView(layout)
                val okText = fragment.getString(R.string.wellness_plan_choice_dialog_ok)
                // The OK listener gets the EditText itself, so it can read whatever text is in it
                // when the button is pressed.
                val okListener: DialogInterface.OnClickListener = ForgotPasswordClickListener(fragment, input)
                builder.setPositiveButton(okText, okListener)
                val cancelText = fragment.getString(R.string.wellness_plan_choice_dialog_cancel)
                val cancelListener = SimpleDialogListener.PLAN_LISTENER
                builder.setNegativeButton(cancelText, cancelListener)
                builder.show()
            }
            else -> {
                // Because code 10 is the only value above 9 that a constructor can set, this cast
                // always matches the constructor that made the dispatcher.
                val adapter = target as SupportListAdapter
                adapter.clickListener.onClick()
            }
        }
    }
}
