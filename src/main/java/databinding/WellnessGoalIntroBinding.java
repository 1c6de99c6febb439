/*
 * Wraps the wellness_goal_intro layout, exposing only its root view. inflate always inflates
 * detached and adds the root to parent only when asked. If attachToParent is true and parent is
 * null, the call fails at addView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import edu.torneto.wellness.R;

/**
 * Binding of layout wellness_goal_intro, the text shown before any goal exists.
 */
public final class WellnessGoalIntroBinding implements ViewBinding {
    public final View root;

    private WellnessGoalIntroBinding(View root) {
        this.root = root;
    }

    public static WellnessGoalIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalIntroBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
