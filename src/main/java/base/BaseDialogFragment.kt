package base

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog

/**
 * Base of the sign-in dialog: on attach the fragment component sets the dialog's fields, as the
 * Hilt base fragments do for theirs.
 */
abstract class BaseDialogFragment : DialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as SignInDialogInjector)
                .injectOhioStateSignInDialog(this as OhioStateSignInDialog)
        }
    }
}
