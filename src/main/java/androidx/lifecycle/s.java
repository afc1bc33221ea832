package androidx.lifecycle;

/** {@link MutableLiveData} under its shrunk name, with the shrunk names of the members called. */
public class s<T> extends MutableLiveData<T> {
    public s() {
    }

    public s(T value) {
        super(value);
    }

    /** getValue */
    public T d() {
        return getValue();
    }

    /** postValue */
    public void j(T value) {
        postValue(value);
    }

    /** setValue */
    public void l(T value) {
        setValue(value);
    }
}
