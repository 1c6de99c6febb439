package app.osu.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.startup.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Base class for a ViewModel that loads its data in a coroutine. */
abstract class RoomFlowViewModel<T> : ViewModel() {

    // Data exposed by this view model
    abstract val data : LiveData<T>

    // Loading state
    private val loadingState = MutableLiveData(false)
    val loading : LiveData<Boolean> = loadingState

    // Error state
    protected val errorState = MutableLiveData<Throwable>()
    val error : LiveData<Throwable> = errorState

    /** Begins loading the data */
    fun startLoadingData() {
        // Runs on the IO dispatcher and is cancelled with viewModelScope; each call starts a
        // separate load.
        viewModelScope.launch(
            context = Dispatchers.IO
        ) {
            // postValue is used because this runs off the main thread, where setValue throws.
            loadingState.postValue(true)

            val result = loadData()

            loadingState.postValue(false)
            // The error is posted after every load, replacing whatever value was there before.
            errorState.postValue(result.error)
        }
    }

    // Loads the data
    abstract suspend fun loadData(): LoadResult<*>
}
