/*
 * Binds a title string to a wellness_goal_title layout whose root is itself the TextView. setTitle
 * stores the value, marks the binding dirty and requests a rebind. executeBindings then clears the
 * flag and writes the text. hasPendingBindings reports the flag, which starts true so the first
 * pass runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import edu.torneto.wellness.R;

/**
 * Data binding of layout wellness_goal_title: the page's date header, variable title.
 */
public final class WellnessGoalTitleBinding extends ViewDataBinding {
    private final TextView titleText;
    private String title;
    private boolean dirty = true;

    private WellnessGoalTitleBinding(View root) {
        super(null, root, 0);
        // The cast throws ClassCastException if the layout's root is not a TextView.
        this.titleText = (TextView) root;
    }

    public static WellnessGoalTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WellnessGoalTitleBinding(root);
    }

    public void setTitle(String title) {
        this.title = title;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null title clears the text.
        titleText.setText(title);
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
