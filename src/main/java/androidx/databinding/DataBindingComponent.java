package androidx.databinding;

/**
 * The binding component the generated bindings take. The app has no instance binding adapters,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}
