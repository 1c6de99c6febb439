package app.plan.ui;

import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;

// Injects dependencies into the wellness plan choices fragment.
public interface ChoicesFragmentInjector {
    /**
     * Called once per fragment from BaseChoicesFragment.inject.
     */
    void inject(WellnessPlanChoicesFragment fragment);
}
