/*
 * Lets a focused text field keep its own drags, so a scrolling parent does not take them.
 */
package app.feedback

import android.view.MotionEvent
import android.view.View

class FeedbackTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.hasFocus()) {
            // Only a focused view blocks interception. An unfocused one leaves the parent free.
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        // Returning false leaves the view's own touch handling in place.
        return false
    }
}
