/*
 * Provides the fixture shared by the plan form tests. planDatabase seeds an in-memory Room
 * database through QuestionWithChoicesWriter. awaitValue collects a LiveData's emissions while
 * idling the main looper, so Room and coroutine results reach the observer.
 */
package edu.torneto.wellnessmodule.plan.form

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.wellness.db.WellnessDaoHolder
import edu.torneto.wellnessmodule.plan.WellnessPlanChoice
import edu.torneto.wellnessmodule.plan.WellnessPlanQuestion
import edu.torneto.wellnessmodule.room.WellnessAppDatabase
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import questions.QuestionWithChoicesWriter

/** An in-memory wellness database holding one drop-down question with three choices. */
fun planDatabase(): WellnessDaoHolder {
    // allowMainThreadQueries lets the tests query on the calling thread without Room throwing.
    val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), WellnessAppDatabase::class.java)
        .allowMainThreadQueries().build()
    val holder = WellnessDaoHolder(database)
    val question = WellnessPlanQuestion(id = "feel", type = "dropDown", title = "How do you feel?", numberOfResponsesMaximum = 2)
    question.choices = listOf("calm", "tired", "happy").map { WellnessPlanChoice(id = it, title = it) }
    // runBlocking makes sure the question and its choices are stored before the holder is
    // returned.
    runBlocking { QuestionWithChoicesWriter().write(holder, listOf(question)) }
    return holder
}

/** Waits for the live data's next value that meets the condition, idling the main looper. */
fun <T> LiveData<T>.awaitValue(condition: (T) -> Boolean = { true }): T {
    val values = mutableListOf<T>()
    // The observer is never removed, so it stays attached for the life of the LiveData.
    observeForever { values += it }
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        // Only the latest value is tested, and a match returns from awaitValue itself. Up to 500
        // rounds of 10 ms give about five seconds.
        values.lastOrNull()?.let { if (condition(it)) return it }
        Thread.sleep(10)
    }
    error("no value")
}
