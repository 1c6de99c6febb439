package app.di2;

/**
 * Adds no members; it only gathers the listed interfaces.
 */
public abstract class ViewModelInjectableBase implements qa.b_2.c_2,
        sa.a_2 {
}
