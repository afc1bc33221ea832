package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task's success listener that takes the result as a location. */
public interface SuccessCallback extends OnSuccessListener<Object> {
    void onLocation(Object result);

    @Override
    default void onSuccess(Object result) {
        onLocation(result);
    }
}
