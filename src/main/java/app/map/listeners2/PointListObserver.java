/*
 * LiveData observer with two jobs chosen by kind. Kind 0 forwards a new map type to the measure
 * map through MeasureMapTypeCallback. Any other kind rebuilds the point list screen's adapter from
 * a list of routes. The activity passed to the constructor must be a MeasureActivity or a
 * PointListActivity to match the kind.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.adapter.ObjectListAdapter;
import app.list.ListItem;
import app.route2.Route;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MeasureActivity;
import com.obrevia.action.routes.PointListActivity;
import com.obrevia.ui.AbstractObjectListActivity;

import java.util.List;

public final class PointListObserver implements Observer {
    public final int kind;
    public final Object activity;

    public PointListObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MeasureActivity measureActivity = (MeasureActivity) this.activity;
                    Integer mapType = (Integer) value;
                    measureActivity.mapFragment.getMapAsync(new MeasureMapTypeCallback(mapType));
                    return;
                }
            default:
                {
                    AbstractObjectListActivity listActivity = (PointListActivity) this.activity;
                    List<Route> routeList = (List<Route>) value;
                    // The adapter is cleared first, so each emission replaces the rows rather than
                    // appending; an empty list leaves it empty, and rows keep the emitted order.
                    listActivity.getAdapter().clear();
                    for (Route route : routeList) {
                        ObjectListAdapter adapter = listActivity.getAdapter();
                        ListItem[] items = new ListItem[1];
                        Long id = route.id;
                        // Unboxing means each route needs a non-null id.
                        long longValue = id;
                        String name = route.getDisplayName(listActivity);
                        String text = route.getDescription(listActivity);
                        Integer color = route.getColor(listActivity);
                        // Routes without their own colour fall back to the default; for example,
                        // getColor returning null gives getDefaultColor().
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
