package forms

import androidx.lifecycle.Observer

/**
 * Observer for a form fragment's view model: kind 0 shows a load or submit error in a dialog,
 * kind 1 rebuilds the rows after a rejected submission, so the fields' submit errors show.
 */
class ObserverListener(private val fragment: FormFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as Throwable?)?.message?.let { fragment.showErrorDialog(it) }
            else -> fragment.getViewModel().startLoadingData()
        }
    }
}
