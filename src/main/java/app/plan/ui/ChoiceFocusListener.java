/*
 * Handles focus changes on the text answer field of a question with choices. When the field loses
 * focus, the typed text becomes the question's answer and is passed, with the question id, to the
 * adapter's actions handler.
 */
package app.plan.ui;

import android.view.View;

import forms.question.QuestionWithChoices;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the typed answer and reports it once the answer field loses focus.
 */
public final class ChoiceFocusListener implements View.OnFocusChangeListener {
    public final FormItemAdapter.TextInputViewHolder holder;
    public final QuestionWithChoices question;
    public final FormItemAdapter fragment;

    public ChoiceFocusListener(FormItemAdapter.TextInputViewHolder holder, QuestionWithChoices question, FormItemAdapter fragment) {
        this.holder = holder;
        this.question = question;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormItemAdapter.TextInputViewHolder holder = this.holder;
        QuestionWithChoices questionWithChoices = this.question;
        FormItemAdapter adapter = this.fragment;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(questionWithChoices, "$questionWithChoices");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        boolean hasText = true;
        // Gaining focus does nothing; only losing focus can save.
        if (!hasFocus) {
            // An empty field leaves the previous answer untouched, so clearing the text neither
            // clears the stored answer nor reports anything.
            if (String.valueOf(holder.getBinding().textInput.getText()).length() <= 0) {
                hasText = false;
            }
            if (hasText) {
                questionWithChoices.getQuestion().setAnswer(String.valueOf(holder.getBinding().textInput.getText()));
                String str = questionWithChoices.getQuestion().getAnswer();
                // The answer is read back from the question rather than reused from the field, and
                // only a non-null value is reported.
                if (str != null) {
                    adapter.getActionsHandler().setTextAnswer(questionWithChoices.getQuestion().getId(), str);
                }
            }
        }
    }
}
