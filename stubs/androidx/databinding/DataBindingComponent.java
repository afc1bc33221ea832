// Stands in for the Data Binding runtime's androidx.databinding.DataBindingComponent.
package androidx.databinding;

/** The component the generated bindings pass on; the app declares no binding adapters that need one. */
public interface DataBindingComponent {
}
