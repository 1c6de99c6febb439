/*
 * Declares the single method that injects a support list fragment; HiltListFragment calls it once,
 * on attach.
 */
package app.wellness2;

import edu.torneto.wellnessmodule.support.WellnessSupportListFragment;

/**
 * Injects a {@link WellnessSupportListFragment}.
 */
public interface ListFragmentInjector {
    void injectListFragment(WellnessSupportListFragment listFragment);
}
