/*
 * Binds a title and a GoalInfo to a wellness_goal_title_completion_circle header, exposing the
 * progress circle and icon for callers to set directly. Each setter stores its value, marks the
 * binding dirty and requests a rebind. Setting both before the pass runs therefore leads to one
 * executeBindings that writes both texts. hasPendingBindings reports the dirty flag, which starts
 * true so the first pass writes even values that were never set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import edu.torneto.ohiostatecore.components.ProgressCircleComponent;
import edu.torneto.wellness.R;

import progress.GoalInfo;

/**
 * Data binding of layout wellness_goal_title_completion_circle: a section header with its
 * completion circle, variables title and info.
 */
public final class WellnessGoalTitleCompletionCircleBinding extends ViewDataBinding {
    public final ProgressCircleComponent circle;
    public final ImageView icon;
    private final TextView titleText;
    private final TextView infoText;
    private String title;
    private GoalInfo info;
    private boolean dirty = true;

    private WellnessGoalTitleCompletionCircleBinding(View root) {
        // No binding component and no observed fields are passed. Values arrive only through
        // setTitle and setInfo, which is why setVariable and onFieldChange both return false.
        super(null, root, 0);
        this.circle = root.findViewById(R.id.wellness_goal_title_completion_circle_circle);
        this.icon = root.findViewById(R.id.wellness_goal_title_completion_circle_icon);
        this.titleText = root.findViewById(R.id.wellness_goal_title_completion_circle_title);
        this.infoText = root.findViewById(R.id.wellness_goal_title_completion_circle_info);
    }

    public static WellnessGoalTitleCompletionCircleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_title_completion_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalTitleCompletionCircleBinding(root);
    }

    public void setTitle(String title) {
        this.title = title;
        dirty = true;
        requestRebind();
    }

    public void setInfo(GoalInfo info) {
        this.info = info;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        titleText.setText(title);
        // Both texts are rewritten on every pass, and a null title or info clears its text.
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
