/*
 * Injection entry point that fills a FeatureFlagsFragment's dependencies.
 */
package fragments;

import edu.torneto.developer.featureflags.FeatureFlagsFragment;

public interface FeatureFlagsInjector {
   void inject(FeatureFlagsFragment fragment);
}
