package app.di2;

/**
 * Adds no members; it only gathers the listed interfaces.
 */
public abstract class ActivityComponentBase implements oa.a_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        sa.a_2 {
}
