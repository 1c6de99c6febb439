/*
 * Injects an AdminMoreFragment's dependencies from the fragment component.
 */
package app.di2;

import edu.torneto.wellness.AdminMoreFragment;

public interface AdminMoreInjector {
    void injectAdminMore(AdminMoreFragment fragment);

}
