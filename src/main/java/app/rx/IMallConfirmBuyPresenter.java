/*
 * Single-call contract; several goods are confirmed in one call, each as one MallBuyBean in the
 * list.
 */
package app.rx;

import com.belledor.xyboke.bean.MallBuyBean;

import java.util.List;

/**
 * Confirms the purchase of a list of mall goods.
 * Implemented by {@link app.presenter.MallConfirmBuyPresenter}.
 */
public interface IMallConfirmBuyPresenter {
    void confirmBuyGoods(String uid, String token, List<MallBuyBean> list);
}
