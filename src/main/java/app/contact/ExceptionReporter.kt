package app.contact

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException
import logging.AppLogger

/**
 * An [ExceptionReporter] object passes the given [Throwable] to the [AppLogger] and to Crashlytics,
 * unless it is one of the ignored network exceptions.
 */
object ExceptionReporter {
    /**
     * The list of network exceptions that are not reported.
     */
    private val IGNORED_EXCEPTIONS: List<Class<*>> = listOf(
        SocketTimeoutException::class.java,
        UnknownHostException::class.java,
        SSLPeerUnverifiedException::class.java,
    )

    /**
     * Reports the given error to [AppLogger] as well as Crashlytics (if exception is not ignored)
     *
     * @param throwable the given [Throwable] to log
     */
    @JvmStatic
    fun reportException(throwable: Throwable) {
        // The match is by exact class, so subclasses of the ignored exceptions are still reported.
        // Ignored exceptions are not logged either.
        if (!IGNORED_EXCEPTIONS.contains(throwable.javaClass)) {
            AppLogger.e(throwable.message)
            Firebase.crashlytics.recordException(throwable)
        }
    }

    /** Writes the message to [AppLogger] and to the Crashlytics log. */
    @JvmStatic
    fun log(message: String) {
        AppLogger.log(message)
        Firebase.crashlytics.log(message)
    }

    @JvmStatic
    fun report(throwable: Throwable) = reportException(throwable)

    /**
     * Throws an [IndexOutOfBoundsException] for index 1 of an empty list
     */
    fun failEmptyList() {
        // The message always names index 1, whatever list the caller had.
        val index = 1
        throw IndexOutOfBoundsException("Empty list doesn't contain element at index $index.")
    }
}
