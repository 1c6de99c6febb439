/*
 * Binds one GoalCardItem to a wellness_goal_completion_item row: check image, goal name and streak
 * text, with the whole row acting as a toggle. setItem and setContext each mark the binding dirty
 * and request a rebind. executeBindings draws only once both are set, since the check drawable and
 * streak text are built from the context. The actions handler plays no part in drawing; the click
 * listener reads it and the current item at tap time, so setting either later still takes effect.
 */
package databinding;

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
 * Data binding of layout wellness_goal_completion_item: one goal with its check and streak,
 * variables item, actionsHandler and context. Tapping the row toggles the goal.
 */
public final class WellnessGoalCompletionItemBinding extends ViewDataBinding {
    public final TextView completedText;
    private final ImageView checkImage;
    private final TextView nameText;
    private final TextView streakText;
    private GoalCardItem item;
    private GoalToggleListener actionsHandler;
    private Context context;
    private boolean dirty = true;

    private WellnessGoalCompletionItemBinding(View root) {
        super(null, root, 0);
        this.completedText = root.findViewById(R.id.wellness_goal_completion_item_completed_text);
        this.checkImage = root.findViewById(R.id.wellness_goal_completion_item_check);
        this.nameText = root.findViewById(R.id.wellness_goal_completion_item_name);
        this.streakText = root.findViewById(R.id.wellness_goal_completion_item_streak);
        // A tap does nothing until both an item and a handler are set. It then reports the item's
        // getSolteVoAndEnabledAndCompleted value with the opposite of its completed state, so
        // tapping a completed goal passes false.
        root.setOnClickListener(view -> {
            if (item != null && actionsHandler != null) {
                actionsHandler.onGoalToggled(item.getSolteVoAndEnabledAndCompleted(), !item.getCompleted());
            }
        });
    }

    public static WellnessGoalCompletionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_completion_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalCompletionItemBinding(root);
    }

    public void setItem(GoalCardItem item) {
        this.item = item;
        dirty = true;
        requestRebind();
    }

    public void setActionsHandler(GoalToggleListener actionsHandler) {
        // The binding is not marked dirty here, because nothing drawn depends on the handler.
        this.actionsHandler = actionsHandler;
    }

    public void setContext(Context context) {
        this.context = context;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        if (item == null || context == null) {
            // The dirty flag is already cleared at this point. A missing item or context therefore
            // leaves the old views in place until a setter requests another pass.
            return;
        }
        checkImage.setImageDrawable(item.getCheckDrawable(context));
        nameText.setText(item.getSolteVoAndEnabledAndCompleted().getGoal().getName());
        streakText.setText(item.getSequentialDaysText(context));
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
