package androidx.databinding;

/**
 * What the data binding compiler generates for a module with no instance binding adapters: an
 * empty interface.
 */
public interface DataBindingComponent {
}
