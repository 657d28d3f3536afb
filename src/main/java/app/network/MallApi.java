package app.network;

import com.belledor.xyboke.bean.AdData;
import com.belledor.xyboke.bean.BannerData;
import com.belledor.xyboke.bean.BillDetailListBean;
import com.belledor.xyboke.bean.BillTypeBean;
import com.belledor.xyboke.bean.BindData;
import com.belledor.xyboke.bean.CalculateFreightData;
import com.belledor.xyboke.bean.CategoryData;
import com.belledor.xyboke.bean.CollectCouponData;
import com.belledor.xyboke.bean.CollectGoodsData;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.CouponCashData;
import com.belledor.xyboke.bean.CouponDetailData;
import com.belledor.xyboke.bean.ExpressCompanyData;
import com.belledor.xyboke.bean.FundInfoBean;
import com.belledor.xyboke.bean.LogisticsInformationData;
import com.belledor.xyboke.bean.MallAddressData;
import com.belledor.xyboke.bean.MallCarData;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallOrderDetailData;
import com.belledor.xyboke.bean.MallOrderListData;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.MallStoreData;
import com.belledor.xyboke.bean.MallStoreGoodsData;
import com.belledor.xyboke.bean.MallStoreListData;
import com.belledor.xyboke.bean.MallStoreOrderData;
import com.belledor.xyboke.bean.PayBillData;
import com.belledor.xyboke.bean.PayResultData;
import com.belledor.xyboke.bean.ProductCollectData;
import com.belledor.xyboke.bean.ProductDetailData;
import com.belledor.xyboke.bean.RefundReasonData;
import com.belledor.xyboke.bean.RegionData;
import com.belledor.xyboke.bean.ScannerPayResultData;
import com.belledor.xyboke.bean.ScannerPayResultObjectData;
import com.belledor.xyboke.bean.SearchHotKey;
import com.belledor.xyboke.bean.SearchKey;
import com.belledor.xyboke.bean.SearchRecord;
import com.belledor.xyboke.bean.SearchResultData;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.StoreCategoryData;
import com.belledor.xyboke.bean.StoreDetailData;
import com.belledor.xyboke.bean.StoreIncomeData;
import com.belledor.xyboke.bean.StoreTradeInfoData;
import com.belledor.xyboke.bean.UserStoreIncomeData;
import com.belledor.xyboke.bean.UserStoreInformationData;
import com.belledor.xyboke.bean.request.MRequestBody;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MallApi {
    @POST("banner/list.do")
    Observable<BannerData> listBanners(@Body MRequestBody body);

    @POST("cart/list.do")
    Observable<MallCarData> getCarList(@Body MRequestBody body);

    @POST("category/list.do")
    Observable<CategoryData> listCategories(@Body MRequestBody body);

    @POST("subcategory/list.do")
    Observable<StoreCategoryData> getStoreCategoryList(@Body MRequestBody body);

    @POST("search/hot/list.do")
    Observable<SearchHotKey> getSearchHotKeys(@Body MRequestBody body);

    @POST("search/recommend/list.do")
    Observable<SearchKey> getSearchKeys(@Body MRequestBody body);

    @POST("user/collect/status.do")
    Observable<ProductCollectData> getCollectedProducts(@Body MRequestBody body);

    /**
     * Many write calls here, from refunds to cart and address changes, return BindData. A change
     * to that class reaches all of them.
     */
    @POST("user/order/refund/apply.do")
    Observable<BindData> submitRefund(@Body MRequestBody body);

    @POST("user/order/refund/express.do")
    Observable<BindData> unbindExpressCompany(@Body MRequestBody body);

    /**
     * This list and the gift, user gift and user cash coupon lists all parse into CouponCashData.
     * A field change there affects all four.
     */
    @POST("coupon/cash/list.do")
    Observable<CouponCashData> queryCouponList(@Body MRequestBody body);

    @POST("coupon/cash/status.do")
    Observable<BindData> bindCoupon(@Body MRequestBody body);

    @POST("coupon/gift/list.do")
    Observable<CouponCashData> queryFreeCouponList(@Body MRequestBody body);

    @POST("coupon/gift/status.do")
    Observable<BindData> bindFreeCoupon(@Body MRequestBody body);

    @POST("user/gift/coupon/list.do")
    Observable<CouponCashData> queryFreeStoreCouponList(@Body MRequestBody body);

    @POST("user/cash/coupon/list.do")
    Observable<CouponCashData> queryStoreCouponList(@Body MRequestBody body);

    @POST("refund/reason/list.do")
    Observable<RefundReasonData> queryRefundReasons(@Body MRequestBody body);

    @POST("express/company/list.do")
    Observable<ExpressCompanyData> queryExpressCompanies(@Body MRequestBody body);

    @POST("coupon/gift/save.do")
    Observable<BindData> getFreeCashCoupon(@Body MRequestBody body);

    @POST("user/coupon/gift/receive.do")
    Observable<BindData> bindGiftCoupon(@Body MRequestBody body);

    @POST("store/manager/save.do")
    Observable<BindData> bindStoreManager(@Body MRequestBody body);

    @POST("store/info/auth.do")
    Observable<BindData> bindStoreAuth(@Body MRequestBody body);

    @POST("store/info/save.do")
    Observable<BindData> createEntityMall(@Body MRequestBody body);

    @POST("store/goods/list.do")
    Observable<MallStoreGoodsData> getStoreGoods(@Body MRequestBody body);

    @POST("store/goods/base/info/save.do")
    Observable<BindData> submitMallData(@Body MRequestBody body);

    @POST("store/info/mine.do")
    Observable<UserStoreInformationData> getUserStoreInformation(@Body MRequestBody body);

    @POST("store/goods/order/list.do")
    Observable<MallStoreOrderData> getMallStoreOrders(@Body MRequestBody body);

    @POST("user/goods/order/list.do")
    Observable<MallOrderListData> getMallOrderList(@Body MRequestBody body);

    @POST("user/order/receive.do")
    Observable<BindData> confirmReceiveGood(@Body MRequestBody body);

    @POST("user/manager/money.do")
    Observable<FundInfoBean> getFundInfo(@Body MRequestBody body);

    @POST("user/manager/type.do")
    Observable<BillTypeBean> queryBillTypes(@Body MRequestBody body);

    @POST("user/manager/list.do")
    Observable<BillDetailListBean> queryBillDetails(@Body MRequestBody body);

    @POST("store/order/statistics/income.do")
    Observable<UserStoreIncomeData> getUserStoreIncome(@Body MRequestBody body);

    @POST("store/order/statistics/info.do")
    Observable<StoreIncomeData> queryStoreIncome(@Body MRequestBody body);

    /**
     * Store-side order detail parses into the same MallOrderDetailData as getOrderDetail, so both
     * views share one shape.
     */
    @POST("store/goods/order/detail.do")
    Observable<MallOrderDetailData> queryOrderUpdate(@Body MRequestBody body);

    @POST("store/trade/statistics/info.do")
    Observable<StoreTradeInfoData> getStoreTradeInfo(@Body MRequestBody body);

    @POST("cart/delete.do")
    Observable<BindData> removeCarItem(@Body MRequestBody body);

    @POST("cart/change/number.do")
    Observable<BindData> addCarItem(@Body MRequestBody body);

    @POST("cart/add.do")
    Observable<BindData> bindAccount(@Body MRequestBody body);

    @POST("user/address/list.do")
    Observable<MallAddressData> getMallAddressList(@Body MRequestBody body);

    @POST("user/order/logistics/info.do")
    Observable<LogisticsInformationData> getOrderLogisticsInformation(@Body MRequestBody body);

    @POST("region/list.do")
    Observable<RegionData> listRegions(@Body MRequestBody body);

    @POST("user/collect/goods/list.do")
    Observable<CollectGoodsData> getCollectGoodsList(@Body MRequestBody body);

    @POST("user/collect/coupon/list.do")
    Observable<CollectCouponData> getCollectCoupons(@Body MRequestBody body);

    @POST("user/collect/goods/batch/save.do")
    Observable<BindData> updateCarItem(@Body MRequestBody body);

    @POST("user/collect/save.do")
    Observable<BindData> queryCollectStatus(@Body MRequestBody body);

    @POST("user/collect/goods/batch/delete.do")
    Observable<BindData> updateCollectStatus(@Body MRequestBody body);

    @POST("coupon/cash/detail.do")
    Observable<CouponDetailData> getCashCouponDetail(@Body MRequestBody body);

    @POST("coupon/cash/save.do")
    Observable<BindData> getCashCoupon(@Body MRequestBody body);

    /**
     * Coupon order creation, order confirmation and goods order creation all return
     * ConfirmBuyGoodsData. The three share one response shape.
     */
    @POST("coupon/order/create.do")
    Observable<ConfirmBuyGoodsData> createCouponOrder(@Body MRequestBody body);

    @POST("goods/order/confirm.do")
    Observable<ConfirmBuyGoodsData> confirmGoodsOrder(@Body MRequestBody body);

    @POST("goods/order/create.do")
    Observable<ConfirmBuyGoodsData> createGoodsOrder(@Body MRequestBody body);

    @POST("store/account/withdrawal.do")
    Observable<BindData> applyWithdraw(@Body MRequestBody body);

    @POST("order/freight/calculate.do")
    Observable<CalculateFreightData> calculateFreight(@Body MRequestBody body);

    @POST("store/list.do")
    Observable<MallStoreListData> getStoreList(@Body MRequestBody body);

    /**
     * Unlike the other store endpoints, this path sits under the cxo prefix that CommunityApi also
     * uses.
     */
    @POST("cxo/store/list.do")
    Observable<MallStoreData> getMallStoreList(@Body MRequestBody body);

    @POST("goods/list.do")
    Observable<MallProductData> getProductList(@Body MRequestBody body);

    @POST("goods/detail.do")
    Observable<ProductDetailData> getProductDetail(@Body MRequestBody body);

    /**
     * Scanning a user coupon returns CouponDetailData, the same type as getCashCouponDetail. A
     * change to that type affects both calls.
     */
    @POST("user/coupon/scan.do")
    Observable<CouponDetailData> scanUserCoupon(@Body MRequestBody body);

    @POST("store/info/detail.do")
    Observable<StoreDetailData> getStoreDetail(@Body MRequestBody body);

    @POST("goods/search.do")
    Observable<SearchResultData> getSearchResults(@Body MRequestBody body);

    @POST("search/record/list.do")
    Observable<SearchRecord> getSearchRecords(@Body MRequestBody body);

    /**
     * PayApi.getPayBill also returns PayBillData, but from a different path. Both calls depend on
     * that class.
     */
    @POST("pay/create/order.do")
    Observable<PayBillData> payBill(@Body MRequestBody body);

    @POST("pay/query/result.do")
    Observable<PayResultData> getPayResult(@Body MRequestBody body);

    @POST("store/coupon/gift/consume.do")
    Observable<BindData> verifyCoupon(@Body MRequestBody body);

    /**
     * This method and scanStorePay post to the same path and differ only in the type the response
     * is parsed into. A path change must be made in both.
     */
    @POST("store/pay/scan.do")
    Observable<ScannerPayResultData> submitScannerPay(@Body MRequestBody body);

    /**
     * Same endpoint as scanStorePayResult, with the response read as ScannerPayResultObjectData
     * instead.
     */
    @POST("store/pay/scan.do")
    Observable<ScannerPayResultObjectData> submitWxScannerPay(@Body MRequestBody body);

    @POST("store/order/consume.do")
    Observable<BindData> getCouponInfo(@Body MRequestBody body);

    @POST("store/goods/order/deliver.do")
    Observable<BindData> bindExpressCompany(@Body MRequestBody body);

    @POST("user/order/detail.do")
    Observable<MallOrderDetailData> queryOrderDetail(@Body MRequestBody body);

    @POST("user/address/save.do")
    Observable<BindData> saveAddress(@Body MRequestBody body);

    @POST("user/address/delete.do")
    Observable<BindData> deleteAddress(@Body MRequestBody body);

    /**
     * Seckill slots are parsed into MallHomeData, not into a seckill-specific type.
     */
    @POST("activity/seckill/slot/list.do")
    Observable<MallHomeData> getMallHome(@Body MRequestBody body);

    /**
     * Shares MallProductData with listGoods, so seckill lists and regular goods lists use one item
     * shape.
     */
    @POST("activity/seckill/goods/list.do")
    Observable<MallProductData> getMallProductList(@Body MRequestBody body);

    /**
     * Shares ProductDetailData with getGoodsDetail, so regular and seckill detail are parsed
     * alike.
     */
    @POST("activity/seckill/goods/detail.do")
    Observable<ProductDetailData> getProductInfo(@Body MRequestBody body);

    /**
     * Saving and removing seckill goods both return SeckillData.
     */
    @POST("activity/seckill/goods/save.do")
    Observable<SeckillData> getSeckillList(@Body MRequestBody body);

    @POST("activity/seckill/goods/remove.do")
    Observable<SeckillData> getSeckill(@Body MRequestBody body);

    @POST("adsense/get.do")
    Observable<AdData> getAdList(@Body MRequestBody body);
}
