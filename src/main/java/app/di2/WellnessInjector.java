/*
 * Injects the Wellness application; HiltApplicationBase calls it during onCreate.
 */
package app.di2;

import edu.torneto.wellness.Wellness;

public interface WellnessInjector {

    void injectWellness(Wellness wellness);

}
