/*
 * Callback through which a list reports the user whose row was tapped.
 */
package app.users

import edu.torneto.ohiostatecore.model.DemoUser

interface UserClickListener{
    fun onUserClick(user: DemoUser)
}
