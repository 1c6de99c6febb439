/*
 * Wraps an add-goal form view that is already inflated and looks up its headers, name input, two
 * spinners and save button once, at construction, so callers read them as plain fields.
 */
package viewbinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import edu.torneto.wellness.R;

/**
 * Binding of the add-goal form (layout wellness_add_goal).
 */
public final class CardBinding implements ViewBinding {
    public final NestedScrollView root;
    public final TextView wellnessAddGoalNameHeader;
    public final TextInputEditText wellnessAddGoalNameTextInput;
    public final TextView wellnessAddGoalDimensionHeader;
    public final Spinner wellnessAddGoalDimensionsSpinner;
    public final TextView wellnessAddGoalFrequencyHeader;
    public final Spinner wellnessAddGoalFrequencySpinner;
    public final MaterialButton wellnessAddGoalSaveGoalButton;

    /**
     * Each lookup searches the tree under root. An id absent from the layout leaves its field
     * null, since nothing here checks the results.
     */
    private CardBinding(NestedScrollView root) {
        this.root = root;
        this.wellnessAddGoalNameHeader = root.findViewById(R.id.wellness_add_goal_name_header);
        this.wellnessAddGoalNameTextInput = root.findViewById(R.id.wellness_add_goal_name_text_input);
        this.wellnessAddGoalDimensionHeader = root.findViewById(R.id.wellness_add_goal_dimension_header);
        this.wellnessAddGoalDimensionsSpinner = root.findViewById(R.id.wellness_add_goal_dimensions_spinner);
        this.wellnessAddGoalFrequencyHeader = root.findViewById(R.id.wellness_add_goal_frequency_header);
        this.wellnessAddGoalFrequencySpinner = root.findViewById(R.id.wellness_add_goal_frequency_spinner);
        this.wellnessAddGoalSaveGoalButton = root.findViewById(R.id.wellness_add_goal_save_goal_button);
    }

    /**
     * The view passed in must be the form's NestedScrollView root; any other view type fails the
     * cast with a ClassCastException before any lookup runs.
     */
    public static CardBinding bind(View view) {
        return new CardBinding((NestedScrollView) view);
    }

    /**
     * Returns the narrower NestedScrollView type, which is allowed as a covariant override of the
     * View that ViewBinding declares.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
