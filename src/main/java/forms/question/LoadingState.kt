package forms.question

import androidx.lifecycle.MutableLiveData

class LoadingState {
    /**
     * Observable loading flag. It starts as false until something sets it.
     */
    val loading = MutableLiveData(false)

    /**
     * Whether the submit button may be pressed: the numeric and temperature rows set it as their
     * input turns valid or invalid.
     */
    val submitButtonState = SubmitButtonState()

    class SubmitButtonState : MutableLiveData<Boolean>(true) {
        fun setEnabled(enabled: Boolean) = postValue(enabled)
    }
}
