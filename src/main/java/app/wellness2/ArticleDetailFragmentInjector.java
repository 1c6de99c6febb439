/*
 * Declares the single method that injects a support article detail fragment;
 * HiltArticleDetailFragment calls it once, on attach.
 */
package app.wellness2;

import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment;

/**
 * Injects a {@link WellnessSupportArticleDetailFragment}.
 */
public interface ArticleDetailFragmentInjector {
    void injectArticleDetailFragment(WellnessSupportArticleDetailFragment detailFragment);
}
