/*
 * Relays each frame of a ValueAnimator to one of four view targets, turning a progress circle or
 * moving a progress bar's top edge. The constructors allow only those four target types but store
 * the target as Any, and onAnimationUpdate picks the branch by checking its runtime type.
 */
package app.wellness.condensed

import goals.home.setAngle
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import edu.torneto.wellnessmodule.components.ProgressBarComponent
import goals.home.WellnessGoalsAdapter.CircleViewHolder
import goals.home.WellnessGoalsAdapter.SectionHeaderViewHolder

class AnimatorUpdateHandler : AnimatorUpdateListener {

    val animator: ValueAnimator
    val target: Any

    constructor(animator: ValueAnimator, target: GoalProgressViewHolder) {
        this.animator = animator
        this.target = target
    }

    constructor(animator: ValueAnimator, target: CircleViewHolder) {
        this.animator = animator
        this.target = target
    }

    constructor(animator: ValueAnimator, target: SectionHeaderViewHolder) {
        this.animator = animator
        this.target = target
    }

    constructor(animator: ValueAnimator, target: ProgressBarComponent) {
        this.animator = animator
        this.target = target
    }

    /**
     * The value is read from the stored animator, not the animation argument, so the two should be
     * the same animator. Circle targets need an Int animator and the bar needs a Float one, or the
     * cast throws.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (target is GoalProgressViewHolder) {
            val value = animator.animatedValue as Int
            // Update circle angle.
            target.circle.setAngle(value)
            target.circle.postInvalidate()
        } else if (target is CircleViewHolder) {
            val value = animator.animatedValue as Int
            // Update circle angle.
            target.progressCircle.setAngle(value)
            target.progressCircle.postInvalidate()
        } else if (target is SectionHeaderViewHolder) {
            val value = animator.animatedValue as Int
            // Update circle angle.
            target.progressCircle.setAngle(value)
            target.progressCircle.postInvalidate()
        } else if (target is ProgressBarComponent) {
            val value = animator.animatedValue as Float
            // The value is a height measured up from the bottom edge: a bottom of 200 and a value
            // of 50 put the top at 150.
            target.newTop = target.newRect.bottom - value
            target.invalidate()
        }
    }
}
