/*
 * Applies window insets to a bottom-sheet view. It stores the top system inset on the behavior,
 * then adds the bottom, left and right system insets to the view's starting padding, each only
 * when its matching behavior flag is set. Sides whose flags are off keep their current padding.
 * The mandatory gesture bottom inset is recorded only when handleGestureInsets was passed in.
 */
package bottomsheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public class SheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding initialPadding) {
        behavior.r = insets.getSystemWindowInsetTop();
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        if (behavior.m) {
            behavior.q = insets.getSystemWindowInsetBottom();
            // Built from initialPadding rather than the current padding, so repeated inset passes
            // do not stack: initial 8 plus inset 48 gives 56 every time.
            bottomPadding = initialPadding.bottom + behavior.q;
        }
        if (behavior.n) {
            // Start and end map to left and right by layout direction; in RTL, an end padding of
            // 16 plus a left inset of 24 gives 40.
            leftPadding =
                    (isRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (behavior.o) {
            rightPadding =
                    (isRtl ? initialPadding.start : initialPadding.end) + insets.getSystemWindowInsetRight();
        }
        // Top padding is always left as it is, since the top inset is only stored on the behavior.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (handleGestureInsets) {
            behavior.k = insets.getMandatorySystemGestureInsets().bottom;
        }
        if (behavior.m || handleGestureInsets) {
            // Runs only when a bottom or gesture inset was recorded in this pass.
            behavior.J(false);
        }
        return insets;
    }
}
