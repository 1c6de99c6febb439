package edu.torneto.wellness

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.secure.FakeAndroidKeyStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import networking.goOnline
import stubs.ContentServer
import java.io.File
import java.nio.file.Paths

/**
 * The app's start here (not a test; left out of `mvn verify`): starts the stand-in server on the
 * port the app's settings name (8080), creates Wellness, launches MainActivity under Robolectric,
 * opens the tab or deep link given as -Dscreen (foryou, support, goals, plan, crisis, or a link such
 * as "ohiostate:?screen=…"), and prints the texts of its view tree (Compose screens show theirs in the picture); the window's picture goes to
 * target/start/screen.png when native graphics can draw it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Wellness::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val tabs = mapOf("foryou" to R.id.navigation_menu_forYou, "support" to R.id.navigation_wellnesssupport,
        "goals" to R.id.navigation_wellnessgoals, "plan" to R.id.navigation_wellnessplan,
        "crisis" to R.id.navigation_crisis)

    @Test
    fun start() {
        val server = ContentServer(Paths.get(System.getProperty("data", "stubs/data")))
        server.start(8080)
        try {
            FakeAndroidKeyStore.install()
            goOnline()
            val screen = System.getProperty("screen", "foryou")
            val intent = Intent(Intent.ACTION_MAIN)
            if (screen !in tabs) intent.data = Uri.parse(screen)
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            settle()
            tabs[screen]?.let { activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation).selectedItemId = it }
            settle()
            val root = activity.window.decorView
            println("---- screen: $screen")
            texts(root).forEach { println(it) }
            try {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(android.graphics.Canvas(bitmap))
                val file = File("target/start/screen.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- picture: $file")
            } catch (e: Throwable) {
                println("---- no picture: $e")
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper while the app's background work answers. */
    private fun settle() {
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> listOf()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
