/*
 * Inflates the feedback layout and looks up each of its nine views once. Callers then reach the
 * two text fields, the version row and the three buttons through properties instead of searching
 * the view tree.
 */
package edu.torneto.wellness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * View binding for feedback: the feedback form row.
 */
class FeedbackBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * These lookups run in declaration order as the binding is constructed, and each one searches
     * the inflated root's subtree.
     */
    val feedbackDescription: TextView = rootView.findViewById(R.id.feedback_description)
    val feedbackCaption: TextView = rootView.findViewById(R.id.feedback_caption)
    val feedbackVersionLayout: LinearLayout = rootView.findViewById(R.id.feedback_version_layout)
    /**
     * The two edit texts hold the typed message and the email address. The binding only exposes
     * them, and reading their text is up to the caller.
     */
    val feedbackInputEdittext: EditText = rootView.findViewById(R.id.feedback_input_edittext)
    val feedbackEmailEdittext: EditText = rootView.findViewById(R.id.feedback_email_edittext)
    val feedbackVersionTextview: TextView = rootView.findViewById(R.id.feedback_version_textview)
    val feedbackEmergencyTextbutton: TextView = rootView.findViewById(R.id.feedback_emergency_textbutton)
    val feedbackSendButton: Button = rootView.findViewById(R.id.feedback_send_button)
    val feedbackBoomButton: Button = rootView.findViewById(R.id.feedback_boom_button)

    /**
     * Returns the view passed to the constructor, which is the inflated layout root.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FeedbackBinding(inflater.inflate(R.layout.feedback, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
