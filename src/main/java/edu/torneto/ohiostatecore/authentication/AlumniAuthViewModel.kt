/*
 * Exposes every stored alumni auth record from the injected DaoHolder's message DAO as LiveData,
 * which both alumni auth fragments observe.
 */
package edu.torneto.ohiostatecore.authentication

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.database.DaoHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AlumniAuthViewModel @Inject constructor(
    ohioStateCoreRepository: DaoHolder
) : ViewModel() {
    /**
     * asLiveData collects the DAO flow only while there are active observers.
     */
    val alumniAuthData: LiveData<List<AlumniAuthData>> =
        ohioStateCoreRepository.messageDao.loadAllAuthData().asLiveData()
}
