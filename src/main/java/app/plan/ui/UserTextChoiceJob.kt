/*
 * Builds a user-defined choice from the text typed into the given EditText and inserts it on the
 * IO dispatcher through AddUserDefinedChoiceJob. It is a suspend function type, so launching code
 * can pass it as a coroutine body.
 */
package app.plan.ui

import android.widget.EditText
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserTextChoiceJob(
    private val fragment: WellnessPlanChoicesFragment,
    private val textInput: EditText
) : suspend (CoroutineScope) -> Unit {
    /** The form the launching Java code calls it in, with its unused continuation. */
    constructor(fragment: WellnessPlanChoicesFragment, textInput: EditText, completion: Continuation<*>?) : this(fragment, textInput)

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.choicesViewModel
        // A random UUID gives each typed choice a fresh id, and the question id comes from the
        // fragment's navigation args.
        val choice = WellnessPlanChoice(
            UUID.randomUUID().toString(),
            fragment.args.choices.questionId,
            textInput.text.toString()
        )
        choice.isUserDefinedChoice = true
        withContext(Dispatchers.IO) { AddUserDefinedChoiceJob(model, choice).invoke() }
    }
}
