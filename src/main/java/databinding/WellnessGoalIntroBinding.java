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
        return new WellnessGoalIntroBinding(inflater.inflate(R.layout.wellness_goal_intro, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
