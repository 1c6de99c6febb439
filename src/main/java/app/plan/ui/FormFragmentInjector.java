package app.plan.ui;

import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment;

// Injects dependencies into the wellness plan form fragment.
public interface FormFragmentInjector {
    /**
     * Called once per fragment from BaseFormFragment.inject.
     */
    void inject(WellnessPlanFormFragment fragment);
}
