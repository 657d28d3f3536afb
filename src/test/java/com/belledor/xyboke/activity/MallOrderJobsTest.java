/*
 * Drives the buyer's order flows under Robolectric against an in-process backend, signed in as
 * user 10001 from the home activity: the cart, confirming and paying orders, following and
 * receiving a shipped order, refunds, coupons, paying a store by scan, and addresses. Several
 * helpers share the work. open keeps an activity's controller so that a list can be paused and
 * resumed to reload, inRow finds a button in the same row as a text, and find searches fragment
 * managers at any depth. openCart stores the cart fragment in cartTab, which cart() then reads.
 * afterSaleOfTheReceivedOrder, pickReason, openScanner, addressList and couponPage perform the
 * opening steps that several tests share. Each test checks what the screen shows and the records
 * the backend's store holds.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.pickRegion;
import static com.belledor.xyboke.AppDriver.clickText;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import backend.BackendServer;

import com.baoyachi.stepview.VerticalStepView;
import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.bean.CouponCashBean;
import com.belledor.xyboke.fragment.CardCouponListFragment;
import com.belledor.xyboke.fragment.CouponCashFragment;
import com.belledor.xyboke.fragment.MallCarFragment1;
import com.belledor.xyboke.fragment.MallFragment;
import com.google.gson.JsonObject;
import com.vincent.filepicker.filter.entity.ImageFile;

import me.dm7.barcodescanner.zbar.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The buyer's order jobs, each from the home screen MallHomeActivity as the seeded
 * user 小明 (10001): his delivery addresses, the cart, confirming and paying an order (the
 * payment SDKs cannot pay here, so orders stay unpaid), his orders and after-sale, store coupons
 * and paying a store by scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {

    /**
     * Returned by loggedIn; its store holds the seeded records and whatever the app writes during
     * a test.
     */
    private BackendServer backend;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        home = AppDriver.start(MallHomeActivity.class);
    }

    /** Like AppDriver.next, but keeps the screen's controller so a test can bring it back to the front. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // Waits until expected is the next activity that from started, then checks that the intent
        // names exactly that class.
        AppDriver.waitFor(expected.getSimpleName() + " to be started", () -> AppDriver.isNext(from, expected));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building the activity from the same intent gives it the extras the app put there; setup
        // takes it through creation to a resumed, visible state.
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        AppDriver.print(controller.get());
        return controller;
    }

    /** The view with id in the row (the nearest parent holding one) around the text shown under root. */
    private static View inRow(View root, String text, int id) {
        // The assertion message lists every text under root, so a failure shows what the screen
        // held instead.
        View view = AppDriver.find(root, text);
        assertNotNull("no " + text + " in " + AppDriver.texts(root), view);
        // The first ancestor that holds a view with id is taken as the row, so id may repeat
        // across rows but the nearest copy is the one returned.
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        return view.findViewById(id);
    }

    /**
     * Set by openCart and read by cart(); it is null until openCart has run.
     */
    private MallCarFragment1 cartTab;

    private String cart() {
        return AppDriver.texts(cartTab.recyclerView);
    }

    /** Opens the cart tab and waits for its goods. */
    private void openCart(String goods) {
        click(home.mallCarButton);
        // The assignment inside the wait looks the fragment up again on each poll, until it exists
        // and its list shows the goods.
        AppDriver.waitFor("the cart", () -> (cartTab = find(home.getSupportFragmentManager(), MallCarFragment1.class)) != null
                && cart().contains(goods));
    }

    /** The first fragment of type under manager, at any depth. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: a match at this level is returned before any child fragments
        // of later siblings are searched, and null means no match anywhere.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only fragments that are added have their child manager searched.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** A product page adds to the cart; a count goes up, a line goes, and the rest is checked out. */
    @Test
    public void theCartTakesWhatAProductAddsChangesAndChecksOut() {
        click(home.mallHomeButton);
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("5人付款"));
        clickText(home.findViewById(R.id.guessRecyclerView), "新鲜草莓奶油蛋糕 6寸");
        ProductDetailActivity detail = AppDriver.next(home, ProductDetailActivity.class);
        AppDriver.waitFor("the product", () -> shown(detail).contains("小红甜品店"));
        // settle lets the detail's pending work finish before the add, so the add is not raced by
        // the detail's own requests.
        AppDriver.settle();
        click(detail.addCarImage);
        AppDriver.waitForToast(detail.getString(R.string.add_to_car));
        openCart("抹茶千层蛋糕切块");
        // A row's text lists the title, price, minus, count and plus; the add took this line to 3.
        assertTrue(cart().contains("新鲜草莓奶油蛋糕 6寸 | 39.0 | - | 3 | +"));
        // The delete button is taken from the row holding the cake's name, so only that line goes.
        click(inRow(cartTab.recyclerView, "抹茶千层蛋糕切块", R.id.tv_delete));
        AppDriver.waitFor("the delete", () -> !cart().contains("抹茶千层蛋糕切块") && cart().contains("新鲜草莓奶油蛋糕 6寸"));
        AppDriver.waitForToast(home.getString(R.string.delete_success));
        // The plus button in the remaining row takes its count from 3 to 4.
        click(inRow(cartTab.recyclerView, "新鲜草莓奶油蛋糕 6寸", R.id.addBtn));
        AppDriver.waitFor("the new count", () -> cart().contains("新鲜草莓奶油蛋糕 6寸 | 39.0 | - | 4 | +"));
        click(cartTab.totalCheckBox);
        // Selecting all gives 4 × 39.0 = 156.0, with the count 4 on the checkout button.
        assertTrue(AppDriver.texts(cartTab.getView()).contains("¥156.0 | 去结算(4)"));
        assertEquals(4, backend.getStore().get("carts", "cart1").get("number").getAsInt());
        // The deleted line was cart2, and the record is gone from the store, not just from the
        // screen.
        assertEquals(null, backend.getStore().get("carts", "cart2"));
        click(cartTab.cartShoppMoular);
        MallOrderPayActivity pay = AppDriver.next(home, MallOrderPayActivity.class);
        // Only the remaining line cart1 is passed on to the order screen.
        assertEquals("cart1", pay.goodList.get(0).getId());
    }

    /** Jobs 35 and 42: a cart line moved to the collects leaves the cart and shows in 我的收藏. */
    @Test
    public void aCartLineMovedToTheCollectsLeavesTheCart() {
        openCart("抹茶千层蛋糕切块");
        // The collect button in that row moves the line out of the cart.
        click(inRow(cartTab.recyclerView, "抹茶千层蛋糕切块", R.id.tv_collection));
        AppDriver.waitFor("the move", () -> !cart().contains("抹茶千层蛋糕切块") && cart().contains("新鲜草莓奶油蛋糕 6寸"));
        AppDriver.waitForToast(home.getString(R.string.collection_success));
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("我的收藏"));
        // The text is searched in the whole window, because the entry sits inside the Mine tab's
        // fragment.
        clickText(home.getWindow().getDecorView(), "我的收藏");
        MallMyCollectActivity collects = AppDriver.next(home, MallMyCollectActivity.class);
        AppDriver.waitFor("the collected goods", () -> shown(collects).contains("抹茶千层蛋糕切块"));
    }

    /** The cart is ordered to 小明's default address with freight; Alipay cannot pay here, so it stays unpaid. */
    @Test
    public void anOrderIsConfirmedButCannotBePaidHere() {
        openCart("抹茶千层蛋糕切块");
        click(cartTab.totalCheckBox);
        click(cartTab.cartShoppMoular);
        MallOrderPayActivity pay = AppDriver.next(home, MallOrderPayActivity.class);
        // The freight comes from the backend after the screen opens, so the wait is on its value.
        AppDriver.waitFor("the order and its freight", () -> "￥8.0".equals(pay.feeAmountValues.getText().toString()));
        assertTrue(shown(pay).contains("小明\t13800000001 | 上海市上海市黄浦区 | 南京西路100号"));
        assertTrue(shown(pay).contains("新鲜草莓奶油蛋糕 6寸") && shown(pay).contains("x2"));
        // Goods of 96.0 plus freight of 8.0 give the total of 104.0 checked next.
        assertTrue(shown(pay).contains("商品金额 | ￥96.0 | 运费 | ￥8.0"));
        assertEquals("￥104.0", pay.totalAmountValues.getText().toString());
        // Confirming the order has already removed every cart line, before any payment.
        assertTrue(backend.getStore().list("carts").isEmpty());
        click(pay.payButton);
        click(pay.payDialog.submitBtn);
        AppDriver.waitForToast("支付失败");
        JsonObject payment = backend.getStore().list("payments").get(0);
        // The dialog was submitted without changing the choice, so the bill is recorded as ALIPAY.
        assertEquals("ALIPAY", payment.get("paymentModel").getAsString());
        assertEquals(104.0, payment.get("amount").getAsDouble(), 0.001);
        assertEquals("UNPAYED", newest(backend.getStore().list("orders")).get("paymentStatus").getAsString());
        // A failed payment leaves the order screen open.
        assertFalse(pay.isFinishing());
    }

    /** The steps a logistics view draws (the step view keeps them to itself). */
    @SuppressWarnings("unchecked")
    private static List<String> stepTexts(VerticalStepView view) {
        try {
            // The step view offers no getter for its texts, so the private field is read by
            // reflection; a missing field turns into an AssertionError that fails the test.
            Field texts = VerticalStepView.class.getDeclaredField("mTexts");
            texts.setAccessible(true);
            return (List<String>) texts.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 小明 follows his shipped order to its detail and logistics, then confirms receiving it. */
    @Test
    public void aShippedOrderIsFollowedAndReceived() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("待收货"));
        click(home.findViewById(R.id.wait_receive));
        MallMyOrderActivity orders = AppDriver.next(home, MallMyOrderActivity.class);
        AppDriver.waitFor("the shipped order", () -> shown(orders).contains("抹茶千层蛋糕切块"));
        assertTrue(shown(orders).contains("确认收货"));
        clickText(orders.getWindow().getDecorView(), "抹茶千层蛋糕切块");
        MallOrderDetailActivity detail = AppDriver.next(orders, MallOrderDetailActivity.class);
        AppDriver.waitFor("the detail", () -> shown(detail).contains("快件已到达上海黄浦营业点"));
        assertTrue(shown(detail).contains("已发货"));
        assertEquals("订单类型:GOODS", detail.orderType.getText().toString());
        assertTrue(shown(detail).contains("顺丰速运\tSF1000200030"));
        click(detail.logisticsLayout);
        MallLogisticsInformationActivity logistics = AppDriver.next(detail, MallLogisticsInformationActivity.class);
        // Two tracks means the logistics request has answered; the second is the shipping step.
        AppDriver.waitFor("the tracks", () -> stepTexts(logistics.stepView).size() == 2);
        assertTrue(stepTexts(logistics.stepView).get(1).startsWith("小红甜品店已发货\t2025-12-01"));
        // The confirm button is on the orders list, so it is clicked in that window, not on the
        // detail or logistics screen.
        clickText(orders.getWindow().getDecorView(), "确认收货");
        // Confirming sets order o1's shipping status to RECEIVED in the store.
        AppDriver.waitFor("the receipt", () -> "RECEIVED".equals(backend.getStore().get("orders", "o1").get("shippingStatus").getAsString()));
    }

    /** The after-sale screen of 小明's received order, opened from 待评价 on the mine tab. */
    private MallApplyAfterSaleActivity afterSaleOfTheReceivedOrder() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("待评价"));
        click(home.findViewById(R.id.wait_comment));
        MallMyOrderActivity orders = AppDriver.next(home, MallMyOrderActivity.class);
        AppDriver.waitFor("the received order", () -> shown(orders).contains("新鲜草莓奶油蛋糕 6寸"));
        // The after-sale entry is the one in the received order's row on the list.
        clickText(orders.getWindow().getDecorView(), "申请售后");
        return AppDriver.next(orders, MallApplyAfterSaleActivity.class);
    }

    /** Picks reason in the refund form's reason list. */
    private static void pickReason(ApplicationDrawbackActivity refund, String reason) {
        click(refund.reasonLayout);
        // The reason view and its list appear only after the click, so both are null-checked
        // before their texts are read.
        AppDriver.waitFor("the reasons", () -> refund.refuseReasonView != null && refund.refuseReasonView.recyclerView != null
                && AppDriver.texts(refund.refuseReasonView.recyclerView).contains(reason));
        clickText(refund.refuseReasonView.recyclerView, reason);
    }

    /**
     * 小明 asks a refund of his received order, giving the return back: not before he
     * picks a reason, then with a picture of the goods, and the express carrying them back.
     */
    @Test
    public void aReceivedOrderIsRefundedWithTheGoodsSentBack() throws IOException {
        MallApplyAfterSaleActivity afterSale = afterSaleOfTheReceivedOrder();
        click(afterSale.saleReturnLayout);
        ApplicationDrawbackActivity refund = AppDriver.next(afterSale, ApplicationDrawbackActivity.class);
        // The refund amount comes filled in from the order, here the product's price of 39.0.
        assertEquals("39.0", refund.amountValues.getText().toString());
        click(refund.submitBtn);
        // Submitting without a reason is refused with a toast, and nothing is sent.
        AppDriver.waitForToast("请选择退还原因");
        pickReason(refund, "商品与描述不符");
        assertEquals("商品与描述不符", refund.reasonValues.getText().toString());
        click(refund.footView);
        // footView starts the image picker for a result; the same intent also counts as the next
        // started activity.
        Intent pick = shadowOf(refund).getNextStartedActivityForResult().intent;
        assertEquals(pick, shadowOf(refund).getNextStartedActivity());
        // A 20×20 PNG is written under external storage before the pick result arrives, so the
        // picture exists when the app uploads it.
        File picture = new File(Environment.getExternalStorageDirectory(), "cake.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFile picked = new ImageFile();
        picked.setPath("/storage/emulated/0/cake.png");
        ArrayList<ImageFile> result = new ArrayList<>();
        result.add(picked);
        // The result is handed back the way the picker returns it: an ImageFile list under
        // "ResultPickImage".
        shadowOf(refund).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));
        refund.drawbackReasonValues.setText("奶油化了");
        click(refund.submitBtn);
        MallAddExpressActivity express = AppDriver.next(refund, MallAddExpressActivity.class);
        JsonObject asked = backend.getStore().list("refunds").get(0);
        // A refund with the goods sent back waits for the return's express, and it keeps the
        // description and the one picture.
        assertEquals("WAIT_EXPRESS", asked.get("status").getAsString());
        assertEquals("奶油化了", asked.get("description").getAsString());
        assertEquals(1, asked.getAsJsonArray("vouchers").size());
        // The express screen carries the number of the refunded order, o2.
        assertEquals("o2", express.orderNo.getText().toString());
        click(express.expressCompanyLayout);
        AppDriver.waitFor("the companies", () -> express.selectExpressCompanyView != null && express.selectExpressCompanyView.recyclerView != null
                && AppDriver.texts(express.selectExpressCompanyView.recyclerView).contains("顺丰速运"));
        clickText(express.selectExpressCompanyView.recyclerView, "顺丰速运");
        express.deliverNo.setText("SF2000300040");
        click(express.findViewById(R.id.submitBtn));
        // The screen finishing shows that the express was saved.
        AppDriver.waitFor("the return's express", express::isFinishing);
        // The record read before the express step is checked again, so the store's update must
        // show in that same object.
        assertEquals("RETURNING", asked.get("status").getAsString());
        assertEquals("SF2000300040", asked.getAsJsonObject("express").get("number").getAsString());
    }

    /** A refund of the money alone may go without a picture of the goods. */
    @Test
    public void aRefundGoesWithoutAPicture() {
        MallApplyAfterSaleActivity afterSale = afterSaleOfTheReceivedOrder();
        click(afterSale.refundLayout);
        ApplicationDrawbackActivity refund = AppDriver.next(afterSale, ApplicationDrawbackActivity.class);
        pickReason(refund, "商品与描述不符");
        // A money-only refund is submitted without any picture.
        click(refund.submitBtn);
        // Even a money-only refund goes on to the express screen next.
        AppDriver.next(refund, MallAddExpressActivity.class);
        JsonObject asked = backend.getStore().list("refunds").get(0);
        // Unlike the refund with goods sent back, this one waits for review, and it carries no
        // pictures.
        assertEquals("WAIT_AUDIT", asked.get("status").getAsString());
        assertEquals(0, asked.getAsJsonArray("vouchers").size());
    }

    /** 小明's bought and gift coupons, one shown with its code as a QR code for the store. */
    @Test
    public void myCouponsShowTheirCodeForTheStore() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("卡券红包"));
        clickText(home.getWindow().getDecorView(), "卡券红包");
        CardManagerActivity cards = AppDriver.next(home, CardManagerActivity.class);
        AppDriver.waitFor("the coupons", () -> shown(cards).contains("小红甜品店满50减10代金券"));
        // "使用" on the first coupon opens its code screen.
        clickText(cards.getWindow().getDecorView(), "使用");
        BuyCouponSuccessActivity coupon = AppDriver.next(cards, BuyCouponSuccessActivity.class);
        assertEquals("C10020030", coupon.couponCode.getText().toString());
        // The QR image must be a bitmap drawable with a bitmap, meaning the code was drawn.
        assertNotNull(((android.graphics.drawable.BitmapDrawable) coupon.QECode.getDrawable()).getBitmap());
        // The second tab lists the gift coupons.
        cards.tabLayout.getTabAt(1).select();
        AppDriver.waitFor("the gift coupons", () -> shown(cards).contains("价值20.0元"));
    }

    /** 小明 finds 小红甜品店's coupon under 美食 and orders it; Alipay cannot pay here, so it stays unpaid. */
    @Test
    public void aStoreCouponIsFoundAndOrderedButNotPaidHere() {
        click(home.mallHomeButton);
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("5人付款"));
        // The cheapLayout entry on the mall tab opens the coupon list.
        click(find(home.getSupportFragmentManager(), MallFragment.class).getView().findViewById(R.id.cheapLayout));
        HomeCouponActivity coupons = AppDriver.next(home, HomeCouponActivity.class);
        AppDriver.waitFor("the coupons", () -> shown(coupons).contains("小红甜品店满50减10代金券"));
        assertTrue(shown(coupons).contains("全部 | 美食 | 数码 | 文具"));
        clickText(coupons.getWindow().getDecorView(), "小红甜品店满50减10代金券");
        BuyDiscountCouponDetailActivity detail = AppDriver.next(coupons, BuyDiscountCouponDetailActivity.class);
        assertTrue(shown(detail).contains("小红甜品店满50减10代金券 | ￥10.0") && shown(detail).endsWith("立即抢购 |"));
        click(detail.findViewById(R.id.buyButton));
        MallOrderPayActivity pay = AppDriver.next(detail, MallOrderPayActivity.class);
        assertEquals("￥10.0", pay.totalAmountValues.getText().toString());
        click(pay.payButton);
        click(pay.payDialog.submitBtn);
        AppDriver.waitForToast("支付失败");
        JsonObject order = newest(backend.getStore().list("orders"));
        // A coupon purchase is stored as an order of type COUPON, and it stays unpaid after the
        // failed payment.
        assertEquals("COUPON", order.get("productType").getAsString());
        assertEquals("UNPAYED", order.get("paymentStatus").getAsString());
        assertEquals(10.0, backend.getStore().list("payments").get(0).get("amount").getAsDouble(), 0.001);
    }

    /**
     * From a store: 美食 lists 小红甜品店, whose page shows its coupon and its place on the
     * map; the coupon's page drops and collects it again.
     */
    @Test
    public void aStoreShowsItsCouponsAndItsPlace() {
        click(home.mallHomeButton);
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("5人付款"));
        clickText(find(home.getSupportFragmentManager(), MallFragment.class).gridViewpager, "美食");
        MallCateringCategoryProductActivity food = AppDriver.next(home, MallCateringCategoryProductActivity.class);
        AppDriver.waitFor("the stores", () -> shown(food).contains("小红甜品店"));
        clickText(food.getWindow().getDecorView(), "小红甜品店");
        ShopDiscountCouponDetailActivity store = AppDriver.next(food, ShopDiscountCouponDetailActivity.class);
        AppDriver.waitFor("the store's coupons", () -> shown(store).contains("小红甜品店满50减10代金券"));
        // Tapping the district opens the map; the test stays on the store screen afterwards.
        click(store.districtValues);
        AppDriver.next(store, MapActivity.class);
        clickText(store.getWindow().getDecorView(), "小红甜品店满50减10代金券");
        BuyDiscountCouponDetailActivity coupon = AppDriver.next(store, BuyDiscountCouponDetailActivity.class);
        // 小明 has collected the coupon: a tap drops it, the next collects it again.
        // The collect status answers with no change on screen when not collected.
        AppDriver.awaitNoRequests();
        click(coupon.collectImage);
        AppDriver.waitForToast(coupon.getString(R.string.cancel_collect));
        // Dropping the collect removes its record from the store, not just the icon state.
        assertTrue(backend.getStore().list("collects").isEmpty());
        click(coupon.collectImage);
        AppDriver.waitForToast(coupon.getString(R.string.collect_success));
        // Collecting again stores a new record for coupon cp1.
        assertEquals("cp1", backend.getStore().list("collects").get(0).get("productId").getAsString());
    }

    /** Opens the scanner from the mall tab's menu. */
    private ScannerActivity openScanner() {
        click(home.mallHomeButton);
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("5人付款"));
        MallFragment mall = find(home.getSupportFragmentManager(), MallFragment.class);
        // messageImage opens the menu, and its scan entry starts the scanner.
        click(mall.getView().findViewById(R.id.messageImage));
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_scan));
        return AppDriver.next(home, ScannerActivity.class);
    }

    /**
     * 小明 scans 小红甜品店's code and pays it 100 at its 9.5 discount, by Alipay and then
     * WeChat Pay; neither can pay here, so the bills stay unpaid. Without the camera the
     * scanner says it was refused.
     */
    @Test
    public void aStoreIsPaidByScanButNotHere() throws Exception {
        ScannerActivity scanner = openScanner();
        // The scan is skipped: a Result gets its contents set by reflection and is passed straight
        // to handleResult.
        Result scanned = new Result();
        Field contents = Result.class.getDeclaredField("contents");
        contents.setAccessible(true);
        // The URL's storeId and storeName parameters decide which store the payment screen opens
        // with.
        contents.set(scanned, "http://api.service.example/shop/pay?storeId=s1&storeName=小红甜品店");
        scanner.handleResult(scanned);
        ScannerPaymentActivity pay = AppDriver.next(scanner, ScannerPaymentActivity.class);
        AppDriver.waitFor("the store", () -> "小红甜品店".equals(pay.name.getText().toString()));
        // At the 9.5 discount, an entry of 100 gives bills of 100 × 0.95 = 95.0.
        pay.amountEdit.setText("100");
        click(pay.submitButton);
        click(pay.payDialog.submitBtn);
        AppDriver.waitForToast("支付失败");
        // The screen stays open after the failure, so the same amount is submitted again, this
        // time with WeChat Pay chosen.
        click(pay.submitButton);
        click(pay.payDialog.weChatPayRadioButton);
        click(pay.payDialog.submitBtn);
        // A second bill shows that the WeChat payment was asked for.
        AppDriver.waitFor("the WeChat bill", () -> backend.getStore().list("payments").size() == 2);
        for (JsonObject bill : backend.getStore().list("payments")) {
            assertEquals(95.0, bill.get("amount").getAsDouble(), 0.001);
            assertEquals("UNPAYED", bill.get("status").getAsString());
        }
        // The bills are kept in order: the first is Alipay, the second WXPAY.
        assertEquals("WXPAY", backend.getStore().list("payments").get(1).get("paymentModel").getAsString());
        assertFalse(pay.isFinishing());
        // The camera is denied before a second scanner opens, so its permission request fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.CAMERA);
        ScannerActivity refused = openScanner();
        // Request code 1001 with a denial leads the scanner to start DeleteDialog.
        refused.onRequestPermissionsResult(1001, new String[]{android.Manifest.permission.CAMERA},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        AppDriver.next(refused, com.belledor.xyboke.view.DeleteDialog.class);
    }

    /** 小明's address list, opened from the mine tab, once it shows his address. */
    private ActivityController<MallAddressManagerActivity> addressList() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("收货地址"));
        clickText(home.getWindow().getDecorView(), "收货地址");
        // open keeps the controller so the list can be paused and resumed after editing.
        ActivityController<MallAddressManagerActivity> list = open(home, MallAddressManagerActivity.class);
        AppDriver.waitFor("his address", () -> shown(list.get()).contains("南京西路100号"));
        return list;
    }

    /** 小明 adds his first address (not before he gives a phone); it shows as his default. */
    @Test
    public void anAddressIsAddedButNotWithoutAPhone() {
        ActivityController<MallAddressManagerActivity> list = addressList();
        click(list.get().addText);
        MallEditAddressActivity edit = AppDriver.next(list.get(), MallEditAddressActivity.class);
        // A new address opens the edit screen with the add-address title.
        assertEquals(edit.getString(R.string.add_address), edit.title.getText().toString());
        edit.nameEditText.setText("小明");
        edit.streetSceneEditText.setText("学院路2号");
        click(edit.rightText);
        // Without a phone the save is refused, and the store still holds its 2 addresses.
        AppDriver.waitForToast(edit.getString(R.string.phone_number_not_null));
        assertEquals(2, backend.getStore().list("addresses").size());
        edit.phoneEditText.setText("13800000001");
        click(edit.provinceEditText);
        // The region is picked province, city, district in turn.
        pickRegion(edit.selectDistrictView, "北京市", "北京市", "海淀区");
        click(edit.rightText);
        AppDriver.waitFor("the save", edit::isFinishing);
        AppDriver.waitForToast(edit.getString(R.string.submit_success));
        // Pausing and resuming the list makes it show the new address without starting it again.
        list.pause().resume();
        AppDriver.waitFor("the address", () -> shown(list.get()).contains("学院路2号"));
        // The new address is shown first, marked 默认 as the default, above the older one.
        assertTrue(shown(list.get()).contains("小明 | 13800000001 | 默认学院路2号 | 编辑"));
        assertTrue(shown(list.get()).contains("小明 | 13800000001 | 南京西路100号 | 编辑"));
        JsonObject saved = newest(backend.getStore().list("addresses"));
        assertEquals("海淀区", saved.get("district").getAsString());
        // The saved record carries the picked district and the DEFAULT type.
        assertEquals("DEFAULT", saved.get("type").getAsString());
    }

    /** 小明 deletes his only address in its edit screen; back on the list, none is shown. */
    @Test
    public void theLastAddressDeletedLeavesTheListEmpty() {
        ActivityController<MallAddressManagerActivity> list = addressList();
        clickText(list.get().getWindow().getDecorView(), "编辑");
        MallEditAddressActivity edit = AppDriver.next(list.get(), MallEditAddressActivity.class);
        click(edit.deleteBtn);
        AppDriver.waitFor("the deletion", edit::isFinishing);
        list.pause().resume();
        // Child 0 of the switcher is the one shown when the list is empty.
        AppDriver.waitFor("the empty list", () -> list.get().mViewSwitcher.getDisplayedChild() == 0);
    }

    /**
     * 小明 claims 小红甜品店's free gift coupon; 卡券红包 then lists it. The store gives
     * each user one, so his second claim is refused.
     */
    @Test
    public void aGiftCouponIsClaimedOnceAndListedInMyCoupons() {
        click(home.mallHomeButton);
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("5人付款"));
        click(find(home.getSupportFragmentManager(), MallFragment.class).getView().findViewById(R.id.liveLayout));
        HomeCouponActivity gifts = AppDriver.next(home, HomeCouponActivity.class);
        AppDriver.waitFor("the gift coupons", () -> shown(gifts).contains("价值25.0元"));
        // The claim button is taken from the row of the coupon worth 25.0.
        click(inRow(gifts.getWindow().getDecorView(), "价值25.0元", R.id.buyBtn));
        AppDriver.waitForToast("领取成功");
        click(inRow(gifts.getWindow().getDecorView(), "价值25.0元", R.id.buyBtn));
        // A second claim by the same user is refused with a toast.
        AppDriver.waitForToast("您已领取过该礼品券");
        // Only the first claim takes one from the quantity, leaving 19.
        assertEquals(19, backend.getStore().get("coupons", "cp2").get("quantity").getAsInt());
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("卡券红包"));
        clickText(home.getWindow().getDecorView(), "卡券红包");
        CardManagerActivity cards = AppDriver.next(home, CardManagerActivity.class);
        AppDriver.waitFor("the coupons", () -> shown(cards).contains("小红甜品店满50减10代金券"));
        cards.tabLayout.getTabAt(1).select();
        AppDriver.waitFor("the claimed gift coupon", () -> shown(cards).contains("价值25.0元"));
    }

    /** CouponCashFragment showing coupon, added to host's screen with the argument it reads. */
    private static CouponCashFragment couponPage(CardManagerActivity host, CouponCashBean coupon) {
        CouponCashFragment page = new CouponCashFragment();
        Bundle arguments = new Bundle();
        // The key must be the one the fragment reads its coupon from.
        arguments.putParcelable("couponCashBean", coupon);
        page.setArguments(arguments);
        // commitNow adds the page at once, over the screen's content, so its views exist when it
        // is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    /**
     * 小明's bought coupon shows its rules and dates as 卡券红包 lists it, and the same
     * when it is given without its store and looked up. Nothing in the app opens
     * CouponCashFragment, so it is added to 卡券红包's screen with its argument.
     */
    @Test
    public void myCouponShowsItsRulesWithOrWithoutItsStore() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("卡券红包"));
        clickText(home.getWindow().getDecorView(), "卡券红包");
        CardManagerActivity cards = AppDriver.next(home, CardManagerActivity.class);
        AppDriver.waitFor("the coupons", () -> shown(cards).contains("小红甜品店满50减10代金券"));
        // The first coupon the list's adapter holds, with all its fields filled from the list
        // request.
        CouponCashBean listed = find(cards.getSupportFragmentManager(), CardCouponListFragment.class).mallProductItemAdapter.getItem(0);
        String rules = couponPage(cards, listed).description.getText().toString();
        // The rules text starts with the per-use limit, holds the validity dates and ends with the
        // threshold.
        assertTrue(rules, rules.startsWith("单次可用1张") && rules.contains("有效期：2025.12.01-2035.12.31") && rules.endsWith("：满50元可用"));
        // The bare bean carries only the id, so the page must look the coupon up before it can
        // show it.
        CouponCashBean bare = new CouponCashBean();
        bare.setId(listed.getId());
        CouponCashFragment looked = couponPage(cards, bare);
        AppDriver.waitFor("the coupon looked up", () -> "小红甜品店".equals(looked.title.getText().toString()));
        // The looked-up page must give the same rules text as the listed one.
        assertEquals(rules, looked.description.getText().toString());
    }

    private static JsonObject newest(List<JsonObject> records) {
        // The newest record is the last in the list; an empty list throws instead of returning
        // null.
        return records.get(records.size() - 1);
    }
}
