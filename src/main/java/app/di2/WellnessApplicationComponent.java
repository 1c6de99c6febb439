/*
 * Builds and holds the app's dependency graph for Dagger Hilt, from application-wide objects down
 * to retained, activity, fragment, ViewModel and service components. WellnessApplicationComponent
 * keeps one provider per shared object. Each provider is backed by a SwitchingProvider whose
 * numeric id picks the construction code in its get(), and most are wrapped in DoubleCheck so the
 * object is built on first use and reused afterwards. The child components come from the builder
 * classes at the end, keep a reference to the application component, and read its providers when
 * injecting MainActivity, fragments, a notification receiver and the Application's worker factory.
 * initialize() builds no objects; construction waits for the first get(), so the order of set-up
 * only matters for the serviceFactory cycle, which a DelegateFactory breaks.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import adapters.DateAdapter;
import app.alerts.BribeTraScreenContainer;
import analytics.OsuMobileAnalyticsTracker;
import app.alerts.OhioStateAlertService;
import app.contact.AppBuildInfo;
import appinfo.OsuDateFormat;
import edu.torneto.foryou.module.rallavik.RallaVikSectionCacheImpl;
import app.rallavik.RallaVikArticleCache;
import app.cache.SectionCache;
import app.cache.ArticleCache;
import core.AppModule;
import app.startup.AppName;
import app.featureflags.FeatureFlagManager;
import feedback.FeedbackService;
import app.foryou.ForYouService;
import welnelio.WelneLio;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import app.di.DataStoreModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import networking.OhioStateCoreOkHttpClient;
import networking.OhioStateCoreService;
import preferences.PreferencesModule;
import preferences.UserPreferencesRepository;
import app.secure.EncryptedStorage;
import app.secure.SecureStorage;
import app.database.OhioStateCoreDatabase;
import app.database.DaoHolder;
import roles.UserRoleSingleton;
import storage.FeatureModule;
import storage.StorageModule;
import support.ContentModule;
import supportdata.SupportContentRepository;
import app.syvevex.JalnoNexProvider;
import user.User;
import app.wellness.db.WellnessDaoHolder;
import wellnessmodules.AlertsModule;
import wellnessmodules.ExploreModule;
import wellnessmodules.WellnessDatabaseModule;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkManager;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.Lazy;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import edu.torneto.developer.DeveloperFragment;
import edu.torneto.developer.DeveloperViewModel;
import edu.torneto.developer.demousers.DemoUsersFragment;
import edu.torneto.developer.featureflags.FeatureFlagsFragment;
import edu.torneto.developer.featureflags.FeatureFlagsViewModel;
import edu.torneto.developer.locationoverride.LocationOverrideFragment;
import edu.torneto.developer.locationoverride.LocationOverrideViewModel;
import edu.torneto.developer.markdown.MarkdownTestFragment;
import edu.torneto.developer.useraffiliation.CustomUserAffiliationFragment;
import edu.torneto.developer.useraffiliation.CustomUserAffiliationViewModel;
import edu.torneto.feedback.FeedbackFragment;
import edu.torneto.feedback.FeedbackViewModel;
import edu.torneto.foryou.model.ForYouModule;
import edu.torneto.foryou.module.rallavik.RallaVikArticleDetailFragment;
import edu.torneto.foryou.module.rallavik.RallaVikFullScreenPhotoFragment;
import edu.torneto.foryou.module.rallavik.DeepLinkRallaVikArticleDetailFragment;
import edu.torneto.foryou.module.foryou.ForYouCollectionFragment;
import edu.torneto.foryou.module.foryou.ForYouDetailViewModel;
import edu.torneto.foryou.module.foryou.ForYouViewModel;
import edu.torneto.ohiostatecore.alerts.AlertsViewModel;
import edu.torneto.ohiostatecore.authentication.AlumniAuthForgotPasswordFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUnknownDomainFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthUsernameFragment;
import edu.torneto.ohiostatecore.authentication.AlumniAuthViewModel;
import edu.torneto.ohiostatecore.authentication.PasswordFragment;
import edu.torneto.ohiostatecore.campus.CampusSelectionDialogFragment;
import edu.torneto.wellness.notifications.NotificationReceiverInjector;
import edu.torneto.wellness.notifications.WellnessAppSolteVoNotificationReceiver;
import edu.torneto.ohiostatecore.campus.CampusSelectionViewModel;
import edu.torneto.ohiostatecore.rallavik.components.RallaVikSource;
import edu.torneto.ohiostatecore.datastore.DataStorePreferenceKey;
import edu.torneto.ohiostatecore.jalnonex.tips.TipsViewModel;
import edu.torneto.ohiostatecore.moshi.RallaVikPolymorphicTypeAdapter;
import edu.torneto.ohiostatecore.navigation.OhioStateSignInDialog;
import edu.torneto.wellness.AdminMoreFragment;
import edu.torneto.wellness.MainActivity;
import edu.torneto.wellness.R;
import edu.torneto.wellness.Wellness;
import edu.torneto.wellness.WellnessActivityViewModel;
import edu.torneto.wellness.room.NonAuthenticatedDatabase;
import edu.torneto.wellnessmodule.condensed.WellnessCondensedFragment;
import edu.torneto.wellnessmodule.condensed.WellnessCondensedViewModel;
import edu.torneto.wellnessmodule.condensed.WellnessExploreCollectionFragment;
import edu.torneto.wellnessmodule.condensed.WellnessExploreViewModel;
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalFragment;
import edu.torneto.wellnessmodule.goals.add.WellnessAddGoalViewModel;
import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerFragment;
import edu.torneto.wellnessmodule.goals.home.SolteVoViewPagerViewModel;
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsFragment;
import edu.torneto.wellnessmodule.goals.home.WellnessGoalsViewModel;
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsFragment;
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsFragment;
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsSettingsViewModel;
import edu.torneto.wellnessmodule.goals.manage.WellnessManageGoalsViewModel;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesFragment;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanChoicesViewModel;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormFragment;
import edu.torneto.wellnessmodule.plan.form.WellnessPlanFormViewModel;
import edu.torneto.wellnessmodule.room.WellnessAppDatabase;
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailFragment;
import edu.torneto.wellnessmodule.support.WellnessSupportArticleDetailViewModel;
import edu.torneto.wellnessmodule.support.WellnessSupportListFragment;
import edu.torneto.wellnessmodule.support.WellnessSupportListViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root of the graph. Every child component and every SwitchingProvider holds a reference back to
 * this instance and reads its provider fields directly, so these fields act as the shared state of
 * the whole app.
 */
public final class WellnessApplicationComponent extends ApplicationInjectableBase implements NotificationReceiverInjector {
    /**
     * Handed to the retained and service builders. It is the same object as this, and it is
     * assigned by the field initializer before the constructor body runs.
     */
    public final WellnessApplicationComponent selfComponent = this;
    public final AppModule appModule;
    /**
     * Every case that needs a Context reads it through
     * DataStoreModule.provideContext(contextModule). The module must therefore be non-null before
     * the first get() of any provider. Construction does not check this.
     */
    public final ApplicationContextModule contextModule;
    /**
     * Read only by case 4, which builds the UserPreferencesRepository from it.
     */
    public final PreferencesModule preferencesModule;
    /**
     * Read only by case 7, which gets the AppName from DataStoreModule.provideAccountRepository.
     */
    public final StorageModule storageModule;
    public final ExploreModule analyticsModule;
    public final FeatureModule featureModule;
    public final ContentModule contentModule;
    public final AlertsModule featureFlagModule;
    /**
     * One Moshi instance for the whole app (case 1). It is shared by the HTTP client, the service,
     * the caches and the fragments that take a moshi field.
     */
    public Provider<Moshi> moshi;
    /**
     * Backed by EncryptedStorage (case 3) but typed as the SecureStorage interface, so consumers
     * only see that interface.
     */
    public Provider<SecureStorage> preferences;
    public Provider<UserPreferencesRepository> userPreferencesRepository;
    public Provider<AppName> appName;
    public Provider<UserRoleSingleton> userRoleSingleton;
    public Provider<FeatureFlagManager> featureFlagManager;
    public Provider<OsuMobileAnalyticsTracker> osuMobileAnalyticsTracker;
    /**
     * Starts as an empty DelegateFactory and gets its real provider at the end of initialize(). A
     * get() before that point would fail, because the delegate is still unset.
     */
    public Provider<OhioStateCoreService> serviceFactory;
    /**
     * Left bare. Each get() runs case 11 and returns a new ForYouService. The caches only reach it
     * through DoubleCheck.lazy handles, so each cache keeps the one instance it first obtains.
     */
    public Provider<ForYouService> forYouService;
    public Provider<NonAuthenticatedDatabase> ohioStateDatabaseProvider;
    public Provider<DaoHolder> ohioStateCoreRepository;
    /**
     * General content publisher section cache (case 10). It is held under SectionCache, the same
     * type as sectionCache and supportSectionCache, so the field name is the only thing that tells
     * the three apart.
     */
    public Provider<SectionCache> rallaVikRepository;
    /**
     * Article cache from case 14. It is shared by the user object, many ViewModels and several
     * fragments.
     */
    public Provider<ArticleCache> forYouRepository;
    /**
     * Typed WellnessUser, but every consumer here reads it as User, so WellnessUser must stay
     * assignable to User.
     */
    public Provider<WellnessUser> user;
    public Provider<AppBuildInfo> appBuildInfo;
    public Provider<OhioStateCoreOkHttpClient> ohioStateCoreOkHttpClient;
    public Provider<OsuDateFormat> osuDateFormat;
    /**
     * Typed Object because it is only consumed as a map value in injectWellness(). It is not
     * cached, so each get() builds a new AlumniAuthWorkerFactory (case 17).
     */
    public Provider<Object> alumniAuthPopulateWorkerProvider;
    /**
     * Room database for goals data (case 20). It is separate from ohioStateDatabaseProvider, which
     * holds the database opened in case 13.
     */
    public Provider<WellnessAppDatabase> wellnessDatabase;
    public Provider<WellnessDaoHolder> wellnessDaoHolder;
    /**
     * Bare provider for SolteVoWorkerFactory (case 18). Like the other two worker factory fields,
     * it gives a new factory on each get().
     */
    public Provider<Object> solteVoWorkerProvider;
    public Provider<Object> wellnessSupportImageWorkerProvider;
    public Provider<WorkManager> workManager;
    /**
     * Wellness explore section cache (case 23), built from the same class as rallaVikRepository
     * but with its own file, keys and source.
     */
    public Provider<SectionCache> sectionCache;
    /**
     * Bare provider over createWellnessGoalsRepository() (case 25). Callers that need one stable
     * instance must wrap it in a Lazy or hold the result.
     */
    public Provider<WelneLio> welneLio;
    /**
     * Support section cache (case 24). Its concrete class is SupportContentRepository, but it is
     * handed out as a SectionCache.
     */
    public Provider<SectionCache> supportSectionCache;

    /**
     * The trailing AlumniAuthWorkerFactory parameter is never read. The call sites shown for the
     * child components pass null in the same position.
     */
    public WellnessApplicationComponent(StorageModule storageModule, ApplicationContextModule contextModule,
        AlertsModule featureFlagModule, FeatureModule featureModule, PreferencesModule preferencesModule,
        AppModule appModule, ExploreModule analyticsModule, ContentModule contentModule,
        AlumniAuthWorkerFactory unused) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.preferencesModule = preferencesModule;
        this.storageModule = storageModule;
        this.analyticsModule = analyticsModule;
        this.featureModule = featureModule;
        this.contentModule = contentModule;
        this.featureFlagModule = featureFlagModule;

        // No provider is resolved here. Each object is built on its first get(), and that get()
        // reads the module fields assigned above.
        this.initialize();
    }

    /**
     * Builds a new alert service on every call. Only the ServiceFactory underneath comes from the
     * shared serviceFactory field.
     */
    public static OhioStateAlertService createApiRepository(WellnessApplicationComponent component) {
        // The first call anywhere to serviceFactory.get() runs case 0 and, through it, builds the
        // user, HTTP client, database and caches. Later calls only return the cached service.
        return new OhioStateAlertService(component.serviceFactory.get());
    }

    /**
     * Builds a ForYouService directly rather than through the forYouService provider. The result
     * is the same kind of new, uncached object, and ViewModel case 7 uses it this way.
     */
    public static ForYouService createForYouService(WellnessApplicationComponent component) {
        return new ForYouService(component.serviceFactory.get());
    }

    /**
     * Each call returns a new WelneLio over the shared service and the shared wellness DAO holder.
     * ViewModel cases 15, 18 and 20 call it directly, and SwitchingProvider case 25 calls it for
     * the welneLio provider.
     */
    public final WelneLio createWellnessGoalsRepository() {
        return new WelneLio(this.serviceFactory.get(), this.wellnessDaoHolder.get());
    }

    /**
     * Pairs each field with a SwitchingProvider id, and that id must match the case in
     * SwitchingProvider.get() that builds the field's type. For example, id 3 builds
     * EncryptedStorage for preferences. An id with no matching case throws AssertionError on its
     * first get(), not here.
     */
    private void initialize() {
        // Raw Provider locals let one SwitchingProvider class stand in for every bound type. Each
        // case's unchecked (T) cast then has to agree with the field it is assigned to.
        Provider moshiProvider = new SwitchingProvider<>(this, 1);
        // Wrapped in DoubleCheck unless it already is one, so a provider is never wrapped
        // twice. The same pattern repeats below for every field except forYouService, the three
        // worker factory providers and welneLio. Those stay bare and construct a new object
        // on each get().
        this.moshi = DoubleCheck.provider(moshiProvider);
        Provider preferencesProvider = new SwitchingProvider<>(this, 3);
        this.preferences = DoubleCheck.provider(preferencesProvider);
        Provider userPreferencesRepositoryProvider = new SwitchingProvider<>(this, 4);
        this.userPreferencesRepository = DoubleCheck.provider(userPreferencesRepositoryProvider);
        Provider appNameProvider = new SwitchingProvider<>(this, 7);
        this.appName = DoubleCheck.provider(appNameProvider);
        Provider userRoleSingletonProvider = new SwitchingProvider<>(this, 8);
        this.userRoleSingleton = DoubleCheck.provider(userRoleSingletonProvider);
        // featureFlagManager (id 6) depends on ids 4, 7 and 8. Creating its provider before theirs
        // is still fine, because dependencies are only looked up through the component fields when
        // get() runs.
        Provider featureFlagManagerProvider = new SwitchingProvider<>(this, 6);
        this.featureFlagManager = DoubleCheck.provider(featureFlagManagerProvider);
        Provider analyticsTrackerProvider = new SwitchingProvider<>(this, 9);
        this.osuMobileAnalyticsTracker = DoubleCheck.provider(analyticsTrackerProvider);
        // Filled in below, once the providers it depends on exist
        this.serviceFactory = new DelegateFactory<>();
        // Not wrapped, because every consumer either wants a new service (this provider) or wraps
        // it in DoubleCheck.lazy itself.
        this.forYouService = new SwitchingProvider<>(this, 11);
        // ohioStateDatabaseProvider (id 13) holds the Room database, and ohioStateCoreRepository
        // (id 12) wraps it in a DaoHolder. Both are cached, so one database instance backs every
        // DaoHolder consumer.
        Provider databaseProvider = new SwitchingProvider<>(this, 13);
        this.ohioStateDatabaseProvider = DoubleCheck.provider(databaseProvider);
        Provider repositoryProvider = new SwitchingProvider<>(this, 12);
        this.ohioStateCoreRepository = DoubleCheck.provider(repositoryProvider);
        Provider rallaVikProvider = new SwitchingProvider<>(this, 10);
        this.rallaVikRepository = DoubleCheck.provider(rallaVikProvider);
        Provider forYouRepositoryProvider = new SwitchingProvider<>(this, 14);
        this.forYouRepository = DoubleCheck.provider(forYouRepositoryProvider);
        // The user (id 5) is cached, so the many activities, fragments and ViewModels that ask for
        // it all share one instance.
        Provider userProvider = new SwitchingProvider<>(this, 5);
        this.user = DoubleCheck.provider(userProvider);
        Provider appBuildInfoProvider = new SwitchingProvider<>(this, 15);
        this.appBuildInfo = DoubleCheck.provider(appBuildInfoProvider);
        // The HTTP client (id 2) itself needs the user, so resolving the user always comes before
        // the client's first construction completes.
        Provider okHttpClientProvider = new SwitchingProvider<>(this, 2);
        this.ohioStateCoreOkHttpClient = DoubleCheck.provider(okHttpClientProvider);
        Provider dateFormatProvider = new SwitchingProvider<>(this, 16);
        this.osuDateFormat = DoubleCheck.provider(dateFormatProvider);
        // ServiceFactory sits in a cycle. Case 0 needs the user (case 5). The user needs the
        // content publisher and For You repositories (cases 10 and 14). Those hold a Lazy over
        // forYouService (case 11), which needs the ServiceFactory again. The field was published
        // earlier as an empty DelegateFactory so the cycle has an object to point at. Its real
        // provider is attached here, after the providers it depends on exist. A direct get() of
        // forYouService inside cases 10, 14 or 23 would call back into serviceFactory while case 0
        // is still running.
        Provider<OhioStateCoreService> serviceFactoryDelegate = this.serviceFactory;
        // The DoubleCheck makes case 0 run at most once, even though serviceFactory is requested
        // from the worker map set-up, fragments, ViewModels and the factory helpers.
        Provider serviceFactoryProvider = new SwitchingProvider<>(this, 0);
        serviceFactoryProvider = DoubleCheck.provider(serviceFactoryProvider);
        // This cast holds only while serviceFactory is still the DelegateFactory assigned above.
        // Assigning anything else to the field before this point fails here with
        // ClassCastException.
        DelegateFactory delegateProvider = (DelegateFactory) serviceFactoryDelegate;
        // A delegate can be attached only once. Running initialize() a second time on the same
        // component throws here, rather than swapping the ServiceFactory provider.
        delegateProvider.setDelegatedProvider(serviceFactoryProvider);
        // The three worker factory providers are left bare. Each map lookup then gets a new
        // factory bound to this component.
        this.alumniAuthPopulateWorkerProvider = new SwitchingProvider<>(this, 17);
        // Same pattern as the core database: the DAO holder (id 19) reads the cached database (id
        // 20), so one Room instance serves every WellnessDaoHolder consumer.
        Provider wellnessDatabaseProvider = new SwitchingProvider<>(this, 20);
        this.wellnessDatabase = DoubleCheck.provider(wellnessDatabaseProvider);
        Provider daoHolderProvider = new SwitchingProvider<>(this, 19);
        this.wellnessDaoHolder = DoubleCheck.provider(daoHolderProvider);
        this.solteVoWorkerProvider = new SwitchingProvider<>(this, 18);
        this.wellnessSupportImageWorkerProvider = new SwitchingProvider<>(this, 21);
        // WorkManager (id 22) is resolved only when something first asks for it, such as
        // MainActivity injection.
        Provider workManagerProvider = new SwitchingProvider<>(this, 22);
        this.workManager = DoubleCheck.provider(workManagerProvider);
        Provider sectionCacheProvider = new SwitchingProvider<>(this, 23);
        this.sectionCache = DoubleCheck.provider(sectionCacheProvider);
        // welneLio is bare, so each get() builds a new WellnessGoalsRepository through
        // createWellnessGoalsRepository(). supportSectionCache (id 24) holds it only as a Lazy
        // handle.
        this.welneLio = new SwitchingProvider<>(this, 25);
        Provider supportSectionCacheProvider = new SwitchingProvider<>(this, 24);
        this.supportSectionCache = DoubleCheck.provider(supportSectionCacheProvider);
    }

    @Override
    public void injectWellnessAppSolteVoNotificationReceiver(WellnessAppSolteVoNotificationReceiver receiver) {
        // The goal reminder reads the goals database and the app's date format.
        receiver.setWellnessRepository(this.wellnessDaoHolder.get());
        receiver.setOsuDateFormat(this.osuDateFormat.get());
    }

    @Override
    public void injectWellness(Wellness wellness) {
        // Resolving serviceFactory here triggers case 0 during application injection, so the whole
        // service graph (user, HTTP client, databases, caches) is built before the first screen
        // asks for it.
        new OhioStateAlertService(this.serviceFactory.get());
        // The map is sized for exactly the three worker factories registered below.
        MapBuilder workerFactories = MapBuilder.newMapBuilder(3);
        // Each key is a worker's fully qualified class name, which is the string the worker
        // factory looks up when WorkManager asks it to create a worker. A key that no longer
        // matches its worker class leaves that worker unmatched in the map.
        workerFactories.put("edu.torneto.ohiostatecore.authentication.AlumniAuthPopulateWorker", this.alumniAuthPopulateWorkerProvider);
        workerFactories.put("edu.torneto.wellnessmodule.worker.SolteVoWorker", this.solteVoWorkerProvider);
        workerFactories.put("edu.torneto.wellnessmodule.worker.WellnessSupportImageWorker", this.wellnessSupportImageWorkerProvider);
        Map map = workerFactories.build();
        // The map values are the bare providers themselves, not built factories, so a factory
        // object is created only when its worker is looked up.
        wellness.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Every call returns a new builder, and each build() on it creates a new retained
        // component over this same application component.
        return new ActivityRetainedComponentBuilderImpl(this.selfComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // null fills the unused AlumniAuthWorkerFactory parameter of the builder.
        return new ServiceComponentBuilderImpl(this.selfComponent, null);
    }

    /**
     * One class serves all 26 application bindings (ids 0 to 25). The id given at construction
     * fixes which branch of get() runs. On its own it caches nothing; caching comes only from the
     * DoubleCheck wrapping applied in initialize().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final WellnessApplicationComponent applicationComponent;
        public final int switchingId;

        public SwitchingProvider(WellnessApplicationComponent applicationComponent, int switchingId) {
            this.applicationComponent = applicationComponent;
            this.switchingId = switchingId;
        }

        @Override
        public T get() {
            // The whole switch sits in a try so checked exceptions, such as the package lookup in
            // case 15, can escape get(), whose signature declares none.
            try {
                switch (this.switchingId) {
                    // Builds the core service from nine dependencies. Tracing the first call:
                    // moshi runs case 1, the HTTP client runs case 2, and case 2 pulls in
                    // preferences (3), user preferences (4), the user (5) and app build info (15).
                    // The user in turn resolves the caches (10, 14), which take only Lazy handles
                    // to forYouService, so control never comes back here during this call.
                    case 0: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        Moshi moshi = component.moshi.get();
                        OhioStateCoreOkHttpClient ohioStateCoreOkHttpClient = component.ohioStateCoreOkHttpClient.get();
                        FeatureFlagManager featureFlagManager = component.featureFlagManager.get();
                        // Already cached by the time this runs, because the HTTP client above
                        // resolved the user first. The DoubleCheck returns the same object again.
                        User user = component.user.get();
                        DaoHolder repository = component.ohioStateCoreRepository.get();
                        OsuDateFormat dateFormatInstance = component.osuDateFormat.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        SecureStorage preferencesBackingFile = component.preferences.get();
                        return (T) new OhioStateCoreService(context, moshi, ohioStateCoreOkHttpClient, featureFlagManager, user,
                            repository, dateFormatInstance, preferencesRepository, preferencesBackingFile);
                    }
                    case 1: {
                        // Moshi tries adapters added to its builder in the order they are added.
                        // So the Date and polymorphic adapters win over the reflective Kotlin
                        // factory added last.
                        Moshi.Builder builder = new Moshi.Builder();
                        // nullSafe() makes a JSON null read as a null Date and a null Date write
                        // as JSON null, instead of reaching DateAdapter.
                        JsonAdapter<Date> dateAdapter = new DateAdapter().nullSafe();
                        builder.add(Date.class, dateAdapter);
                        // A single polymorphic adapter object from a singleton INSTANCE is shared
                        // by every Moshi built here. Only case 1 builds one, and it is cached.
                        builder.add(RallaVikPolymorphicTypeAdapter.INSTANCE.getPolyAdapter());
                        // Kept last so it only handles types the earlier adapters and Moshi's
                        // built-in ones do not claim.
                        builder.add(new KotlinJsonAdapterFactory());
                        return (T) builder.build();
                    }
                    case 2: {
                        // The HTTP client needs the user and build info, so a failure in case 5 or
                        // case 15 surfaces from this call as well as from theirs.
                        WellnessApplicationComponent component = this.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        SecureStorage preferencesBackingFile = component.preferences.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        User user = component.user.get();
                        Moshi moshi = component.moshi.get();
                        AppBuildInfo appBuildInfo = component.appBuildInfo.get();
                        FeatureFlagManager featureFlagManager = component.featureFlagManager.get();
                        OsuMobileAnalyticsTracker osuMobileAnalyticsTracker = component.osuMobileAnalyticsTracker.get();
                        return (T) new OhioStateCoreOkHttpClient(context, preferencesBackingFile, preferencesRepository, user,
                            moshi, appBuildInfo, featureFlagManager, osuMobileAnalyticsTracker);
                    }
                    case 3: {
                        // A new EncryptedStorage per run. The DoubleCheck around id 3 means this
                        // runs once per component.
                        Context context = DataStoreModule.provideContext(this.applicationComponent.contextModule);
                        return (T) new EncryptedStorage(context);
                    }
                    case 4: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        // Static module helper taking the preferences module and the application
                        // context. The repository it returns is cached by id 4 and shared across
                        // the app.
                        return (T) DataStoreModule.providePreferencesRepository(component.preferencesModule,
                            DataStoreModule.provideContext(component.contextModule));
                    }
                    case 5: {
                        // The user depends on both content caches. Those are built here before the
                        // user exists, and they receive only Lazy handles to forYouService, not a
                        // service.
                        WellnessApplicationComponent component = this.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        SecureStorage preferencesBackingFile = component.preferences.get();
                        FeatureFlagManager featureFlagManager = component.featureFlagManager.get();
                        OsuMobileAnalyticsTracker osuMobileAnalyticsTracker = component.osuMobileAnalyticsTracker.get();
                        UserRoleSingleton userRoleSingleton = component.userRoleSingleton.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        // Building this cache is what links the user into the serviceFactory cycle
                        // described in initialize().
                        SectionCache rallaVikRepository = component.rallaVikRepository.get();
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        return (T) new WellnessUser(context, preferencesBackingFile, featureFlagManager,
                            osuMobileAnalyticsTracker, userRoleSingleton, preferencesRepository,
                            rallaVikRepository, forYouRepository);
                    }
                    case 6: {
                        // Feature flags read user preferences, the app name and the role
                        // singleton. They do not need the user, so they can be built early, while
                        // case 2 or case 5 is still running.
                        WellnessApplicationComponent component = this.applicationComponent;
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        AppName appName = component.appName.get();
                        UserRoleSingleton userRoleSingleton = component.userRoleSingleton.get();
                        return (T) new FeatureFlagManager(preferencesRepository, appName, userRoleSingleton);
                    }
                    case 7: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        // The AppName value comes from a helper named provideAccountRepository,
                        // fed the storage module and the context.
                        return (T) DataStoreModule.provideAccountRepository(component.storageModule,
                            DataStoreModule.provideContext(component.contextModule));
                    }
                    case 8:
                        // No dependencies. Its DoubleCheck still gives one shared
                        // UserRoleSingleton to feature flags, the user and anything else reading
                        // the field.
                        return (T) new UserRoleSingleton();
                    case 9: {
                        // The analytics tracker only needs the context. It is cached under id 9
                        // and shared by the user, the HTTP client, MainActivity, fragments and the
                        // goals ViewModel.
                        Context context = DataStoreModule.provideContext(this.applicationComponent.contextModule);
                        return (T) new OsuMobileAnalyticsTracker(context);
                    }
                    // The general content publisher cache. Its size comes from an integer resource
                    // that is read each time this case runs. This case passes null in the source
                    // position, where case 23 passes RallaVikSource.WELLNESS_EXPLORE.
                    case 10: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // DoubleCheck.lazy caches the first value it fetches, so this cache holds
                        // one ForYouService even though the forYouService provider itself builds a
                        // new one on each get().
                        Lazy forYouService = DoubleCheck.lazy(component.forYouService);
                        Moshi moshi = component.moshi.get();
                        DaoHolder repository = component.ohioStateCoreRepository.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        // The integer resource is read when this case runs. With the DoubleCheck
                        // around id 10, a later change to the resource is not picked up by the
                        // existing cache.
                        int cacheSize = context.getResources()
                            .getInteger(R.integer.content_publisher_cache_default_size);
                        // The expiration key is passed as its String form, while the last-load key
                        // below is passed as the enum constant itself.
                        String expirationKey = DataStorePreferenceKey.CONTENT_PUBLISHER_TEMPORARY_EXPLORE_SECTION_EXPIRATION.getKey();
                        DataStorePreferenceKey lastLoadKey = DataStorePreferenceKey.LAST_FOR_YOU_LOAD;
                        // The cache file name, expiration key, defaults path and last-load key are
                        // what set this repository apart from the one in case 23. Both are typed
                        // RallaVikRepository, so only the field name
                        // (rallaVikRepository or sectionCache) tells callers which cache
                        // they get.
                        return (T) new RallaVikSectionCacheImpl(cacheSize, context, moshi, forYouService,
                            "content-publisher-articles-cached_v2.json", repository, expirationKey,
                            "json/defaults/wellnessExplore.json", lastLoadKey, null, preferencesRepository);
                    }
                    case 11: {
                        // Reached only when a cache first calls get() on its Lazy handle. That
                        // call resolves the cached service and wraps it in a new ForYouService.
                        OhioStateCoreService serviceFactory = this.applicationComponent.serviceFactory.get();
                        return (T) new ForYouService(serviceFactory);
                    }
                    case 12: {
                        // The provider field holds NonAuthenticatedDatabase; it is used here as a
                        // OhioStateCoreDatabase, so that class has to remain a OhioStateCoreDatabase.
                        OhioStateCoreDatabase database = this.applicationComponent.ohioStateDatabaseProvider.get();
                        // Each run makes a new DaoHolder. The DoubleCheck around id 12 keeps that
                        // to one per component, all over the single database from id 13.
                        return (T) new DaoHolder(database);
                    }
                    case 13: {
                        Context context = DataStoreModule.provideContext(this.applicationComponent.contextModule);
                        // Opens the database file named here in the app's database directory.
                        // Changing the name points the app at a new, empty file.
                        RoomDatabase.Builder builder = Room.databaseBuilder(context, NonAuthenticatedDatabase.class,
                            "unauthenticated-room-db.db");
                        // When the stored schema version differs and no migration is registered,
                        // Room drops and recreates the tables, so data in this database is lost
                        // instead of raising an error.
                        builder.fallbackToDestructiveMigration();
                        return (T) builder.build();
                    }
                    case 14: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        // The article cache takes the same resource-based size and Lazy service
                        // handle as case 10, but no DAO holder, preference keys or default file.
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        Lazy forYouService = DoubleCheck.lazy(component.forYouService);
                        Moshi moshi = component.moshi.get();
                        int cacheSize = context.getResources()
                            .getInteger(R.integer.content_publisher_cache_default_size);
                        return (T) new RallaVikArticleCache(cacheSize, context, forYouService, moshi);
                    }
                    case 15: {
                        Context context = DataStoreModule.provideContext(this.applicationComponent.contextModule);
                        PackageManager packageManager = context.getPackageManager();
                        String packageName = context.getPackageName();
                        // getPackageInfo throws the checked NameNotFoundException if the package
                        // is not found. The surrounding try passes it out through sneakyThrow
                        // unchanged.
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        // From API 28 the 64-bit version code is used. Older versions widen the
                        // int versionCode, so for example 42 becomes 42L in both cases.
                        long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode()
                            : packageInfo.versionCode;
                        // PackageInfo.versionName can be null when the package does not set one,
                        // and it is passed on as is.
                        String versionName = packageInfo.versionName;
                        return (T) new AppBuildInfo(packageName, versionCode, versionName);
                    }
                    case 16: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        // The date format depends on user preferences and the app name. Both are
                        // cached, so each date format rebuild would still see the same two
                        // objects.
                        return (T) new OsuDateFormat(
                            component.userPreferencesRepository.get(), component.appName.get());
                    }
                    case 17:
                        // Each factory keeps this component so it can resolve worker dependencies
                        // later. Because id 17 is bare, every get() returns a new factory.
                        return (T) new AlumniAuthWorkerFactory(this.applicationComponent);
                    case 18:
                        return (T) new SolteVoWorkerFactory(this.applicationComponent);
                    case 19: {
                        // Reads the cached wellness database, so every WellnessDaoHolder built
                        // here wraps the same Room instance.
                        WellnessAppDatabase wellnessDatabase = this.applicationComponent.wellnessDatabase.get();
                        return (T) new WellnessDaoHolder(wellnessDatabase);
                    }
                    case 20:
                        // The database is built by WellnessDatabaseModule from the application
                        // context. Its file name and migration settings come from that helper, not
                        // from here.
                        return (T) WellnessDatabaseModule.provideDatabase(
                            DataStoreModule.provideContext(this.applicationComponent.contextModule));
                    case 21:
                        return (T) new WellnessSupportImageWorkerFactory(this.applicationComponent);
                    case 22: {
                        Context context = DataStoreModule.provideContext(this.applicationComponent.contextModule);
                        // WorkManager.getInstance returns the process-wide instance, so the
                        // DoubleCheck around id 22 only saves the repeated lookup.
                        WorkManager workManager = WorkManager.getInstance(context);
                        return (T) workManager;
                    }
                    case 23: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        // Same constructor as case 10 with wellness explore values: a different
                        // cache file, expiration key, defaults asset and last-load key, plus a
                        // non-null source.
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        Lazy forYouService = DoubleCheck.lazy(component.forYouService);
                        Moshi moshi = component.moshi.get();
                        DaoHolder ohioStateCoreRepository = component.ohioStateCoreRepository.get();
                        UserPreferencesRepository userPreferencesRepository = component.userPreferencesRepository.get();
                        int cacheSize = context.getResources()
                            .getInteger(R.integer.content_publisher_cache_default_size);
                        String expirationKey = DataStorePreferenceKey.CONTENT_PUBLISHER_WELLNESS_TEMPORARY_EXPLORE_SECTION_EXPIRATION.getKey();
                        DataStorePreferenceKey lastLoadKey = DataStorePreferenceKey.LAST_WELLNESS_EXPLORE_ARTICLE_LOAD;
                        // The source goes in as the String from
                        // RallaVikSource.WELLNESS_EXPLORE.getValue(). Case 10 puts null in this
                        // position.
                        String source = RallaVikSource.WELLNESS_EXPLORE.getValue();
                        return (T) new RallaVikSectionCacheImpl(cacheSize, context, moshi, forYouService,
                            "wellness-explore-cached_v2.json", ohioStateCoreRepository, expirationKey,
                            "json/defaults/ohioStateWellnessExplore.json", lastLoadKey, source, userPreferencesRepository);
                    }
                    // The support section cache, a SupportContentRepository held under the
                    // RallaVikRepository type. It takes welneLio as a Lazy handle
                    // rather than a built repository.
                    case 24: {
                        WellnessApplicationComponent component = this.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // Because welneLio is bare, this Lazy builds one WelneLio on its first
                        // get() and keeps it. That instance is separate from the ones the goals
                        // ViewModels create directly.
                        Lazy welneLio = DoubleCheck.lazy(component.welneLio);
                        Moshi moshi = component.moshi.get();
                        int cacheSize = context.getResources()
                            .getInteger(R.integer.content_publisher_cache_default_size);
                        // Uses the same resource-based size as the other caches, but takes no DAO
                        // holder or preference keys.
                        return (T) new SupportContentRepository(cacheSize, context, moshi, welneLio);
                    }
                    // No DoubleCheck wraps id 25, so every resolution of welneLio
                    // produces a new repository.
                    case 25:
                        // No caching wraps this id, so each call builds a new WelneLio.
                        return (T) this.applicationComponent.createWellnessGoalsRepository();
                    default:
                        // Only reached when a SwitchingProvider is built with an id outside 0 to
                        // 25. The id is put in the error message.
                        throw new AssertionError(this.switchingId);
                }
            } catch (Throwable throwable) {
                // Any Throwable from a case, checked or not, is rethrown as the same object, not
                // wrapped. Callers see, for example, the original NameNotFoundException.
                throw sneakyThrow(throwable);
            }
        }

        // Rethrows checked exceptions (such as a missing package) without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so it never fails. The declared RuntimeException
            // return type only lets the caller write throw in front of the call.
            throw (T) thrown;
        }
    }

    /**
     * One retained component is built per ActivityRetainedComponentBuilderImpl.build() call. It
     * holds only the application component and a cached retained lifecycle, and it hands both down
     * to activity components.
     */
    public static final class ActivityRetainedComponentImpl extends ActivityComponentBase {
        public final ActivityRetainedComponentImpl activityRetainedComponent = this;
        public final WellnessApplicationComponent applicationComponent;
        /**
         * Raw type, holding the DoubleCheck around ActivityRetainedLifecycleFactory.
         * getActivityRetainedLifecycle() casts its value back.
         */
        public Provider lifecycleFactory;

        /**
         * The second parameter is unused. The retained builder passes null for it.
         */
        public ActivityRetainedComponentImpl(WellnessApplicationComponent applicationComponent, AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;

            this.initialize();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new activity builder per call. The null fills its unused trailing parameter.
            return new ActivityComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, null);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Through the DoubleCheck, every call on the same retained component returns the same
            // lifecycle object.
            return (ActivityRetainedLifecycle) this.lifecycleFactory.get();
        }

        private void initialize() {
            // Wrapped the same way as the application providers, so repeated
            // getActivityRetainedLifecycle() calls all go through one DoubleCheck.
            Provider lifecycleProvider = new ActivityRetainedLifecycleFactory<>(this.applicationComponent, this, 0);
            // Without this wrapping, each call to getActivityRetainedLifecycle() would get a
            // different lifecycle from the static helper.
            this.lifecycleFactory = DoubleCheck.provider(lifecycleProvider);
        }

        public static final class ActivityRetainedLifecycleFactory<T> implements Provider<T> {
            /**
             * All three arguments are ignored. The lifecycle comes from a static helper alone.
             */
            public ActivityRetainedLifecycleFactory(WellnessApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, int id) {
            }

            @Override
            public T get() {
                // The helper creates a lifecycle object on each call. The DoubleCheck in
                // initialize() keeps the first one for this retained component.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * A new ViewModelComponentImpl is built for each ViewModelComponentBuilderImpl.build(). It
     * carries the SavedStateHandle given to that builder, so the ViewModels built from it share
     * that handle.
     */
    public static final class ViewModelComponentImpl extends ViewModelInjectableBase {
        public final ViewModelComponentImpl viewModelComponent = this;
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        /**
         * Set only through the builder, and null if savedStateHandle(...) was never called before
         * build(). ViewModel cases 16 and 19 pass it on as is.
         */
        public final SavedStateHandle savedStateHandle;

        public Provider<AlertsViewModel> alertsViewModel;
        public Provider<AlumniAuthViewModel> alumniAuthViewModel;
        public Provider<CampusSelectionViewModel> campusSelectionViewModel;
        public Provider<CustomUserAffiliationViewModel> customUserAffiliationViewModel;
        public Provider<DeveloperViewModel> developerViewModel;
        public Provider<FeatureFlagsViewModel> featureFlagsViewModel;
        public Provider<FeedbackViewModel> feedbackViewModel;
        public Provider<ForYouDetailViewModel> forYouDetailViewModel;
        public Provider<ForYouViewModel> forYouViewModel;
        public Provider<LocationOverrideViewModel> locationOverrideViewModel;
        public Provider<TipsViewModel> tipsViewModel;
        public Provider<WellnessActivityViewModel> wellnessActivityViewModel;
        public Provider<WellnessAddGoalViewModel> wellnessAddGoalViewModel;
        public Provider<WellnessCondensedViewModel> wellnessCondensedViewModel;
        public Provider<WellnessExploreViewModel> wellnessExploreViewModel;
        public Provider<SolteVoViewPagerViewModel> solteVoViewPagerViewModel;
        public Provider<WellnessGoalsViewModel> wellnessGoalsViewModel;
        public Provider<WellnessManageGoalsSettingsViewModel> wellnessManageGoalsSettingsViewModel;
        public Provider<WellnessManageGoalsViewModel> wellnessManageGoalsViewModel;
        public Provider<WellnessPlanChoicesViewModel> wellnessPlanChoicesViewModel;
        public Provider<WellnessPlanFormViewModel> wellnessPlanFormViewModel;
        public Provider<WellnessSupportArticleDetailViewModel> wellnessSupportArticleDetailViewModel;
        public Provider<WellnessSupportListViewModel> wellnessSupportListViewModel;

        public ViewModelComponentImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
            AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;

            this.initialize();
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The map is sized for 23 entries, one per ViewModel provider field. Its keys must be
            // the same 23 classes as ActivityComponentImpl.getViewModelKeys().
            MapBuilder providers = MapBuilder.newMapBuilder(23);
            // Each value is a bare ViewModelSwitchingProvider, so a lookup in this map builds a
            // new ViewModel on each get().
            providers.put(AlertsViewModel.class, this.alertsViewModel);
            providers.put(AlumniAuthViewModel.class, this.alumniAuthViewModel);
            providers.put(CampusSelectionViewModel.class, this.campusSelectionViewModel);
            providers.put(CustomUserAffiliationViewModel.class, this.customUserAffiliationViewModel);
            providers.put(DeveloperViewModel.class, this.developerViewModel);
            providers.put(FeatureFlagsViewModel.class, this.featureFlagsViewModel);
            providers.put(FeedbackViewModel.class, this.feedbackViewModel);
            providers.put(ForYouDetailViewModel.class, this.forYouDetailViewModel);
            providers.put(ForYouViewModel.class, this.forYouViewModel);
            providers.put(LocationOverrideViewModel.class, this.locationOverrideViewModel);
            providers.put(TipsViewModel.class, this.tipsViewModel);
            providers.put(WellnessActivityViewModel.class, this.wellnessActivityViewModel);
            providers.put(WellnessAddGoalViewModel.class, this.wellnessAddGoalViewModel);
            providers.put(WellnessCondensedViewModel.class, this.wellnessCondensedViewModel);
            providers.put(WellnessExploreViewModel.class, this.wellnessExploreViewModel);
            providers.put(SolteVoViewPagerViewModel.class, this.solteVoViewPagerViewModel);
            providers.put(WellnessGoalsViewModel.class, this.wellnessGoalsViewModel);
            providers.put(WellnessManageGoalsSettingsViewModel.class, this.wellnessManageGoalsSettingsViewModel);
            providers.put(WellnessManageGoalsViewModel.class, this.wellnessManageGoalsViewModel);
            providers.put(WellnessPlanChoicesViewModel.class, this.wellnessPlanChoicesViewModel);
            providers.put(WellnessPlanFormViewModel.class, this.wellnessPlanFormViewModel);
            providers.put(WellnessSupportArticleDetailViewModel.class, this.wellnessSupportArticleDetailViewModel);
            providers.put(WellnessSupportListViewModel.class, this.wellnessSupportListViewModel);
            return providers.build();
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No ViewModel here takes assisted arguments.
            return Collections.emptyMap();
        }

        /**
         * Ids 0 to 22 follow the field order and must match the cases in
         * ViewModelSwitchingProvider.get(). None of these providers is wrapped in
         * DoubleCheck, so every get() builds a new ViewModel.
         */
        private void initialize() {
            // For example, id 0 builds AlertsViewModel and id 22 builds
            // WellnessSupportListViewModel. Moving a field to a different id without moving its
            // case in get() would hand out the wrong ViewModel class under the (T) cast.
            this.alertsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 0);
            this.alumniAuthViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 1);
            this.campusSelectionViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 2);
            this.customUserAffiliationViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 3);
            this.developerViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 4);
            this.featureFlagsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 5);
            this.feedbackViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 6);
            this.forYouDetailViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 7);
            this.forYouViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 8);
            this.locationOverrideViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 9);
            this.tipsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 10);
            this.wellnessActivityViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 11);
            this.wellnessAddGoalViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 12);
            this.wellnessCondensedViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 13);
            this.wellnessExploreViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 14);
            this.solteVoViewPagerViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 15);
            this.wellnessGoalsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 16);
            this.wellnessManageGoalsSettingsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 17);
            this.wellnessManageGoalsViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 18);
            this.wellnessPlanChoicesViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 19);
            this.wellnessPlanFormViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 20);
            this.wellnessSupportArticleDetailViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 21);
            this.wellnessSupportListViewModel = new ViewModelSwitchingProvider<>(this.applicationComponent, this.activityRetainedComponent, this, 22);
        }

        /**
         * Same switching idea as SwitchingProvider, for the 23 ViewModels. It reaches every
         * application-level dependency through viewModelComponent.applicationComponent.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponentImpl viewModelComponent;
            public final int switchingId;

            /**
             * The application and retained component arguments are not stored. Only the ViewModel
             * component and the id are kept.
             */
            public ViewModelSwitchingProvider(WellnessApplicationComponent applicationComponent,
                ActivityRetainedComponentImpl activityRetainedComponent, ViewModelComponentImpl viewModelComponent,
                int switchingId) {
                this.viewModelComponent = viewModelComponent;
                this.switchingId = switchingId;
            }

            @Override
            public T get() {
                // Unlike SwitchingProvider.get(), there is no try/catch, so any exception from a
                // ViewModel constructor passes through unchanged.
                switch (this.switchingId) {
                    case 0: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        DaoHolder repository = component.ohioStateCoreRepository.get();
                        User user = component.user.get();
                        AppBuildInfo appBuildInfo = component.appBuildInfo.get();
                        // An immutable one-element list holding only the For You screen name, so
                        // the alert screen container watches exactly that screen.
                        List screenNames = Collections.singletonList(ForYouModule.FOR_YOU.getScreen().getScreenName());
                        BribeTraScreenContainer alertScreens = new BribeTraScreenContainer(screenNames);
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        return (T) new AlertsViewModel(repository, user, appBuildInfo, alertScreens, preferencesRepository);
                    }
                    case 1: {
                        // Each AlumniAuthViewModel gets the shared DaoHolder, not a new one.
                        DaoHolder repository = this.viewModelComponent.applicationComponent.ohioStateCoreRepository.get();
                        return (T) new AlumniAuthViewModel(repository);
                    }
                    case 2: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        return (T) new CampusSelectionViewModel(context, preferencesRepository);
                    }
                    case 3: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        User user = component.user.get();
                        return (T) new CustomUserAffiliationViewModel(preferencesRepository, user);
                    }
                    case 4: {
                        UserPreferencesRepository preferencesRepository = this.viewModelComponent.applicationComponent.userPreferencesRepository.get();
                        return (T) new DeveloperViewModel(preferencesRepository);
                    }
                    case 5: {
                        UserPreferencesRepository preferencesRepository = this.viewModelComponent.applicationComponent.userPreferencesRepository.get();
                        return (T) new FeatureFlagsViewModel(preferencesRepository);
                    }
                    case 6: {
                        OhioStateCoreService serviceFactory = this.viewModelComponent.applicationComponent.serviceFactory.get();
                        // A new FeedbackService per ViewModel, wrapping the one cached core
                        // service.
                        FeedbackService feedbackRepository = new FeedbackService(serviceFactory);
                        return (T) new FeedbackViewModel(feedbackRepository);
                    }
                    case 7: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        // Goes through createForYouService, so this ViewModel gets its own
                        // ForYouService, not the one held by the caches' Lazy handles.
                        ForYouService forYouService = WellnessApplicationComponent.createForYouService(component);
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        return (T) new ForYouDetailViewModel(forYouService, preferencesRepository, forYouRepository);
                    }
                    case 8: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        SectionCache rallaVikRepository = component.rallaVikRepository.get();
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // Gets both the article cache and the general section cache from case 10,
                        // not the wellness explore cache.
                        return (T) new ForYouViewModel(forYouRepository, rallaVikRepository, context);
                    }
                    case 9: {
                        UserPreferencesRepository preferencesRepository = this.viewModelComponent.applicationComponent.userPreferencesRepository.get();
                        return (T) new LocationOverrideViewModel(preferencesRepository);
                    }
                    case 10: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        DaoHolder repository = component.ohioStateCoreRepository.get();
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        OhioStateCoreService serviceFactory = component.serviceFactory.get();
                        // The JalnoNexProvider is built new for each ViewModel, over the shared
                        // core service.
                        JalnoNexProvider tipsRepository = new JalnoNexProvider(serviceFactory);
                        return (T) new TipsViewModel(repository, forYouRepository, tipsRepository);
                    }
                    case 11: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        OhioStateCoreService serviceFactory = component.serviceFactory.get();
                        // Same JalnoNexProvider set-up as case 10, with user preferences added.
                        JalnoNexProvider tipsRepository = new JalnoNexProvider(serviceFactory);
                        DaoHolder repository = component.ohioStateCoreRepository.get();
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        return (T) new WellnessActivityViewModel(tipsRepository, repository, forYouRepository, preferencesRepository);
                    }
                    case 12: {
                        WellnessDaoHolder daoHolder = this.viewModelComponent.applicationComponent.wellnessDaoHolder.get();
                        // The goal-adding ViewModel uses only the wellness DAO holder. It does not
                        // reach the core service.
                        return (T) new WellnessAddGoalViewModel(daoHolder);
                    }
                    case 13: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        // Two distinct RallaVikRepository objects are used here:
                        // sectionCache is the wellness explore cache (case 23 of
                        // SwitchingProvider) and supportSectionCache is the support cache (case
                        // 24). Swapping them would still compile, since both share the declared
                        // type.
                        SectionCache sectionCache = component.sectionCache.get();
                        // The same cached wellness DAO holder that the goals, plan and support
                        // ViewModels receive.
                        WellnessDaoHolder daoHolder = component.wellnessDaoHolder.get();
                        SectionCache supportSectionCache = component.supportSectionCache.get();
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        OsuDateFormat dateFormat = component.osuDateFormat.get();
                        FeatureFlagManager featureFlagManager = component.featureFlagManager.get();
                        return (T) new WellnessCondensedViewModel(forYouRepository, sectionCache, daoHolder,
                            supportSectionCache, context, dateFormat, featureFlagManager);
                    }
                    case 14: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        SectionCache sectionCache = component.sectionCache.get();
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // Uses the wellness explore cache (case 23), the same object the condensed
                        // ViewModel receives.
                        return (T) new WellnessExploreViewModel(forYouRepository, sectionCache, context);
                    }
                    case 15: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // A new WelneLio per ViewModel from createWellnessGoalsRepository(), so
                        // two pager ViewModels never share a goals repository.
                        WelneLio goalsRepository = component.createWellnessGoalsRepository();
                        return (T) new SolteVoViewPagerViewModel(context, goalsRepository);
                    }
                    case 16: {
                        ViewModelComponentImpl component = this.viewModelComponent;
                        WellnessDaoHolder daoHolder = component.applicationComponent.wellnessDaoHolder.get();
                        OsuMobileAnalyticsTracker analyticsTracker = component.applicationComponent.osuMobileAnalyticsTracker.get();
                        OsuDateFormat dateFormat = component.applicationComponent.osuDateFormat.get();
                        // Taken from the ViewModel component, so it is whatever handle the builder
                        // was given, possibly null.
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new WellnessGoalsViewModel(daoHolder, analyticsTracker, dateFormat, savedStateHandle);
                    }
                    case 17: {
                        UserPreferencesRepository preferencesRepository = this.viewModelComponent.applicationComponent.userPreferencesRepository.get();
                        return (T) new WellnessManageGoalsSettingsViewModel(preferencesRepository);
                    }
                    case 18: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // Also a new WelneLio per ViewModel, while the DAO holder passed next to
                        // it is shared.
                        WelneLio goalsRepository = component.createWellnessGoalsRepository();
                        WellnessDaoHolder daoHolder = component.wellnessDaoHolder.get();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        return (T) new WellnessManageGoalsViewModel(context, goalsRepository, daoHolder, preferencesRepository);
                    }
                    case 19: {
                        ViewModelComponentImpl component = this.viewModelComponent;
                        WellnessDaoHolder daoHolder = component.applicationComponent.wellnessDaoHolder.get();
                        // Together with case 16, one of only two ViewModels here that receive the
                        // saved state handle.
                        SavedStateHandle savedStateHandle = component.savedStateHandle;
                        return (T) new WellnessPlanChoicesViewModel(daoHolder, savedStateHandle);
                    }
                    case 20: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        WellnessDaoHolder daoHolder = component.wellnessDaoHolder.get();
                        // A new WelneLio, as in cases 15 and 18.
                        WelneLio goalsRepository = component.createWellnessGoalsRepository();
                        UserPreferencesRepository preferencesRepository = component.userPreferencesRepository.get();
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        return (T) new WellnessPlanFormViewModel(daoHolder, goalsRepository, preferencesRepository, context);
                    }
                    case 21: {
                        WellnessDaoHolder daoHolder = this.viewModelComponent.applicationComponent.wellnessDaoHolder.get();
                        return (T) new WellnessSupportArticleDetailViewModel(daoHolder);
                    }
                    case 22: {
                        WellnessApplicationComponent component = this.viewModelComponent.applicationComponent;
                        Context context = DataStoreModule.provideContext(component.contextModule);
                        // The support cache from case 24. It carries its own Lazy WelneLio,
                        // separate from the one built in case 20.
                        SectionCache supportSectionCache = component.supportSectionCache.get();
                        ArticleCache forYouRepository = component.forYouRepository.get();
                        WellnessDaoHolder daoHolder = component.wellnessDaoHolder.get();
                        return (T) new WellnessSupportListViewModel(context, supportSectionCache, forYouRepository, daoHolder);
                    }
                    default:
                        // Only reached for an id outside 0 to 22.
                        throw new AssertionError(this.switchingId);
                }
            }
        }
    }

    /**
     * The activity passed to the constructor is not kept. Every value this component hands out
     * comes from the application component, except for new ViewModel builders.
     */
    public static final class ActivityComponentImpl extends FragmentInjectableBase {
        public final ActivityComponentImpl activityComponent = this;
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The application is looked up only to be checked against null. The factory built
            // below does not receive it.
            Application application = Contexts.getApplication(DataStoreModule.provideContext(this.applicationComponent.contextModule));
            // If no Application can be reached from the context, this throws NullPointerException
            // with this message before any ViewModel factory is made.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
            Map<Class<?>, Boolean> keys = getViewModelKeys();
            // A new builder on each call. Its SavedStateHandle is filled in later, through
            // savedStateHandle(...), before build().
            ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, null);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, builder);
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            // The alert service is new for each injection and shares the ServiceFactory; the other
            // fields come from application-level providers.
            activity.coreService = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            // The remaining MainActivity fields are all cached application objects, so the
            // activity shares them with fragments and ViewModels.
            activity.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            activity.user = this.applicationComponent.user.get();
            activity.osuMobileAnalyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            activity.appName = this.applicationComponent.appName.get();
            activity.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // The first MainActivity injection resolves WorkManager (id 22) if nothing earlier
            // did.
            activity.workManager = this.applicationComponent.workManager.get();
            activity.osuDateFormat = this.applicationComponent.osuDateFormat.get();
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Every class listed here must also be a key in
            // ViewModelComponentImpl.getHiltViewModelMap(). A class listed here but missing there
            // has no provider to build it from.
            MapBuilder<Class<?>, Boolean> keys = MapBuilder.newMapBuilder(23);
            keys.put(AlertsViewModel.class, true);
            keys.put(AlumniAuthViewModel.class, true);
            keys.put(CampusSelectionViewModel.class, true);
            keys.put(CustomUserAffiliationViewModel.class, true);
            keys.put(DeveloperViewModel.class, true);
            keys.put(FeatureFlagsViewModel.class, true);
            keys.put(FeedbackViewModel.class, true);
            keys.put(ForYouDetailViewModel.class, true);
            keys.put(ForYouViewModel.class, true);
            keys.put(LocationOverrideViewModel.class, true);
            keys.put(TipsViewModel.class, true);
            keys.put(WellnessActivityViewModel.class, true);
            keys.put(WellnessAddGoalViewModel.class, true);
            keys.put(WellnessCondensedViewModel.class, true);
            keys.put(WellnessExploreViewModel.class, true);
            keys.put(SolteVoViewPagerViewModel.class, true);
            keys.put(WellnessGoalsViewModel.class, true);
            keys.put(WellnessManageGoalsSettingsViewModel.class, true);
            keys.put(WellnessManageGoalsViewModel.class, true);
            keys.put(WellnessPlanChoicesViewModel.class, true);
            keys.put(WellnessPlanFormViewModel.class, true);
            keys.put(WellnessSupportArticleDetailViewModel.class, true);
            keys.put(WellnessSupportListViewModel.class, true);
            return keys.build();
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Same builder as the one built inside getHiltInternalFactoryFactory(), with no
            // SavedStateHandle set yet.
            return new ViewModelComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, null);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new fragment builder on each call. It carries this activity component so fragments
            // can delegate their ViewModel factory to it.
            return new FragmentComponentBuilderImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, null);
        }
    }

    /**
     * Built per fragment by FragmentComponentBuilderImpl. The fragment argument is not stored.
     * Most inject methods set apiRepository to a new alert service and fill the other base fields
     * from cached application providers.
     */
    public static final class FragmentComponentImpl extends CompositeInjectorBase {
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
            Fragment fragment) {
            this.applicationComponent = applicationComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public void injectListFragment(WellnessSupportListFragment fragment) {
            // apiRepository is the only value built new for this fragment. The six fields after it
            // are the shared application objects.
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // These calls only make sure the article cache and support cache exist when the
            // fragment starts. Nothing from them is assigned to the fragment.
            this.applicationComponent.forYouRepository.get();
            this.applicationComponent.supportSectionCache.get();
        }

        /**
         * The deep-link detail fragment also receives the article cache and the shared Moshi,
         * beyond the common fields.
         */
        public void injectDeepLinkRallaVikArticleDetailFragment(DeepLinkRallaVikArticleDetailFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            fragment.forYouRepository = this.applicationComponent.forYouRepository.get();
            fragment.moshi = this.applicationComponent.moshi.get();
        }

        @Override
        public void injectLocationOverrideFragment(LocationOverrideFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectDemoUsersFragment(DemoUsersFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // developerService is the cached core service object itself, while apiRepository wraps
            // that same service in a new alert service.
            fragment.developerService = this.applicationComponent.serviceFactory.get();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments use the activity's factory, so a ViewModel requested from a fragment is
            // built by the same kind of builder as one requested from the activity.
            return this.activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(WellnessPlanChoicesFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectCustomUserAffiliationFragment(CustomUserAffiliationFragment fragment) {
            // Only the common fields. The affiliation data itself is reached through
            // CustomUserAffiliationViewModel (case 3), not through fields set here.
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void inject(AlumniAuthForgotPasswordFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectMarkdownTestFragment(MarkdownTestFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectWellnessManageGoalsSettingsFragment(WellnessManageGoalsSettingsFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectDeveloper(DeveloperFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // The developer screen also holds the core service, both content caches and the core
            // DAO holder. Changes through these objects act on the same instances the rest of the
            // app uses.
            fragment.developerService = this.applicationComponent.serviceFactory.get();
            // rallaVikSectionCache receives the general section cache from case 10, and
            // rallaVikCache receives the article cache from case 14.
            fragment.rallaVikSectionCache = this.applicationComponent.rallaVikRepository.get();
            fragment.rallaVikCache = this.applicationComponent.forYouRepository.get();
            fragment.ohioStateCoreRepository = this.applicationComponent.ohioStateCoreRepository.get();
        }

        @Override
        public void injectAdminMore(AdminMoreFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        /**
         * Same fields as the deep-link detail fragment: the common ones plus the article cache and
         * Moshi.
         */
        public void injectRallaVikArticleDetailFragment(RallaVikArticleDetailFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            fragment.forYouRepository = this.applicationComponent.forYouRepository.get();
            fragment.moshi = this.applicationComponent.moshi.get();
        }

        @Override
        public void injectWellnessAddGoalFragment(WellnessAddGoalFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectPasswordFragment(PasswordFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectWellnessManageGoalsFragment(WellnessManageGoalsFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // The only fragment here given the wellness DAO holder directly. The goals data for
            // the other goal fragments comes through their ViewModels.
            fragment.wellnessDaoHolder = this.applicationComponent.wellnessDaoHolder.get();
        }

        @Override
        public void inject(AlumniAuthUnknownDomainFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void inject(WellnessPlanFormFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectWellnessExploreCollectionFragment(WellnessExploreCollectionFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // Resolves the article cache, the general section cache and the wellness explore cache
            // ahead of use. None of them is stored on the fragment.
            this.applicationComponent.forYouRepository.get();
            this.applicationComponent.rallaVikRepository.get();
            this.applicationComponent.sectionCache.get();
        }

        @Override
        public void injectArticleDetailFragment(WellnessSupportArticleDetailFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // Like the article detail fragments, it gets the shared article cache and Moshi.
            fragment.forYouRepository = this.applicationComponent.forYouRepository.get();
            fragment.moshi = this.applicationComponent.moshi.get();
        }

        @Override
        public void injectWellnessGoalsFragment(WellnessGoalsFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectSolteVoViewPagerFragment(SolteVoViewPagerFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectCampusSelectionDialogFragment(CampusSelectionDialogFragment fragment) {
            // Only user preferences are injected. This dialog gets none of the common fields that
            // the other fragments receive.
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void inject(FeatureFlagsFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        public void injectForYouCollectionFragment(ForYouCollectionFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // Resolves the article cache and the general section cache ahead of use, without
            // assigning them.
            this.applicationComponent.forYouRepository.get();
            this.applicationComponent.rallaVikRepository.get();
        }

        public void injectRallaVikFullScreenPhotoFragment(RallaVikFullScreenPhotoFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectFragment(FeedbackFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectOhioStateSignInDialog(OhioStateSignInDialog dialog) {
            // The sign-in dialog gets four fields. It has no analytics tracker, date format or
            // preferences repository.
            dialog.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            dialog.user = this.applicationComponent.user.get();
            dialog.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            dialog.appName = this.applicationComponent.appName.get();
        }

        @Override
        public void inject(AlumniAuthUsernameFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
        }

        @Override
        public void injectWellnessCondensedFragment(WellnessCondensedFragment fragment) {
            fragment.apiRepository = WellnessApplicationComponent.createApiRepository(this.applicationComponent);
            fragment.appName = this.applicationComponent.appName.get();
            fragment.user = this.applicationComponent.user.get();
            fragment.featureFlagManager = this.applicationComponent.featureFlagManager.get();
            fragment.analyticsTracker = this.applicationComponent.osuMobileAnalyticsTracker.get();
            fragment.osuDateFormat = this.applicationComponent.osuDateFormat.get();
            fragment.userPreferencesRepository = this.applicationComponent.userPreferencesRepository.get();
            // Makes sure the article cache and the wellness explore cache exist, the two caches
            // the condensed ViewModel also reads.
            this.applicationComponent.forYouRepository.get();
            this.applicationComponent.sectionCache.get();
        }
    }

    /**
     * Collects a SavedStateHandle and produces one ViewModelComponentImpl per build(). A builder
     * can be built again, and each build shares whatever handle was last set.
     */
    public static final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ViewModelComponentBuilderImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Overwrites any earlier handle. The most recent call wins.
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // The lifecycle is ignored. No component here registers anything with it.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // null fills the unused trailing parameter of the ViewModel component.
            return new ViewModelComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.savedStateHandle, null);
        }
    }

    public static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;
        public final ActivityComponentImpl activityComponent;

        public FragmentComponentBuilderImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
            AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // Stored for build(), but FragmentComponentImpl does not keep it.
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Each build() makes a new fragment component over the same application, retained and
            // activity components.
            return new FragmentComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }

    public static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        public Activity activity;
        public final WellnessApplicationComponent applicationComponent;
        public final ActivityRetainedComponentImpl activityRetainedComponent;

        public ActivityComponentBuilderImpl(WellnessApplicationComponent applicationComponent,
            ActivityRetainedComponentImpl activityRetainedComponent, AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Stored for build(). ActivityComponentImpl receives it but does not keep it.
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each build() makes a new activity component under the retained component this
            // builder was created with.
            return new ActivityComponentImpl(this.applicationComponent, this.activityRetainedComponent, this.activity);
        }
    }

    public static final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
        public final WellnessApplicationComponent applicationComponent;

        public ServiceComponentBuilderImpl(WellnessApplicationComponent applicationComponent, AlumniAuthWorkerFactory unused) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // The service is ignored, because the component built below holds nothing.
            return this;
        }

        /** No service takes injection, so the component has nothing to hold. */
        @Override
        public ServiceComponent build() {
            // An empty anonymous ServiceComponent, newly built on each call.
            return new ServiceComponent() {};
        }
    }

    /**
     * Builds the retained component that every activity's component hangs from.
     */
    public static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        public final WellnessApplicationComponent applicationComponent;

        /**
         * Only the application component is stored. Each retained component built from here
         * creates its own lifecycle provider.
         */
        public ActivityRetainedComponentBuilderImpl(WellnessApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // The holder is ignored. Retained components built here get no saved state from it.
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // A new retained component per build(). The null fills its unused second parameter.
            return new ActivityRetainedComponentImpl(this.applicationComponent, null);
        }
    }
}
