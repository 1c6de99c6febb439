package base

import edu.torneto.ohiostatecore.model.OSUScreen

/** A developer sub-screen that names its screen as `screen`. */
abstract class BaseFragment : app.users.BaseFragment() {
    abstract val screen: OSUScreen
    override val osuScreen: OSUScreen get() = screen
}
