package activity

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.DaoHolder
import databinding.AlumniSignInLandingBinding
import edu.torneto.ohiostatecore.authentication.AlumniAuthData
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel
import edu.torneto.wellness.room.NonAuthenticatedDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlumniLandingTest {
    @Test
    fun theLandingPagerPagesThroughTheStoredIntroImages() {
        val database = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(), NonAuthenticatedDatabase::class.java
        ).allowMainThreadQueries().build()
        val daoHolder = DaoHolder(database)
        runBlocking { daoHolder.messageDao.saveAuthData(AlumniAuthData(1, introductionViewImages = listOf("a.jpg", "b.jpg", "c.jpg"))) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "landing").commitNow()
        val binding = AlumniSignInLandingBinding.inflate(LayoutInflater.from(activity), null, false)

        AlumniAuthViewModel(daoHolder).landingState.observe(fragment, AlumniLandingObserver(binding, fragment))
        repeat(20) { if (binding.alumniSignInLandingPager.adapter == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }

        assertEquals(3, binding.alumniSignInLandingPager.adapter?.itemCount)
        database.close()
    }
}
