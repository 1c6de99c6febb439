/*
 * Predicate for finding entries in a choice collection that share an id with one fixed choice.
 */
package app.plan.ui;

import edu.torneto.wellnessmodule.plan.WellnessPlanChoice;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

/**
 * Matches choices that have the same id as the given choice.
 */
public final class ChoiceMatcher implements Predicate {
    public final WellnessPlanChoice choice;

    public ChoiceMatcher(WellnessPlanChoice choice) {
        this.choice = choice;
    }

    @Override
    public final boolean test(Object obj) {
        int i = WellnessPlanChoicesFragment.DEFAULT_VALUE;
        WellnessPlanChoice choice = this.choice;
        WellnessPlanChoice wellnessPlanChoice = (WellnessPlanChoice)obj;
        Intrinsics.checkNotNullParameter(choice, "$choice");
        Intrinsics.checkNotNullParameter(wellnessPlanChoice, "it");
        // Comparison is by id alone, and the null-aware equality treats two null ids as equal; a
        // null element fails the parameter check instead.
        return Intrinsics.areEqual(wellnessPlanChoice.getId(), choice.getId());
    }
}
