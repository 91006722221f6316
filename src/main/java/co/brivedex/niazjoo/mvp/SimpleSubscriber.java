/*
 * Turns an RxJava Observer into template hooks: setup runs from the constructor, before subclass
 * fields are initialized, and beforeEvent runs ahead of each onSuccess or onFailure. onComplete
 * does nothing, and onSubscribe is left to subclasses.
 */
package co.brivedex.niazjoo.mvp;

import io.reactivex.Observer;

public abstract class SimpleSubscriber<T> implements Observer<T> {
    public SimpleSubscriber() {
        setup();
    }

    @Override
    public void onComplete() {
    }

    protected abstract void setup();

    protected abstract void beforeEvent();

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Throwable e);

    @Override
    public void onError(Throwable e) {
        beforeEvent();
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        beforeEvent();
        onSuccess(t);
    }
}
