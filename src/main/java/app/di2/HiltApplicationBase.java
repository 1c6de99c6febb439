/*
 * Application base that owns the app-wide Hilt component. Its ApplicationComponentManager gets a
 * supplier that builds a WellnessApplicationComponent from new module instances, with this
 * application as the context module. onCreate injects the Wellness application through that
 * component before handing over to the base class.
 */
package app.di2;

import core.AppModule;
import preferences.DataStoreModule;
import app.startup.BaseApplication;
import storage.FeatureModule;
import storage.StorageModule;
import support.ContentModule;
import wellnessmodules.AlertsModule;
import wellnessmodules.ExploreModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

import edu.torneto.wellness.Wellness;

public abstract class HiltApplicationBase extends BaseApplication implements GeneratedComponentManagerHolder {
    /**
     * get() builds a fresh set of modules on each call, and the component's last argument is always
     * null.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                public Object get() {
                    ApplicationContextModule contextModule = new ApplicationContextModule(HiltApplicationBase.this);
                    StorageModule coreModule = new StorageModule();
                    // Throws if the context module is null; here it has just been constructed, so
                    // the check passes.
                    Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                    AlertsModule wellnessModule = new AlertsModule();
                    FeatureModule coreServicesModule = new FeatureModule();
                    DataStoreModule dataStoreModule = new DataStoreModule();
                    AppModule startupModule = new AppModule();
                    ExploreModule wellnessServicesModule = new ExploreModule();
                    ContentModule contentModule = new ContentModule();
                    // The arguments must follow the order of the component constructor's
                    // parameters; swapping two modules of different types would not compile, but
                    // the order still has to match.
                    return new WellnessApplicationComponent(coreModule, contextModule, wellnessModule, coreServicesModule, dataStoreModule, startupModule, wellnessServicesModule, contentModule, null);
                }
            }
    );

    @Override
    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The manager builds the component through the supplier on the first call and returns that
        // same component on later calls.
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        ((WellnessInjector) generatedComponent()).injectWellness((Wellness) this);
        // Runs after injection, so the base class's onCreate can already use injected fields.
        super.onCreate();
    }
}
