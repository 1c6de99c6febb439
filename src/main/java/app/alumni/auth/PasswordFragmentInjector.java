/*
 * Declares the call HiltPasswordFragmentBase uses to inject a PasswordFragment.
 */
package app.alumni.auth;

import edu.torneto.ohiostatecore.authentication.PasswordFragment;

public interface PasswordFragmentInjector {
    void injectPasswordFragment(PasswordFragment fragment);
}
