package base

import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog

/** The fragment component's member injection of the sign-in dialog. */
interface SignInDialogInjector {
    fun injectOhioStateSignInDialog(dialog: OhioStateSignInDialog)
}
