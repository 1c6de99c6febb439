/*
 * Persists an AlumniAuthResponse into an in-memory NonAuthenticatedDatabase through DaoHolder,
 * then reads it back with messageDao.loadAllAuthData. The first emission of that Flow must hold
 * exactly one row, and the test checks sample texts from each section, the help text and the image
 * list.
 */
package edu.torneto.ohiostatecore.authentication

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.DaoHolder
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlumniAuthResponseTest {
    @Test
    fun persistStoresTheAlumniTexts() = runBlocking {
        // The suspend persist runs under runBlocking on the test thread, so main-thread queries
        // must be allowed.
        val database = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), NonAuthenticatedDatabase::class.java
        ).allowMainThreadQueries().build()
        val daoHolder = DaoHolder(database)
        AlumniAuthResponse(
            AlumniAuthIntroduction("Welcome", "Inside", "Body", listOf("a.jpg", "b.jpg")),
            AlumniAuthUsername("Sign In", "Enter your username."),
            AlumniAuthAccountPicker("Which account", "Two kinds", "Alumni", "Alumni body", "University", "University body"),
            AlumniAuthPassword("Password", "Alumni sign in", "Alumni password", "University sign in", "University password"),
            "Help"
        ).persist(daoHolder)

        // single() fails if persist wrote no row or more than one.
        val stored = daoHolder.messageDao.loadAllAuthData().first().single()
        // The University texts land in the columns named OhioState, such as "University body" in
        // accountPickerViewOhioStateBody.
        assertEquals(listOf("Welcome", "Inside", "Body", "Enter your username.", "Two kinds", "University body", "University password", "Help"),
            listOf(stored.introductionViewTitle, stored.introductionViewHeading, stored.introductionViewBody,
                stored.usernameViewUsernamePrompt, stored.accountPickerViewDescription,
                stored.accountPickerViewOhioStateBody, stored.passwordViewOhioStateBody, stored.helpText))
        assertEquals(listOf("a.jpg", "b.jpg"), stored.introductionViewImages)
        database.close()
    }
}
