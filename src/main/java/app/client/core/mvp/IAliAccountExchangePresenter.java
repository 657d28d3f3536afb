/*
 * Declares two void calls keyed by uid and token, so neither returns a result to its caller.
 */
package app.client.core.mvp;

/**
 * Reads the profit that can be converted to cash and submits a conversion to the bound Alipay account.
 * Implemented by {@link app.presenter.AliAccountExchangeRequest}.
 */
public interface IAliAccountExchangePresenter {
    void fetchProfitToCashAmount(String uid, String token);

    /**
     * The amount travels as a String, not a number.
     */
    void exchangeAliAccount(String uid, String token, int profitOrPayEntryType, String money);
}
