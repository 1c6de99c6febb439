/*
 * Groups Hilt's activity-retained component with its builder and lifecycle entry points, adding no
 * members, so one component type satisfies all of them.
 */
package app.di2;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
