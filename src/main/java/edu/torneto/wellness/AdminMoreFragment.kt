/*
 * Builds the admin "More" screen. It inflates the layout binding, titles the host toolbar "More",
 * and gives each of the two rows its own AdminMoreClickListener, which receives this fragment and
 * a fixed index: 0 for the crisis row and 1 for the admin row.
 */
package edu.torneto.wellness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import activity.OhioStateCoreActivity
import app.di2.AdminMoreClickListener
import app.di2.HiltAdminFragment
import edu.torneto.ohiostatecore.model.OSUScreen
import edu.torneto.wellness.databinding.AdminMoreFragmentBinding

class AdminMoreFragment : HiltAdminFragment() {

    override val osuScreen = OSUScreen.NOT_USED


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        val binding = AdminMoreFragmentBinding.inflate(inflater, container, false)
        (activity as OhioStateCoreActivity?)?.setupToolbar("More")
        binding.adminMoreFragmentCrisis.setOnClickListener(
            AdminMoreClickListener(
                this,
                0
            )
        )
        binding.adminMoreFragmentAdmin.setOnClickListener(AdminMoreClickListener(this, 1))
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
