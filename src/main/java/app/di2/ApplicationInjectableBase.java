/*
 * Base for the application component: joins the retained-activity and service builder entry points
 * with the Wellness injector.
 */
package app.di2;

public abstract class ApplicationInjectableBase implements dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        WellnessInjector {
}
