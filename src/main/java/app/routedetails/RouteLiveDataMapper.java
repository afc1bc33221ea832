package app.routedetails;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.route.DistinctObserver;
import app.route.RouteViewModel;

/**
 * Maps an id to a new MediatorLiveData that is fed from locationPointDao through DistinctObserver. A new source
 * is built for every id passed in.
 */
public final class RouteLiveDataMapper implements Function<Object, Object> {
    public final RouteDetailsViewModel owner;

    @Override
    public final Object apply(Object object) {
        RouteDetailsViewModel routeDetailsViewModel = this.owner;
        Long l2 = (Long) object;
        Intrinsics.checkNotNullParameter(routeDetailsViewModel, "this$0");
        RouteViewModel root = routeDetailsViewModel.repository;
        // A null id is looked up as -1.
        long routeIdLong = l2 == null ? -1L : l2.longValue();
        LiveData liveData = root.getLocationPointDao().observeById(routeIdLong);
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        MediatorLiveData<Object> target = new MediatorLiveData<>();
        target.addSource(liveData, new DistinctObserver(target));
        return target;
    }

    public RouteLiveDataMapper(RouteDetailsViewModel routeDetailsViewModel) {
        this.owner = routeDetailsViewModel;
    }
}
