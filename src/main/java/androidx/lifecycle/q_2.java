package androidx.lifecycle;

/** {@link MediatorLiveData} under its shrunk name, with the shrunk names of the members called. */
public class q_2<T> extends MediatorLiveData<T> {
    /** getValue */
    public T d() {
        return getValue();
    }

    /** addSource */
    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
