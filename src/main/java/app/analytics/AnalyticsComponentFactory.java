/*
 * Supplies a shared f_2 whose a method passes the container to the AnalyticsConnectorRegistrar
 * component lambda, plus a one-element attribute array holding R.attr.siv_insetForeground.
 */
package app.analytics;

import com.MpFish.ObreVia.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import h6.d_2;
import h6.f_2;

public final class AnalyticsComponentFactory implements f_2 {
    public static final f_2 INSTANCE = new AnalyticsComponentFactory();
    public static final int[] INSET_FOREGROUND_ATTRS = {R.attr.siv_insetForeground};

    @Override
    public Object a(d_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0$AnalyticsConnectorRegistrar(container);
    }
}
