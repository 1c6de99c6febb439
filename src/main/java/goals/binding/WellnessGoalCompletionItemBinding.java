/*
 * Binds one goal row of the condensed goals home by hand: inflate builds the row and looks up its
 * check image and name text, the goal and context setters mark the binding dirty and ask for a
 * rebind, and executeBindings then draws the check and the goal's name. A tap on the row asks the
 * toggle listener to flip the goal's completed state. The actions handler setter does not rebind,
 * since the click handler reads the field only when tapped.
 */
package goals.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import edu.torneto.wellness.R;

import goals.home.GoalCardItem;
import goals.home.GoalToggleListener;

/**
 * Data binding of layout wellness_goal_completion_item_condensed: one goal with its check on the
 * condensed home, variables goal, actionsHandler and context. Tapping the row toggles the goal.
 */
public final class WellnessGoalCompletionItemBinding extends ViewDataBinding {
    private final ImageView checkImage;
    private final TextView nameText;
    private GoalCardItem goal;
    private GoalToggleListener actionsHandler;
    private Context context;
    /**
     * Starts true so a fresh binding reports pending bindings until executeBindings first runs.
     */
    private boolean dirty = true;

    private WellnessGoalCompletionItemBinding(View root) {
        super(null, root, 0);
        this.checkImage = root.findViewById(R.id.wellness_goal_completion_item_condensed_check);
        this.nameText = root.findViewById(R.id.wellness_goal_completion_item_condensed_name);
        root.setOnClickListener(view -> {
            // Taps before both a goal and a handler are set are ignored; the state sent is the
            // inverse of the goal's completed flag, so a completed goal sends false.
            if (goal != null && actionsHandler != null) {
                actionsHandler.onGoalToggled(goal.getSolteVoAndEnabledAndCompleted(), !goal.getCompleted());
            }
        });
    }

    public static WellnessGoalCompletionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_completion_item_condensed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalCompletionItemBinding(root);
    }

    public GoalCardItem getGoal() {
        return goal;
    }

    public void setGoal(GoalCardItem goal) {
        this.goal = goal;
        invalidateAll();
    }

    public GoalToggleListener getActionsHandler() {
        return actionsHandler;
    }

    public void setActionsHandler(GoalToggleListener actionsHandler) {
        this.actionsHandler = actionsHandler;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // dirty is cleared before this check, so a binding with no goal or no context still counts
        // as bound, and its views keep what they showed until both are set.
        if (goal == null || context == null) {
            return;
        }
        checkImage.setImageDrawable(goal.getCheckDrawable(context));
        nameText.setText(goal.getSolteVoAndEnabledAndCompleted().getGoal().getName());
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
