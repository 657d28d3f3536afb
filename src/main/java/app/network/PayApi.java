package app.network;

import com.belledor.xyboke.bean.AccountDetailData;
import com.belledor.xyboke.bean.AffirmPayBillData;
import com.belledor.xyboke.bean.AliAccountListData;
import com.belledor.xyboke.bean.BaseData;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.InvoiceData;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.ProfitToCashAmountData;
import com.belledor.xyboke.bean.request.MRequestBody;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {
    /**
     * Returns the same PayBillData as MallApi.createPayBill, though it posts to a different path.
     */
    @POST("boke/pay/bill")
    Observable<PayBillData> queryPayBill(@Body MRequestBody body);

    @POST("boke/pay/result")
    Observable<AffirmPayBillData> affirmPayBill(@Body MRequestBody body);

    /**
     * Unlike its neighbours, this path uses the wechat prefix and the .do suffix.
     */
    @POST("wechat/user/app/code.do")
    Observable<BindData> reportAuthStatus(@Body MRequestBody body);

    @POST("boke/pay/aliAccountList")
    Observable<AliAccountListData> queryAliAccounts(@Body MRequestBody body);

    @POST("boke/pay/aliAccountAdd")
    Observable<BindData> bindAliAccount(@Body MRequestBody body);

    @POST("boke/pay/applyInvoice")
    Observable<BindData> applyInvoice(@Body MRequestBody body);

    @POST("boke/pay/invoiceList")
    Observable<InvoiceData> getInvoiceList(@Body MRequestBody body);

    @POST("boke/pay/profitToCashPageInfo")
    Observable<ProfitToCashAmountData> getProfitToCashAmount(@Body MRequestBody body);

    @POST("boke/pay/userMoneyBean")
    Observable<AccountDetailData> getAccountDetail(@Body MRequestBody body);

    /**
     * Both capital/v1 calls return the generic BaseData instead of a dedicated type.
     */
    @POST("capital/v1/transfer")
    Observable<BaseData> profitToCash(@Body MRequestBody body);

    @POST("capital/v1/pay/scan/path")
    Observable<BaseData> queryStoreCode(@Body MRequestBody body);
}
