package app.fragment

import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import edu.torneto.wellness.R
import kotlinx.coroutines.launch

/**
 * The tablet sign-in button of a form. Where the alumni sign-in applies, the typed username picks
 * the next sign-in destination ([destinationId] for an alumni name, [alternativeDestinationId] for
 * a dotted one); otherwise the typed username and password sign in to the content server.
 */
class AdapterFactory(
    private val context: OhioStateFragment,
    private val hasNavigatedToForm: Boolean,
    private val button: View,
    private val destinationId: Int,
    private val alternativeDestinationId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val root = button.rootView
        val username = root.findViewById<EditText>(R.id.secure_login_username)?.text?.toString().orEmpty()
        context.lifecycleScope.launch {
            if (hasNavigatedToForm) {
                context.secureLoginCoroutine(username, destinationId, alternativeDestinationId)
            } else {
                val password = root.findViewById<EditText>(R.id.secure_login_password)?.text?.toString().orEmpty()
                context.loginCoroutine(username, password)
            }
        }
    }
}
