/*
 * Injects MainActivity's dependencies; ActivityContextCallback calls it once per activity.
 */
package app.di2;

import edu.torneto.wellness.MainActivity;

public interface MainActivityInjector {

    void injectMainActivity(MainActivity mainActivity);

}
