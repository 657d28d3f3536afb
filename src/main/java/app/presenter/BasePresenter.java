/*
 * Collects every RxJava subscription a presenter starts into one CompositeSubscription, so they
 * can all be cancelled together.
 */
package app.presenter;

import app.rx.PresenterMarker;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter implements PresenterMarker {
    public CompositeSubscription mCompositeSubscription;

    public void addSubscription(Subscription s) {
        // The composite is created lazily, so the field stays null until the first request.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

}
