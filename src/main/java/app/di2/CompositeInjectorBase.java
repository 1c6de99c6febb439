package app.di2;

import app.alumni.AlumniFragmentInjector;
import app.alumni.auth.ForgotPasswordFragmentInjector;
import app.alumni.auth.PasswordFragmentInjector;
import app.alumni.auth.UnknownDomainFragmentInjector;
import app.alumni.auth.UsernameFragmentInjector;
import app.bribetra.ui.CampusAlertsFragmentInjector;
import app.rallavik.ContentDetailFragmentInjector;
import app.rallavik.ContentListFragmentInjector;
import app.rallavik.ContentWebFragmentInjector;
import app.environment.EnvironmentFragmentInjector;
import app.feedback.FeedbackInjectable;
import app.logs.LogsFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.plan.ui.ChoicesFragmentInjector;
import app.plan.ui.FormFragmentInjector;
import app.webview.WebViewFragmentInjector;
import app.wellness.condensed.CondensedFragmentInjector;
import app.wellness.crisis.CrisisFragmentInjector;
import app.wellness.goals.GoalDetailFragmentInjector;
import app.wellness.goals.GoalsFragmentInjector;
import app.wellness.home.HomeFragmentInjector;
import app.wellness.home.MoreFragmentInjector;
import app.wellness.support.SupportDetailFragmentInjector;
import app.wellness.support.SupportFragmentInjector;
import app.wellness2.ArticleDetailFragmentInjector;
import app.wellness2.ListFragmentInjector;
import com.app.ui.DeveloperInjector;
import fragments.FeatureFlagsInjector;

/**
 * Adds no members. A class extending this must implement every injector listed. HiltAdminFragment
 * casts its component to AdminMoreInjector, so a fragment base that casts the same way needs its
 * injector listed here.
 */
public abstract class CompositeInjectorBase implements dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        DeveloperInjector,
        EnvironmentFragmentInjector,
        FeatureFlagsInjector,
        LogsFragmentInjector,
        WebViewFragmentInjector,
        OnboardingFragmentInjector,
        FeedbackInjectable,
        ContentListFragmentInjector,
        ContentDetailFragmentInjector,
        ContentWebFragmentInjector,
        CampusAlertsFragmentInjector,
        ForgotPasswordFragmentInjector,
        UnknownDomainFragmentInjector,
        UsernameFragmentInjector,
        PasswordFragmentInjector,
        AlumniFragmentInjector,
        CondensedFragmentInjector,
        AdminMoreInjector,
        HomeFragmentInjector,
        MoreFragmentInjector, CrisisFragmentInjector,
        GoalsFragmentInjector,
        GoalDetailFragmentInjector,
        SupportFragmentInjector,
        SupportDetailFragmentInjector,
        ChoicesFragmentInjector,
        FormFragmentInjector,
        ArticleDetailFragmentInjector,
        ListFragmentInjector {
}
