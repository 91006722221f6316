package co.brivedex.niazjoo;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * One event bus for the whole app. Subscribers get only the events sent after they subscribe.
 */
public class RxBus {

    private final PublishSubject<Object> bus = PublishSubject.create();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
