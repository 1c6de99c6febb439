/*
 * Inflates admin_more_fragment and finds its crisis row and admin row once, when the binding is
 * built. The fragment then reaches both rows through properties and shows the root.
 */
package edu.torneto.wellness.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import edu.torneto.wellness.R

/**
 * View binding for admin_more_fragment: the crisis row and the admin row.
 */
class AdminMoreFragmentBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Both rows are looked up in the inflated root's subtree when the binding is constructed.
     */
    val adminMoreFragmentCrisis: TextView = rootView.findViewById(R.id.admin_more_fragment_crisis)
    val adminMoreFragmentAdmin: TextView = rootView.findViewById(R.id.admin_more_fragment_admin)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            AdminMoreFragmentBinding(inflater.inflate(R.layout.admin_more_fragment, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
