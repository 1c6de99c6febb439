/*
 * Holds one chart bar's views: a ConstraintLayout root, a ProgressBarComponent and a TextView
 * label. It has no inflate or lookup of its own, so whoever builds it must pass views already
 * found. getRoot returns the root with its ConstraintLayout type kept.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import edu.torneto.wellnessmodule.components.ProgressBarComponent;

/**
 * Binding of layout wellness_goal_completion_bar, one day's bar and label in the chart.
 */
public final class WellnessGoalCompletionBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ProgressBarComponent bar;
    public final TextView text;

    public WellnessGoalCompletionBarBinding(ConstraintLayout root, ProgressBarComponent bar, TextView text) {
        this.root = root;
        this.bar = bar;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
