package fragment

/**
 * The base fragment under the name the list screen's Hilt base extends; everything is OhioStateFragment's.
 */
abstract class BaseFragment : app.fragment.OhioStateFragment()
