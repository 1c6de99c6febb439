/*
 * One observer type serves three live-data streams of the form fragment, chosen by the kind passed
 * in. Case 0 forwards a flag to the error menu. Case 1 records the submitted state and toggles the
 * done item. Any other kind treats the value as a throwable and shows it through the fragment's
 * context.
 */
package app.plan.ui;

import android.content.Context;
import android.view.MenuItem;

import androidx.lifecycle.Observer;

import app.contact.ExtensionsKt;

import app.fragment.OhioStateFragment;

import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the form fragment's live data; {@code kind} selects which value is handled:
 * 0 error menu visibility, 1 submitted state, otherwise an error to show.
 */
public final class FormObserver implements Observer<Object> {
    public final WellnessPlanFormFragment fragment;
    public final int kind;

    public FormObserver(WellnessPlanFormFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any kind other than 0 or 1, including negative numbers, falls to the error branch, so
        // the value must then be a Throwable or the cast fails.
        switch (kind) {
            case 0:
                {
                    OhioStateFragment baseFragment = fragment;
                    Boolean value = (Boolean) obj;
                    int i = WellnessPlanFormFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                    // A null Boolean fails here rather than reaching the menu.
                    Intrinsics.checkNotNullExpressionValue(value, "it");
                    baseFragment.setErrorMenuVisible(value);
                    return;
                }
            case 1:
                {
                    WellnessPlanFormFragment formFragment = fragment;
                    Boolean submittedValue = (Boolean) obj;
                    int i2 = WellnessPlanFormFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(formFragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(submittedValue, "it");
                    boolean submitted = submittedValue.booleanValue();
                    // The flag is stored before the null check, so it is kept even when the menu
                    // item does not exist yet.
                    formFragment.isFormSubmitted = submitted;
                    MenuItem menuItem = formFragment.doneMenuItem;
                    if(menuItem != null) {
                        // The edit item shows once submitted and hides again when the value is
                        // false.
                        menuItem.setVisible(submitted);
                    }
                    return;
                }
            default:
                {
                    BaseFormFragment fragment = this.fragment;
                    Throwable th = (Throwable) obj;
                    int i3 = WellnessPlanFormFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // getContext returns the Hilt wrapper, or null if the fragment was never
                    // attached, in which case the error is dropped without being shown.
                    Context context = fragment.getContext();
                    if (context != null) {
                        ExtensionsKt.showError(context, th, false);
                        return;
                    }
                    return;
                }
        }
    }
}
