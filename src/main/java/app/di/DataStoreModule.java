/*
 * Static providers for the dependency graph. They supply the application context, a
 * UserPreferencesRepository built from the preferences module's DataStore, and an AppName made
 * from the context. The repository is held in a static field, so every call after the first
 * returns the same object.
 */
package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import preferences.UserPreferencesRepository;
import app.startup.AppName;
import storage.StorageModule;

import java.util.Objects;

public final class DataStoreModule {

    public static Context provideContext(ApplicationContextModule module) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
        // A null context fails here with an explicit message instead of being passed on to
        // whatever uses it.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    public static UserPreferencesRepository providePreferencesRepository(
            preferences.PreferencesModule module,
            Context context
    ) {
        // Reads the DataStore through the module's property delegate, using its first delegated
        // property for the lookup.
        DataStore dataStore = (DataStore) module.dataStoreDelegate.getValue(
                context,
                preferences.PreferencesModule.delegatedProperties[0]
        );
        // Shared repository instance, created on first request.
        if (UserPreferencesRepository.instance == null) {
            UserPreferencesRepository.instance = new UserPreferencesRepository(dataStore);
        }
        return UserPreferencesRepository.instance;
    }

    public static AppName provideAccountRepository(
            StorageModule module,
            Context context
    ) {
        // Builds a new AppName on each call. The StorageModule argument is not read.
        return new AppName(context);
    }
}
