package lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment's lifecycle as its map delegate receives it. The names follow the delegate
 * interfaces' names: onInflate(Bundle) is the fragment's onCreate, onCreate(Activity, Bundle,
 * Bundle) its onInflate, onRestart its onStart, onStart its onStop and onStop its onDestroyView.
 */
public interface DelegateLifecycle {
    void onInflate(Bundle savedInstanceState);

    /**
     * Returns the view the fragment shows; container may be null.
     */
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onCreate(Activity activity, Bundle attributes, Bundle savedInstanceState);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    /**
     * What is written here comes back later as savedInstanceState.
     */
    void onSaveInstanceState(Bundle outState);

    void onLowMemory();

    void onDestroy();
}
