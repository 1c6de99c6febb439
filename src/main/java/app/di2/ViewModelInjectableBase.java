/*
 * View-model component base joining Hilt's ViewModelComponent with its factories entry point.
 */
package app.di2;

public abstract class ViewModelInjectableBase implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
