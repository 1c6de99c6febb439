/*
 * A ConstraintLayout subclass that adds nothing beyond its two-argument inflation constructor.
 */
package edu.torneto.wellnessmodule.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class HalfPillComponent(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs)
