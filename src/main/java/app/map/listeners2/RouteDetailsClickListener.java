/*
 * Click listener that opens RouteDetailsActivity for one route, passing the route id as the long
 * extra "id".
 */
package app.map.listeners2;

import android.content.Intent;
import android.view.View;

import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

import runtime.Checks;

public final class RouteDetailsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Long routeId;

    public RouteDetailsClickListener(MainActivity mainActivity, Long routeId) {
        this.activity = mainActivity;
        this.routeId = routeId;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        // routeId is unboxed here, so a null id throws NullPointerException at click time, not at
        // construction.
        mainActivity.startActivity(new Intent(mainActivity, RouteDetailsActivity.class)
                .putExtra("id", routeId.longValue()));
    }
}
