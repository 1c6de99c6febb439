package androidx.databinding;

/**
 * The data binding compiler generates this interface for every app; this build has no data
 * binding compiler, so it is written here. The app's bindings use no binding adapters, so it has
 * no members.
 */
public interface DataBindingComponent {
}
