/*
 * A data binding for the progress header. The constructor finds the circle, icon and text views,
 * setItem stores the item and requests a rebind, and executeBindings writes the item's progress
 * summary into the text. The dirty flag records whether a rebind is still pending.
 */
package app.wellness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wellness.condensed.GoalProgressData;
import edu.torneto.ohiostatecore.components.ProgressCircleComponent;
import edu.torneto.wellness.R;

/**
 * Data binding of layout wellness_goal_progress_header: today's completion circle with its icon
 * and count, variable item.
 */
public class SolteVoProgressHeaderBinding extends ViewDataBinding {
    public final ProgressCircleComponent solteVoProgressHeaderCircleCircle;
    public final ImageView solteVoProgressHeaderCircleIcon;
    /**
     * The field is private because only executeBindings writes to it.
     */
    private final TextView text;
    private GoalProgressData item;
    /**
     * It starts true, so a new binding reports pending bindings until executeBindings first runs.
     */
    private boolean dirty = true;

    protected SolteVoProgressHeaderBinding(View root) {
        // This passes no binding component and zero observed local fields.
        super(null, root, 0);
        this.solteVoProgressHeaderCircleCircle = root.findViewById(R.id.solte_vo_progress_header_circle_circle);
        this.solteVoProgressHeaderCircleIcon = root.findViewById(R.id.solte_vo_progress_header_circle_icon);
        this.text = root.findViewById(R.id.solte_vo_progress_header_text);
    }

    public static SolteVoProgressHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_goal_progress_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SolteVoProgressHeaderBinding(root);
    }

    public GoalProgressData getItem() {
        return item;
    }

    public void setItem(GoalProgressData item) {
        this.item = item;
        // invalidateAll marks the binding dirty and requests a rebind, so the text changes on the
        // next binding pass, not here.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item clears the text.
        text.setText(item == null ? null : item.getProgress().summary());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so the item can be set only through setItem.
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
        // No observable fields are watched, so changes inside the item appear only after another
        // setItem call.
        return false;
    }
}
