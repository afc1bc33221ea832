package app.map.listeners;

import android.view.View;

/**
 * A generic no-op click listener.
 */
public final class NoOpViewClickListener implements View.OnClickListener {
	/**
	 * Shared stateless instance for views that need a listener that does nothing.
	 */
	public static final NoOpViewClickListener instance = new NoOpViewClickListener();

	@Override
	public void onClick(View v) {
		// nothing to do here
	}
}
