/*
 * Function object that takes a boxed Long id, possibly null, and returns the route-point LiveData
 * for it. The query goes through the owner view model's repository, and its results reach the
 * returned MediatorLiveData only via the DistinctObserver.
 */
package app.routedetails;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.route.DistinctObserver;
import app.route.RouteViewModel;

/**
 * Maps an id to a new MediatorLiveData fed by routePointDao through DistinctObserver. A new source
 * is built for every id passed in.
 */
public final class RouteLiveDataMapper implements Function<Object, Object> {
    public final RouteDetailsViewModel owner;

    @Override
    public final Object apply(Object object) {
        RouteDetailsViewModel routeDetailsViewModel = this.owner;
        Long id = (Long) object;
        Intrinsics.checkNotNullParameter(routeDetailsViewModel, "this$0");
        RouteViewModel repository = routeDetailsViewModel.repository;
        // A null id queries with -1 instead of failing on unboxing. The input must still be a Long
        // or null, or the cast above throws ClassCastException.
        long routeIdLong = id == null ? -1L : id.longValue();
        LiveData liveData = repository.getRoutePointDao().observeById(routeIdLong);
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        MediatorLiveData<Object> target = new MediatorLiveData<>();
        // The DAO LiveData is observed only while the returned mediator itself has active
        // observers, so nothing is passed on until something observes the result.
        target.addSource(liveData, new DistinctObserver(target));
        return target;
    }

    public RouteLiveDataMapper(RouteDetailsViewModel routeDetailsViewModel) {
        this.owner = routeDetailsViewModel;
    }
}
