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

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {
    /**
     * Returns the same PayBillData as MallApi.createPayBill, though it posts to a different path.
     */
    @POST("boke/pay/bill")
    c_2<PayBillData> getPayBill(@Body MRequestBody body);

    @POST("boke/pay/result")
    c_2<AffirmPayBillData> getAffirmPayResult(@Body MRequestBody body);

    /**
     * Unlike its neighbours, this path uses the wechat prefix and the .do suffix.
     */
    @POST("wechat/user/app/code.do")
    c_2<BindData> getWechatAppCode(@Body MRequestBody body);

    @POST("boke/pay/aliAccountList")
    c_2<AliAccountListData> listAlipayAccounts(@Body MRequestBody body);

    @POST("boke/pay/aliAccountAdd")
    c_2<BindData> addAlipayAccount(@Body MRequestBody body);

    @POST("boke/pay/applyInvoice")
    c_2<BindData> applyInvoice(@Body MRequestBody body);

    @POST("boke/pay/invoiceList")
    c_2<InvoiceData> listInvoices(@Body MRequestBody body);

    @POST("boke/pay/profitToCashPageInfo")
    c_2<ProfitToCashAmountData> getProfitToCashInfo(@Body MRequestBody body);

    @POST("boke/pay/userMoneyBean")
    c_2<AccountDetailData> getAccountDetail(@Body MRequestBody body);

    /**
     * Both capital/v1 calls return the generic BaseData instead of a dedicated type.
     */
    @POST("capital/v1/transfer")
    c_2<BaseData> transferCapital(@Body MRequestBody body);

    @POST("capital/v1/pay/scan/path")
    c_2<BaseData> getScanPath(@Body MRequestBody body);
}
