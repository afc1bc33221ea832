// Stands in for the Data Binding runtime's androidx.databinding.InverseBindingListener.
package androidx.databinding;

/** Called when a two-way bound view attribute changed, so the binding writes it back to its variable. */
public interface InverseBindingListener {
    void onChange();
}
