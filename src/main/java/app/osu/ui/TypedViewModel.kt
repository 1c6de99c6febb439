package app.osu.ui

import androidx.lifecycle.ViewModel

/**
 * ViewModel container type
 */
abstract class TypedViewModel<T> : ViewModel()
