package app.routedetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

import h4.mk1;

import app.route.DistinctObserver;
import app.route.RouteViewModel;

/**
 * Maps a track id to a new MediatorLiveData fed from routeDao through DistinctObserver. A new
 * source is built for every id passed in.
 */
public final class TrackLiveDataMapper implements n.a_2 {
    public final RouteDetailsViewModel owner;

    @Override
    public final Object apply(Object object) {
        RouteDetailsViewModel routeDetailsViewModel = this.owner;
        Long id = (Long) object;
        mk1.f(routeDetailsViewModel, "this$0");
        RouteViewModel repository = routeDetailsViewModel.repository;
        // A null id is looked up as -1.
        long trackIdLong = id == null ? -1L : id.longValue();

        LiveData liveData = repository.getRouteDao().observeById(trackIdLong);
        mk1.f(liveData, "<this>");
        q_2<Object> target = new q_2<>();
        target.m(liveData, new DistinctObserver(target));
        return target;
    }

    public TrackLiveDataMapper(RouteDetailsViewModel routeDetailsViewModel) {
        this.owner = routeDetailsViewModel;
    }
}
