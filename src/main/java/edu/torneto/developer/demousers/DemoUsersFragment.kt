/*
 * Shows every demo user in a list below the screen's alerts, and signs in as whichever user is
 * tapped. The fragment passes itself to UserListAdapter as the click listener, so a tap comes back
 * to onUserClick. onUserClick signs in through developerService on the IO dispatcher and stores
 * the account in sessionManager only if the sign-in succeeded. The screen then closes whether or
 * not the sign-in worked.
 */
package edu.torneto.developer.demousers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import activity.OhioStateCoreActivity
import developer.DeveloperService
import edu.torneto.ohiostatecore.model.AccountResponseWrapper
import edu.torneto.ohiostatecore.model.DemoUser
import edu.torneto.ohiostatecore.model.OSUScreen
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.loginWithCredentials
import app.users.BaseFragment
import app.users.UserClickListener
import app.users.UserListAdapter
import viewbinding.OsuLayoutBinding

class DemoUsersFragment : BaseFragment(), UserClickListener {
    override val osuScreen = OSUScreen.DEMO_USERS

    @Inject
    lateinit var developerService: DeveloperService

    override fun onUserClick(user: DemoUser) {
        // launchWhenStarted suspends this block whenever the fragment drops below STARTED, so a
        // tap made just before the screen is paused finishes only after it resumes.
        lifecycleScope.launchWhenStarted {
            withContext(Dispatchers.IO) {
                val result = developerService.loginWithCredentials(user.username, user.password)
                val account = result.data
                // A result counts as a success only if it has no error and its data is an
                // AccountResponseWrapper. Any other result is dropped, and the screen still
                // navigates up with nothing saved.
                if (result.error == null && account != null && account is AccountResponseWrapper) {
                    sessionManager.saveAccount(user.username, user.password, account)
                }
                // Leave this screen on the main thread once the login attempt is done
                withContext(Dispatchers.Main) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = OsuLayoutBinding.inflate(inflater, container, false)
        val alertAdapter = observeAlerts()

        (activity as OhioStateCoreActivity?)?.setupToolbar("Available Demo Users")
        val listView = binding.osuRecyclerviewListRecyclerview
        val userList = UserListAdapter(this)

        listView.run {
            // ConcatAdapter shows the alert rows first and then the user rows, all in one
            // RecyclerView.
            adapter = ConcatAdapter(alertAdapter, userList)
            addItemDecoration(dividerDrawable)
        }
        // The list holds every DemoUser enum constant, in declaration order, and is filled once
        // when the view is created.
        userList.updateItems(DemoUser.values().toMutableList())

        return binding.root
    }
}
