/*
 * Gives the progress header binding a name of its own. inflate creates a
 * wellness_goal_progress_header tree, adds it to parent only when attachToParent is true, and
 * passes its root to the SolteVoProgressHeaderBinding constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.wellness.databinding.SolteVoProgressHeaderBinding;
import edu.torneto.wellness.R;

/**
 * The goals list's name for the progress header binding that GoalProgressViewHolder takes.
 */
public final class WellnessGoalProgressHeaderBinding extends SolteVoProgressHeaderBinding {
    private WellnessGoalProgressHeaderBinding(View root) {
        super(root);
    }

    public static WellnessGoalProgressHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_progress_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalProgressHeaderBinding(root);
    }
}
