/*
 * An accessibility command tied to one BottomSheetBehavior and one state, so a screen-reader
 * action moves the sheet to that fixed state.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Accessibility action that passes a fixed target state to the behavior's setState.
 */
public class SheetActionListener implements AccessibilityViewCommand {

    public final BottomSheetBehavior behavior;
    public final int targetState;

    public SheetActionListener(BottomSheetBehavior behavior, int targetState) {
        this.behavior = behavior;
        this.targetState = targetState;
    }

    @Override
    public boolean perform(View center, AccessibilityViewCommand.CommandArguments args) {
        behavior.setState(targetState);
        // Reports the action as handled every time, whatever setState does with the state.
        return true;
    }
}
