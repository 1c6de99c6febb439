/*
 * Injects dependencies into a FeedbackFragment. InjectableFragment.inject casts its generated
 * component to this type.
 */
package app.feedback;

import edu.torneto.feedback.FeedbackFragment;

public interface FeedbackInjectable {
    void injectFragment(FeedbackFragment feedbackFragment);
}
