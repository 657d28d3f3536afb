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

import l.c_2;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MallApi {
    @POST("banner/list.do")
    c_2<BannerData> listBanners(@Body MRequestBody body);

    @POST("cart/list.do")
    c_2<MallCarData> listCart(@Body MRequestBody body);

    @POST("category/list.do")
    c_2<CategoryData> listCategories(@Body MRequestBody body);

    @POST("subcategory/list.do")
    c_2<StoreCategoryData> listSubcategories(@Body MRequestBody body);

    @POST("search/hot/list.do")
    c_2<SearchHotKey> listHotSearchKeys(@Body MRequestBody body);

    @POST("search/recommend/list.do")
    c_2<SearchKey> listRecommendSearchKeys(@Body MRequestBody body);

    @POST("user/collect/status.do")
    c_2<ProductCollectData> getCollectStatus(@Body MRequestBody body);

    /**
     * Many write calls here, from refunds to cart and address changes, return BindData. A change
     * to that class reaches all of them.
     */
    @POST("user/order/refund/apply.do")
    c_2<BindData> applyRefund(@Body MRequestBody body);

    @POST("user/order/refund/express.do")
    c_2<BindData> submitRefundExpress(@Body MRequestBody body);

    /**
     * This list and the gift, user gift and user cash coupon lists all parse into CouponCashData.
     * A field change there affects all four.
     */
    @POST("coupon/cash/list.do")
    c_2<CouponCashData> listAvailableCashCoupons(@Body MRequestBody body);

    @POST("coupon/cash/status.do")
    c_2<BindData> getCashCouponStatus(@Body MRequestBody body);

    @POST("coupon/gift/list.do")
    c_2<CouponCashData> listGiftCoupons(@Body MRequestBody body);

    @POST("coupon/gift/status.do")
    c_2<BindData> getGiftCouponStatus(@Body MRequestBody body);

    @POST("user/gift/coupon/list.do")
    c_2<CouponCashData> listUserGiftCoupons(@Body MRequestBody body);

    @POST("user/cash/coupon/list.do")
    c_2<CouponCashData> listUserCashCoupons(@Body MRequestBody body);

    @POST("refund/reason/list.do")
    c_2<RefundReasonData> listRefundReasons(@Body MRequestBody body);

    @POST("express/company/list.do")
    c_2<ExpressCompanyData> listExpressCompanies(@Body MRequestBody body);

    @POST("coupon/gift/save.do")
    c_2<BindData> saveGiftCoupon(@Body MRequestBody body);

    @POST("user/coupon/gift/receive.do")
    c_2<BindData> receiveGiftCoupon(@Body MRequestBody body);

    @POST("store/manager/save.do")
    c_2<BindData> saveStoreManager(@Body MRequestBody body);

    @POST("store/info/auth.do")
    c_2<BindData> authStoreInfo(@Body MRequestBody body);

    @POST("store/info/save.do")
    c_2<BindData> saveStoreInfo(@Body MRequestBody body);

    @POST("store/goods/list.do")
    c_2<MallStoreGoodsData> listStoreGoods(@Body MRequestBody body);

    @POST("store/goods/base/info/save.do")
    c_2<BindData> saveStoreGoodsInfo(@Body MRequestBody body);

    @POST("store/info/mine.do")
    c_2<UserStoreInformationData> getMyStoreInfo(@Body MRequestBody body);

    @POST("store/goods/order/list.do")
    c_2<MallStoreOrderData> listStoreOrders(@Body MRequestBody body);

    @POST("user/goods/order/list.do")
    c_2<MallOrderListData> listUserGoodsOrders(@Body MRequestBody body);

    @POST("user/order/receive.do")
    c_2<BindData> receiveOrder(@Body MRequestBody body);

    @POST("user/manager/money.do")
    c_2<FundInfoBean> getFundInfo(@Body MRequestBody body);

    @POST("user/manager/type.do")
    c_2<BillTypeBean> getBillTypes(@Body MRequestBody body);

    @POST("user/manager/list.do")
    c_2<BillDetailListBean> listBillDetails(@Body MRequestBody body);

    @POST("store/order/statistics/income.do")
    c_2<UserStoreIncomeData> getStoreIncomeStatistics(@Body MRequestBody body);

    @POST("store/order/statistics/info.do")
    c_2<StoreIncomeData> getStoreOrderStatistics(@Body MRequestBody body);

    /**
     * Store-side order detail parses into the same MallOrderDetailData as getOrderDetail, so both
     * views share one shape.
     */
    @POST("store/goods/order/detail.do")
    c_2<MallOrderDetailData> getStoreOrderDetail(@Body MRequestBody body);

    @POST("store/trade/statistics/info.do")
    c_2<StoreTradeInfoData> getStoreTradeInfo(@Body MRequestBody body);

    @POST("cart/delete.do")
    c_2<BindData> deleteFromCart(@Body MRequestBody body);

    @POST("cart/change/number.do")
    c_2<BindData> changeCartNumber(@Body MRequestBody body);

    @POST("cart/add.do")
    c_2<BindData> addToCart(@Body MRequestBody body);

    @POST("user/address/list.do")
    c_2<MallAddressData> listAddresses(@Body MRequestBody body);

    @POST("user/order/logistics/info.do")
    c_2<LogisticsInformationData> getLogisticsInfo(@Body MRequestBody body);

    @POST("region/list.do")
    c_2<RegionData> listRegions(@Body MRequestBody body);

    @POST("user/collect/goods/list.do")
    c_2<CollectGoodsData> listCollectedGoods(@Body MRequestBody body);

    @POST("user/collect/coupon/list.do")
    c_2<CollectCouponData> listCollectedCoupons(@Body MRequestBody body);

    @POST("user/collect/goods/batch/save.do")
    c_2<BindData> batchSaveCollectedGoods(@Body MRequestBody body);

    @POST("user/collect/save.do")
    c_2<BindData> saveCollect(@Body MRequestBody body);

    @POST("user/collect/goods/batch/delete.do")
    c_2<BindData> batchDeleteCollectedGoods(@Body MRequestBody body);

    @POST("coupon/cash/detail.do")
    c_2<CouponDetailData> getCashCouponDetail(@Body MRequestBody body);

    @POST("coupon/cash/save.do")
    c_2<BindData> saveCashCoupon(@Body MRequestBody body);

    /**
     * Coupon order creation, order confirmation and goods order creation all return
     * ConfirmBuyGoodsData. The three share one response shape.
     */
    @POST("coupon/order/create.do")
    c_2<ConfirmBuyGoodsData> createCouponOrder(@Body MRequestBody body);

    @POST("goods/order/confirm.do")
    c_2<ConfirmBuyGoodsData> confirmGoodsOrder(@Body MRequestBody body);

    @POST("goods/order/create.do")
    c_2<ConfirmBuyGoodsData> createGoodsOrder(@Body MRequestBody body);

    @POST("store/account/withdrawal.do")
    c_2<BindData> withdrawStoreAccount(@Body MRequestBody body);

    @POST("order/freight/calculate.do")
    c_2<CalculateFreightData> calculateFreight(@Body MRequestBody body);

    @POST("store/list.do")
    c_2<MallStoreListData> listStores(@Body MRequestBody body);

    /**
     * Unlike the other store endpoints, this path sits under the cxo prefix that CommunityApi also
     * uses.
     */
    @POST("cxo/store/list.do")
    c_2<MallStoreData> listCommunityStores(@Body MRequestBody body);

    @POST("goods/list.do")
    c_2<MallProductData> listGoods(@Body MRequestBody body);

    @POST("goods/detail.do")
    c_2<ProductDetailData> getGoodsDetail(@Body MRequestBody body);

    /**
     * Scanning a user coupon returns CouponDetailData, the same type as getCashCouponDetail. A
     * change to that type affects both calls.
     */
    @POST("user/coupon/scan.do")
    c_2<CouponDetailData> scanUserCoupon(@Body MRequestBody body);

    @POST("store/info/detail.do")
    c_2<StoreDetailData> getStoreDetail(@Body MRequestBody body);

    @POST("goods/search.do")
    c_2<SearchResultData> searchGoods(@Body MRequestBody body);

    @POST("search/record/list.do")
    c_2<SearchRecord> listSearchRecords(@Body MRequestBody body);

    /**
     * PayApi.getPayBill also returns PayBillData, but from a different path. Both calls depend on
     * that class.
     */
    @POST("pay/create/order.do")
    c_2<PayBillData> createPayBill(@Body MRequestBody body);

    @POST("pay/query/result.do")
    c_2<PayResultData> queryPayResult(@Body MRequestBody body);

    @POST("store/coupon/gift/consume.do")
    c_2<BindData> consumeStoreGiftCoupon(@Body MRequestBody body);

    /**
     * This method and scanStorePay post to the same path and differ only in the type the response
     * is parsed into. A path change must be made in both.
     */
    @POST("store/pay/scan.do")
    c_2<ScannerPayResultData> scanStorePayResult(@Body MRequestBody body);

    /**
     * Same endpoint as scanStorePayResult, with the response read as ScannerPayResultObjectData
     * instead.
     */
    @POST("store/pay/scan.do")
    c_2<ScannerPayResultObjectData> scanStorePay(@Body MRequestBody body);

    @POST("store/order/consume.do")
    c_2<BindData> consumeStoreOrder(@Body MRequestBody body);

    @POST("store/goods/order/deliver.do")
    c_2<BindData> deliverStoreOrder(@Body MRequestBody body);

    @POST("user/order/detail.do")
    c_2<MallOrderDetailData> getOrderDetail(@Body MRequestBody body);

    @POST("user/address/save.do")
    c_2<BindData> saveAddress(@Body MRequestBody body);

    @POST("user/address/delete.do")
    c_2<BindData> deleteAddress(@Body MRequestBody body);

    /**
     * Seckill slots are parsed into MallHomeData, not into a seckill-specific type.
     */
    @POST("activity/seckill/slot/list.do")
    c_2<MallHomeData> listSeckillSlots(@Body MRequestBody body);

    /**
     * Shares MallProductData with listGoods, so seckill lists and regular goods lists use one item
     * shape.
     */
    @POST("activity/seckill/goods/list.do")
    c_2<MallProductData> listSeckillGoods(@Body MRequestBody body);

    /**
     * Shares ProductDetailData with getGoodsDetail, so regular and seckill detail are parsed
     * alike.
     */
    @POST("activity/seckill/goods/detail.do")
    c_2<ProductDetailData> getSeckillGoodsDetail(@Body MRequestBody body);

    /**
     * Saving and removing seckill goods both return SeckillData.
     */
    @POST("activity/seckill/goods/save.do")
    c_2<SeckillData> saveSeckillGoods(@Body MRequestBody body);

    @POST("activity/seckill/goods/remove.do")
    c_2<SeckillData> removeSeckillGoods(@Body MRequestBody body);

    @POST("adsense/get.do")
    c_2<AdData> getAd(@Body MRequestBody body);
}
