package app.di2;

import app.contentmodules.ContentModule;
import app.coremodules.CoreModule;
import app.coremodules.CoreServicesModule;
import preferences.DataStoreModule;
import app.startup.BaseApplication;
import app.startup.StartupModule;
import app.wellnessmodules.WellnessModule;
import app.wellnessmodules.WellnessServicesModule;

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
                    CoreModule coreModule = new CoreModule();
                    Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
                    WellnessModule wellnessModule = new WellnessModule();
                    CoreServicesModule coreServicesModule = new CoreServicesModule();
                    DataStoreModule dataStoreModule = new DataStoreModule();
                    StartupModule startupModule = new StartupModule();
                    WellnessServicesModule wellnessServicesModule = new WellnessServicesModule();
                    ContentModule contentModule = new ContentModule();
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
        return this.componentManager.generatedComponent();
    }

    /**
     * Injection comes before super.onCreate, so injected fields are set when it runs. This must be
     * a Wellness, or the cast fails.
     */
    @Override
    public void onCreate() {
        ((WellnessInjector) generatedComponent()).injectWellness((Wellness) this);
        super.onCreate();
    }
}
