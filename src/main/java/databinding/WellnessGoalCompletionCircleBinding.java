/*
 * Binds a GoalInfo to a wellness_goal_completion_circle layout, exposing the progress circle and
 * writing the info's summary into a text view. setInfo stores the value, marks the binding dirty
 * and asks for a rebind. The data binding runtime later calls executeBindings, which clears the
 * flag and writes the text. hasPendingBindings reports that flag, which starts true so the first
 * pass always runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import edu.torneto.ohiostatecore.components.ProgressCircleComponent;
import edu.torneto.wellness.R;

import progress.GoalInfo;

/**
 * Data binding of layout wellness_goal_completion_circle: a progress circle, variable info.
 */
public final class WellnessGoalCompletionCircleBinding extends ViewDataBinding {
    public final ProgressCircleComponent circle;
    private final TextView infoText;
    private GoalInfo info;
    private boolean dirty = true;

    private WellnessGoalCompletionCircleBinding(View root) {
        // No binding component and zero observed fields are passed, since no observable fields are
        // tracked and onFieldChange never reacts.
        super(null, root, 0);
        this.circle = root.findViewById(R.id.wellness_goal_completion_circle_circle);
        this.infoText = root.findViewById(R.id.wellness_goal_completion_circle_info);
    }

    public static WellnessGoalCompletionCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_completion_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalCompletionCircleBinding(root);
    }

    public void setInfo(GoalInfo info) {
        this.info = info;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null info clears the text rather than leaving the previous summary in place.
        infoText.setText(info == null ? null : info.summary());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
