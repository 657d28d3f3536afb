package app.presenter;

import app.rx.PresenterMarker;

public class BasePresenter implements PresenterMarker {
    public rx.subscriptions.CompositeSubscription mCompositeSubscription;

    /**
     * Created on first add, so it stays null until a request starts.
     */
    public void addSubscription(rx.Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new rx.subscriptions.CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

}
