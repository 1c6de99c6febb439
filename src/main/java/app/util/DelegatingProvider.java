/*
 * Provider that forwards get to a delegate assigned after construction; calling get before the
 * delegate is set throws IllegalStateException.
 */
package app.util;

public final class DelegatingProvider<T> implements javax.inject.Provider<T> {
    public javax.inject.Provider<T> delegate;

    @Override
    public final T get() {
        javax.inject.Provider<T> delegate = this.delegate;
        if (delegate != null) {
            return (T) delegate.get();
        }
        throw new IllegalStateException();
    }
}
