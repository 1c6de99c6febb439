/*
 * Shows how much of a day's goals are done as an angle on a progress circle. onBind turns the
 * completed and total counts into degrees and reports them to the optional listener. On the first
 * bind it sets the circle at once; on later binds it animates the circle from its current angle
 * through AnimatorUpdateHandler.
 */
package app.wellness.condensed

import android.animation.ValueAnimator
import android.graphics.drawable.Animatable
import android.widget.ImageView
import app.osu.ui.ItemViewHolder
import app.wellness.databinding.SolteVoProgressHeaderBinding
import edu.torneto.ohiostatecore.components.ProgressCircleComponent

class GoalProgressViewHolder(
    val binding: SolteVoProgressHeaderBinding,
    val progressListener: WellnessActionsHandler?
) : ItemViewHolder<GoalProgressData>(binding.root) {

    internal val icon: ImageView
    internal val circle: ProgressCircleComponent
    private var hasBound = false

    init {
        this.icon = binding.solteVoProgressHeaderCircleIcon
        this.circle = binding.solteVoProgressHeaderCircleCircle
    }

    override fun onBind() {
        binding.item = item
        binding.invalidateAll()
        val completed = item.progress.completed
        val totalCount = item.progress.total
        // 3 of 4 completed gives 0.75, which becomes an angle of 270 on the next line.
        val progress = completed.toFloat()/totalCount.toFloat()
        val progressAngle = (360f * progress).toInt()

        progressListener?.onProgressChanged(progressAngle)

        // Only a rebind that reaches exactly 1.0 starts the icon's drawable animation, and that
        // needs the drawable to be Animatable.
        if (hasBound) {
            if (progress == 1.0f) {
                (icon.drawable as Animatable).start()
            }
            // Animate to new value.
            val progressAnimator = ValueAnimator.ofInt(circle.angle, progressAngle).apply {
                // The handler takes each Int this animator produces as the circle's angle and
                // redraws the circle.
                val handler = AnimatorUpdateHandler(this, this@GoalProgressViewHolder)
                addUpdateListener(handler)
                duration = (500) // constant duration
                start()
            }
        } else {
            // Initial bind, go to new value immediately.
            circle.angle = progressAngle
            hasBound = true
        }
        binding.invalidateAll()
    }
}
