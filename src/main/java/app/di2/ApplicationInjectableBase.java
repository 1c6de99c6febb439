package app.di2;

/**
 * Adds no members; it only gathers the listed interfaces.
 */
public abstract class ApplicationInjectableBase implements dagger.hilt.android.internal.managers.c_2.a_2,
        sa.a_2,
        WellnessInjector {
}
