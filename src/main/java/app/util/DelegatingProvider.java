package app.util;

public final class DelegatingProvider<T> implements td.a_2<T> {
    public td.a_2<T> delegate;

    @Override
    public final T get() {
        // Read once so the null check and the call use the same delegate.
        td.a_2<T> delegate = this.delegate;
        if (delegate != null) {
            return (T) delegate.get();
        }
        throw new IllegalStateException();
    }
}
