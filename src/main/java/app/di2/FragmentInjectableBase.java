/*
 * Activity-level component base: joins Hilt's activity component, its view-model factory entry
 * points and the fragment component builder with the MainActivity injector, adding no members.
 */
package app.di2;

public abstract class FragmentInjectableBase implements dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        MainActivityInjector {

}
