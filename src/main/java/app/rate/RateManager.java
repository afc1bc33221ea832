package app.rate;

import android.content.Context;

import java.util.Date;

public final class RateManager {

    public static RateManager instance;
    public final Context context;
    public final RateListenerHolder listenerHolder = new RateListenerHolder();
    public int remindLimit = 10;
    public int showLimit = 10;

    public RateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    // True when at least the given number of days has passed since the given time in milliseconds.
    public static boolean isIntervalElapsed(long startTime, int limit) {
        // The first argument is an epoch time in ms. Example: limit 10 gives 10*24*60*60*1000 =
        // 864,000,000 ms. The 24L keeps the product in long range.
        return (new Date().getTime() - startTime) >= ((limit * 24L) * 60) * 60 * 1000;
    }
}
