/*
 * Dispatches a click to one of four unrelated handlers, chosen by which constructor built the
 * listener and recorded in k. Each constructor stores its three captured objects in t0, t1 and t2,
 * and onClick casts them back to that constructor's parameter types. Kind 0 submits feedback text
 * and an email address. Kind 1 hides the keyboard and starts a password check in a coroutine. Kind
 * 2 opens the choice picker for a dropdown question, and kind 3 reports a checkbox toggle to the
 * choices listener.
 */
package app.feedback;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.alumni.auth.PasswordCheckCoroutine;
import app.contact.ExtensionsKt;
import app.plan.ui.ChoicesAdapter;
import app.plan.ui.FormItemAdapter;
import app.plan.ui.PlanChoicesView;

import com.google.android.material.checkbox.MaterialCheckBox;

import edu.torneto.ohiostatecore.authentication.PasswordFragment;
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice;

import forms.question.QuestionWithChoices;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

import viewbinding.ScrollFormBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * The types held in t0, t1 and t2 depend on k, so they are cast only in the branch that
     * matches the constructor that stored them; any other branch would throw ClassCastException.
     */
    public final Object t0;
    public final Object t1;
    public final Object t2;
    /**
     * The constructors set 0 for feedback, 1 for password, 2 for dropdown and 3 for checkbox.
     * Because the switch has no case 3, kind 3 reaches the default branch.
     */
    public final int k;

    public ActionClickListener(FeedbackAdapter.FeedbackViewHolder vh, FeedbackAdapter this$0, String completeVersion) {
        this.k = 0;
        this.t0 = vh;
        this.t1 = this$0;
        this.t2 = completeVersion;
    }

    @Override
    public final void onClick(View it) {
        switch (this.k) {
            case 0: {
                FeedbackAdapter.FeedbackViewHolder vh = (FeedbackAdapter.FeedbackViewHolder) this.t0;
                FeedbackAdapter this$0 = (FeedbackAdapter) this.t1;
                String completeVersion = (String) this.t2;
                Intrinsics.checkNotNullParameter(vh, "$vh");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(completeVersion, "$completeVersion");
                // Both fields are read when the click happens, so the submitted values are the
                // text on screen at that moment.
                final String feedback = vh.getInputEdit().getText().toString();
                final String email = vh.getEmailEdit().getText().toString();
                this$0.getListener().submitFeedback(feedback, completeVersion, email);
                return;
            }
            case 1: {
                ScrollFormBinding binding = (ScrollFormBinding) this.t0;
                Ref.ObjectRef username = (Ref.ObjectRef) this.t1;
                PasswordFragment this$02 = (PasswordFragment) this.t2;
                final int stable = PasswordFragment.$stable;
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(username, "$username");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                final String password = String.valueOf(binding.inputField.getText());
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The keyboard is hidden on every click, whether or not the password check below
                // starts.
                ExtensionsKt.hideKeyboard(it);
                // The check starts only when both the username and the password are non-empty;
                // otherwise the click only closes the keyboard. The username is read through the
                // Ref, so it is the value current at click time, not at construction.
                if (((CharSequence) username.element).length() > 0 && password.length() > 0) {
                    // The coroutine runs in the fragment's lifecycle scope on the main dispatcher,
                    // so it is cancelled when that lifecycle is destroyed.
                    final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this$02);
                    BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PasswordCheckCoroutine(this$02, username, password, null));
                }
                return;
            }
            case 2: {
                FormItemAdapter.DropdownViewHolder this$03 = (FormItemAdapter.DropdownViewHolder)this.t0;
                QuestionWithChoices $question = (QuestionWithChoices)this.t1;
                List $choices = (List) this.t2;
                final int viewType = this$03.getItemViewType();
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter($question, "$question");
                Intrinsics.checkNotNullParameter($choices, "$choices");
                PlanChoicesView planChoicesView = this$03.actionsHandler;
                String question = $question.getQuestion().getTitle();
                if (question == null) {
                    // A question with no title is shown with an empty heading.
                    question = "";
                }
                String id = $question.getQuestion().getId();
                Integer numberOfResponsesMinimum = $question.getQuestion().getNumberOfResponsesMinimum();
                // If no minimum is set, it defaults to 1. The maximum is passed as it is, so it
                // may be null.
                planChoicesView.showPlanChoices(question, id, $choices, numberOfResponsesMinimum == null ? 1 : numberOfResponsesMinimum.intValue(), $question.getQuestion().getNumberOfResponsesMaximum());
                return;
            }
            default: {
                ChoicesAdapter this$04 = (ChoicesAdapter) this.t0;
                MaterialCheckBox $this_apply = (MaterialCheckBox) this.t1;
                ChoicesAdapter.ChoiceViewHolder this$1 = (ChoicesAdapter.ChoiceViewHolder) this.t2;
                final int viewType = this$1.getItemViewType();
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // When selection is not allowed, the box is unchecked before it is reported. For
                // example, a click that has just checked the box is reported as unchecked (false).
                if (!this$04.getListener().isSelectionAllowed()) {
                    $this_apply.setChecked(false);
                }
                // The row item is a Pair, and its first element is the choice that is reported.
                this$04.getListener().onChoiceChecked((WellnessPlanChoice) ((kotlin.Pair) this$1.getItem()).getFirst(), $this_apply.isChecked());
                return;
            }
        }
    }

    public ActionClickListener(ScrollFormBinding first, Ref.ObjectRef second, PasswordFragment third) {
        this.k = 1;
        t0 = first;
        t1 = second;
        t2 = third;
    }

    public ActionClickListener(FormItemAdapter.DropdownViewHolder first, QuestionWithChoices second, List third) {
        this.k = 2;
        t0 = first;
        t1 = second;
        t2 = third;
    }

    public ActionClickListener(ChoicesAdapter first, MaterialCheckBox second, ChoicesAdapter.ChoiceViewHolder third) {
        this.k = 3;
        t0 = first;
        t1 = second;
        t2 = third;
    }
}
