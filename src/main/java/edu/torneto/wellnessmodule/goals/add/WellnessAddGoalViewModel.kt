/*
 * Exposes message only as read-only LiveData, which the add-goal fragment observes; it also holds
 * the goal repository passed to its constructor.
 */
package edu.torneto.wellnessmodule.goals.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.wellness.db.WellnessDaoHolder

class WellnessAddGoalViewModel(val wellnessRepository: WellnessDaoHolder) : ViewModel() {
    val message: LiveData<String> = MutableLiveData<String>()
}
