package app.di2;

import app.contentmodules.ContentModule;
import app.coremodules.CoreModule;
import app.coremodules.CoreServicesModule;
import preferences.DataStoreModule;
import app.startup.BaseApplication;
import app.startup.StartupModule;
import app.wellnessmodules.WellnessModule;
import app.wellnessmodules.WellnessServicesModule;

import edu.torneto.wellness.Wellness;

public abstract class HiltApplicationBase extends BaseApplication implements sa.b_2 {
    /**
     * a() builds a fresh set of modules on each call, and the component's last argument is always
     * null.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
                public Object a() {
                    ra.a_2 contextModule = new ra.a_2(HiltApplicationBase.this);
                    CoreModule coreModule = new CoreModule();
                    c7.q6_2.a(contextModule, ra.a_2.class);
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
    public final Object m() {
        return this.componentManager.m();
    }

    /**
     * Injection comes before super.onCreate, so injected fields are set when it runs. This must be
     * a Wellness, or the cast fails.
     */
    @Override
    public void onCreate() {
        ((WellnessInjector) m()).injectWellness((Wellness) this);
        super.onCreate();
    }
}
