package app.di2;

/**
 * Adds no members; it only gathers the listed interfaces.
 */
public abstract class FragmentInjectableBase implements qa.a_2.a_3,
        qa.b_2.b_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        sa.a_2,
        MainActivityInjector {

}
