/*
 * Injection entry point that fills the username fragment's fields.
 */
package app.alumni.auth;

import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;

public interface UsernameFragmentInjector {

    void inject(AlumniAuthUsernameFragment fragment);
}
