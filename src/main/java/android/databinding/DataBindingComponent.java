package android.databinding;

/**
 * The app declares no binding adapters that need an instance, so the component the data binding
 * runtime passes around has no members.
 */
public interface DataBindingComponent {
}
