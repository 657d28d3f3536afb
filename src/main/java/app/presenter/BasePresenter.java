package app.presenter;

import app.rx.PresenterMarker;

public class BasePresenter implements PresenterMarker {
    public l.t.b_2 mCompositeSubscription;

    /**
     * Created on first add, so it stays null until a request starts.
     */
    public void addSubscription(l.j_2 s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new l.t.b_2();
        }
        this.mCompositeSubscription.a(s);
    }

}
