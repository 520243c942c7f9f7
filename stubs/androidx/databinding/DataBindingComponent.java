package androidx.databinding;

/**
 * Stand-in for the interface that the data-binding compiler generates for each app (there is no
 * such compiler in this build). The app declares no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
