package app.fragment

/**
 * The base fragment under the name the Hilt base fragments extend; everything is OhioStateFragment's.
 */
abstract class BaseFragment : OhioStateFragment()
