package forms.question

import androidx.lifecycle.MutableLiveData

class LoadingState {
    /**
     * Observable loading flag. It starts as false until something sets it.
     */
    val loading = MutableLiveData(false)
}
