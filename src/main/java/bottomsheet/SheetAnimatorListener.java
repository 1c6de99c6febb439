/*
 * Applies a running ValueAnimator's value on each frame to the MaterialShapeDrawable stored in
 * behavior.i.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

public class SheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator built with float values; any other value type throws
        // ClassCastException.
        float value = (float) animation.getAnimatedValue();
        MaterialShapeDrawable callback = behavior.i;
        // With no drawable set, the frame's value is dropped.
        if (callback != null) {
            callback.setInterpolation(value);
        }
    }
}
