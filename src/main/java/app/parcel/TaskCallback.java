/*
 * Serves as one of several callbacks, chosen by which method the caller uses. apply stores the
 * payload in target under the string key owner and returns target. onComplete removes target from
 * owner's pending sources. accept takes a message. The two-argument constructor fixes kind at 1,
 * with owner as the tracker and target as the source, so onComplete works on that pair.
 */
package app.parcel;

import common.ListenerEvent;
import common.ObjectConsumer;
import common.PayloadBuilder;

import config.Payload;
import config.PayloadHandler;

import requests.RequestTracker;

import tasks.AsyncResult;
import tasks.CompletionListener;
import tasks.ResultSource;

/**
 * Callback whose behaviour depends on the constructor used and on {@code kind}.
 */
public final class TaskCallback implements TaskHandler, CompletionListener, ObjectConsumer, PayloadHandler {

    public final int kind;
    public final Object target;
    public final Object owner;

    public TaskCallback(RequestTracker tracker, ResultSource source) {
        this.kind = 1;
        this.owner = tracker;
        this.target = source;
    }

    public TaskCallback(Object target, Object owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public PayloadBuilder apply(Payload payload) {
        ((PayloadBuilder)target).put( ((String)owner), payload);
        return (PayloadBuilder)target;
    }

    @Override
    public void onComplete(AsyncResult task) {
        ((RequestTracker)owner).pendingSources.remove( ((ResultSource) target) );
    }

    @Override
    public void accept(Object message) {
        // Both branches only cast the message to ListenerEvent and return, so a message of another
        // type throws ClassCastException for any kind.
        switch (kind){
            case 2:
                {
                    ListenerEvent event = (ListenerEvent) message;
                    return;
                }
            default:
                {
                    ListenerEvent event = (ListenerEvent) message;
                    return;
                }
        }
    }
}
