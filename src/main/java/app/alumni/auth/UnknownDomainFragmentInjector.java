/*
 * Injection entry point that fills the unknown-domain fragment's fields.
 */
package app.alumni.auth;

import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;

public interface UnknownDomainFragmentInjector {

    void inject(AlumniAuthUnknownDomainFragment fragment);
}
