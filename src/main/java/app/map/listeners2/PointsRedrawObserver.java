/*
 * LiveData observer with two jobs chosen by kind. Kind 0 redraws the measured points on the
 * measure map through MeasureRouteDrawCallback once the map is ready. Any other kind rebuilds the
 * route list screen's adapter from a list of routes. The activity passed in must be a
 * MeasureActivity or a RouteListActivity to match the kind.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.adapter.ObjectListAdapter;
import app.list.ListItem;
import app.logging.Logger;
import app.route2.Route;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MeasureActivity;
import com.obrevia.action.routes.RouteListActivity;

import java.util.List;

public final class PointsRedrawObserver implements Observer {
    public final int kind;
    public final Object activity;

    public PointsRedrawObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MeasureActivity measureActivity = (MeasureActivity) this.activity;
                    List list = (List) value;
                    Logger.log.debug("processing points redraw");
                    // Drawing has to wait for the map, so the activity and list are handed to the
                    // callback rather than drawn here.
                    measureActivity.mapFragment.getMapAsync(new MeasureRouteDrawCallback(measureActivity, list));
                    return;
                }
            default:
                {
                    RouteListActivity listActivity = (RouteListActivity) this.activity;
                    List<Route> routeList = (List<Route>) value;
                    // Clearing before the loop makes each emission replace the shown rows; one
                    // ListItem per route is then added in list order.
                    listActivity.getRouteAdapter().clear();
                    for (Route route : routeList) {
                        ObjectListAdapter adapter = listActivity.getRouteAdapter();
                        ListItem[] items = new ListItem[1];
                        Long id = route.id;
                        long longValue = id;
                        String name = route.getDisplayName(listActivity);
                        String text = route.getDescription(listActivity);
                        Integer color = route.getColor(listActivity);
                        // A null colour from the route falls back to its default colour; the id is
                        // unboxed, so it must be non-null.
                        int itemColor = color == null ? route.getDefaultColor() : color.intValue();
                        ListItem item = new ListItem();
                        item.id = longValue;
                        item.name = name;
                        item.text = text;
                        item.color = itemColor;
                        items[0] = item;
                        adapter.addItems(items);
                    }
                    return;
                }
        }
    }
}
