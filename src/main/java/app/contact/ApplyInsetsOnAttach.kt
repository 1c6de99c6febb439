package app.contact

import android.view.View

/** Calls [View.requestApplyInsets] exactly once when the view becomes attached */
class ApplyInsetsOnAttach : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removing the listener first keeps later re-attaches from requesting insets again.
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
