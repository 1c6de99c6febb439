package app.alumni.auth;

import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector {

    /**
     * Supplies dependencies to the fragment; HiltAuthFragment.injectOnce calls it through m().
     */
    void inject(AlumniAuthForgotPasswordFragment fragment);
}
