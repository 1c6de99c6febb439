/*
 * Fragment-level component base that gathers one injector interface per injectable fragment or
 * dialog, together with Hilt's fragment component and its view-model entry point. A component
 * built on this base can be cast to any of these injector types, which is how HiltAdminFragment
 * reaches AdminMoreInjector. An injector not listed here is not implemented by such a component,
 * so casting the component to it would fail at runtime.
 */
package app.di2;

import app.alumni.auth.ForgotPasswordFragmentInjector;
import app.alumni.auth.PasswordFragmentInjector;
import app.alumni.auth.UnknownDomainFragmentInjector;
import app.alumni.auth.UsernameFragmentInjector;
import app.feedback.FeedbackInjectable;
import app.plan.ui.ChoicesFragmentInjector;
import app.plan.ui.FormFragmentInjector;
import app.wellness2.ArticleDetailFragmentInjector;
import app.wellness2.ListFragmentInjector;
import com.app.ui.DeveloperInjector;
import fragments.FeatureFlagsInjector;

public abstract class CompositeInjectorBase implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        DeveloperInjector,
        FeatureFlagsInjector,
        FeedbackInjectable,
        ForgotPasswordFragmentInjector,
        UnknownDomainFragmentInjector,
        UsernameFragmentInjector,
        PasswordFragmentInjector,
        AdminMoreInjector,
        app.users.DeveloperScreensInjector,
        ChoicesFragmentInjector,
        FormFragmentInjector,
        ArticleDetailFragmentInjector,
        goalshome.GoalsFragmentInjector,
        ListFragmentInjector,
        app.wellness.condensed.WellnessCondensedFragmentInjector,
        app.wellness.condensed.WellnessExploreCollectionFragmentInjector,
        composefragment.MarkdownTestFragmentInjector,
        base.BaseDialogFragment.Injector,
        app.rallavik.RallaVikScreensInjector,
        CampusSelectionInjector {
}
