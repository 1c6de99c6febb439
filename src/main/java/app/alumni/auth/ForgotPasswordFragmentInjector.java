package app.alumni.auth;

import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;

public interface ForgotPasswordFragmentInjector {

    /**
     * Supplies the fragment's dependencies; HiltAuthFragment.injectOnce gets it from generatedComponent().
     */
    void inject(AlumniAuthForgotPasswordFragment fragment);
}
