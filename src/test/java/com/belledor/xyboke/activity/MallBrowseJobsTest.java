/*
 * Drives the app's mall screens under Robolectric against an in-process backend, each test signed
 * in as user 10001 and starting on the home activity's mall tab. setUp logs in, starts the home
 * activity, switches to the mall tab, waits for its recommendations and a payment count to show,
 * and then keeps the MallFragment it finds so tests can reach its views. Each test clicks through
 * screens with the AppDriver helpers and takes each started activity with next. It then checks
 * both what the screen shows and what the backend's store recorded. Waits and awaitNoRequests
 * order the steps so assertions run only after the app's requests have answered.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.clickText;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.CollectProductFragment;
import com.belledor.xyboke.fragment.MallFragment;
import com.belledor.xyboke.fragment.ProductMainFragment;
import com.belledor.xyboke.im.ConversationActivity;
import com.belledor.xyboke.view.ProductSelectWindow;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The buyer's mall jobs, each from the mall tab of the home screen MallHomeActivity as
 * the seeded user 小明 (10001): the mall home and its entries, browsing a category, searching,
 * the flash sale, a product and its store (collecting, the cart, contacting the seller) and
 * his collections.
 */
@RunWith(RobolectricTestRunner.class)
public class MallBrowseJobsTest {

    /**
     * Returned by loggedIn; tests read its store to check the records the app wrote, such as
     * payments, orders, searches, carts and collects.
     */
    private BackendServer backend;
    private MallHomeActivity home;
    private MallFragment mall;

    @Before
    public void setUp() throws Exception {
        // loggedIn runs before start so that the home activity opens already signed in as 10001.
        backend = AppDriver.loggedIn("10001");
        home = AppDriver.start(MallHomeActivity.class);
        click(home.mallHomeButton);
        // Both texts must show before setUp looks for the fragment, so the mall tab has loaded its
        // data by the time a test touches it.
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("猜你喜欢") && shown(home).contains("5人付款"));
        // Only the manager's top-level fragments are searched, and the last MallFragment among
        // them wins; if none is found, mall stays null and every test fails on its first use.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallFragment) {
                mall = (MallFragment) fragment;
            }
        }
    }

    @Test
    public void theMallHomeOpensItsEntries() {
        assertEquals(View.VISIBLE, mall.bannerGuideBackground.getVisibility());
        click(mall.search);
        // next only checks and builds the activity that home started; later clicks still go to the
        // mall fragment's own views on home.
        next(home, MallSearchActivity.class);
        // 小明 has a reviewed store, so the menu offers his store's QR code too.
        AppDriver.waitFor("小明's store", () -> mall.userIsStore);
        // The menu opens only after the store flag is set, because the QR entry's visibility is
        // asserted right after.
        click(mall.getView().findViewById(R.id.messageImage));
        assertEquals(View.VISIBLE, mall.homeMenu.mMenuView.findViewById(R.id.home_menu_qr_code).getVisibility());
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_message));
        next(home, MallMessageManagerActivity.class);
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_scan));
        next(home, ScannerActivity.class);
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_qr_code));
        next(home, CreateQRCodeActivity.class);
        click(mall.getView().findViewById(R.id.cheapLayout));
        // The coupon entry is checked by the extra on the started intent rather than by opening
        // its screen.
        assertEquals("COUPON", shadowOf(home).getNextStartedActivity().getStringExtra("couponType"));
    }

    @Test
    public void browseCategoriesAndBuyAtOnce() {
        clickText(mall.gridViewpager, "美食");
        MallCateringCategoryProductActivity food = next(home, MallCateringCategoryProductActivity.class);
        AppDriver.waitFor("the restaurants", () -> shown(food).contains("小红甜品店"));
        // Sorting by price lists the stores again, each once.
        click(food.findViewById(R.id.priceText));
        // Waiting for the re-sorted list to finish loading keeps the count below from reading the
        // old list or an empty one.
        AppDriver.awaitNoRequests();
        // A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of occurrences even when the name ends the text; for "a X b X" that gives 3
        // pieces, so 2.
        assertEquals(1, shown(food).split("小红甜品店", -1).length - 1);
        assertFalse(shown(food).contains("校园数码"));
        clickText(mall.gridViewpager, "休闲娱乐");
        MallRecreationCategoryProductActivity fun = next(home, MallRecreationCategoryProductActivity.class);
        // The negative check proves that the list was loaded for this category and is not still
        // showing the food stores.
        AppDriver.waitFor("the places to go", () -> shown(fun).contains("星光KTV") && !shown(fun).contains("小红甜品店"));
        clickText(mall.gridViewpager, "美妆个护");
        MallCategoryProductActivity care = next(home, MallCategoryProductActivity.class);
        AppDriver.waitFor("the care goods and kinds", () -> shown(care).contains("玫瑰润唇膏") && !shown(care).contains("静音无线鼠标")
                && shown(care).contains("唇部护理"));
        clickText(mall.gridViewpager, "数码");
        MallCommonCategoryProductActivity digital = next(home, MallCommonCategoryProductActivity.class);
        AppDriver.waitFor("the digital goods", () -> shown(digital).contains("静音无线鼠标"));
        assertFalse(shown(digital).contains("抹茶千层蛋糕切块"));
        // The first row's own buy button buys that product at once, without going through the
        // cart.
        click(digital.contentContainer.getChildAt(0).findViewById(R.id.buyButton));
        MallOrderPayActivity order = next(digital, MallOrderPayActivity.class);
        assertEquals("静音无线鼠标", order.mallOrderListBean.getProducts().get(0).getTitle());
        // The order goes from 校园数码 in Beijing to 小明's address in Shanghai; Alipay cannot pay here.
        assertEquals("￥12.0", order.feeAmountValues.getText().toString());
        click(order.payButton);
        click(order.payDialog.submitBtn);
        // The payment SDK cannot complete here, so the app shows a failure toast after the backend
        // has recorded the bill.
        AppDriver.waitForToast("支付失败");
        JsonObject bill = backend.getStore().list("payments").get(0);
        // The shown total must match the first payment's amount with "￥" in front; an amount of
        // 51.0 would need "￥51.0".
        assertEquals("￥" + bill.get("amount").getAsDouble(), order.totalAmountValues.getText().toString());
        List<JsonObject> orders = backend.getStore().list("orders");
        // The newest order is the last one listed, and it stays unpaid because the payment failed.
        assertEquals("UNPAYED", orders.get(orders.size() - 1).get("paymentStatus").getAsString());
    }

    @Test
    public void searchGoodsByAKeyButNotByAnEmptyOne() {
        click(mall.search);
        MallSearchActivity search = next(home, MallSearchActivity.class);
        // The hot keys must sit next to each other, in this order, in the joined text; the history
        // must hold an earlier key.
        AppDriver.waitFor("hot and recent keys", () -> AppDriver.texts(search.hotSearchLayout).contains("蛋糕 | 鼠标")
                && AppDriver.texts(search.historyLayout).contains("抹茶"));
        // An empty key searches nothing.
        click(search.cancelText);
        assertEquals(View.GONE, search.productListLayout.getVisibility());
        // Setting the text sends the suggestion request; the next click on cancelText then
        // searches for the typed key.
        search.mSearchView.setText("蛋糕");
        AppDriver.waitFor("the suggestions", () -> AppDriver.texts(search.recommendRecycler).contains("抹茶千层蛋糕切块"));
        click(search.cancelText);
        AppDriver.waitFor("the results", () -> AppDriver.texts(search.contentContainer).contains("新鲜草莓奶油蛋糕 6寸"));
        assertTrue(AppDriver.texts(search.contentContainer).contains("抹茶千层蛋糕切块"));
        assertFalse(AppDriver.texts(search.contentContainer).contains("静音无线鼠标"));
        // The last recorded search must carry both the user and the key, which shows that the
        // request went out as 10001.
        JsonObject last = backend.getStore().list("searches").get(backend.getStore().list("searches").size() - 1);
        assertEquals("10001", last.get("userId").getAsString());
        assertEquals("蛋糕", last.get("keyword").getAsString());
    }

    @Test
    public void aProductAndItsStoreCollectedPutInTheCartAndTheSellerContacted() {
        clickText(mall.guessRecyclerView, "新鲜草莓奶油蛋糕 6寸");
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        // The fragment and its name view only exist once the detail has loaded, so each is
        // null-checked before the name is compared.
        AppDriver.waitFor("the product", () -> detail.shopMainFragment != null && detail.shopMainFragment.productName != null
                && "新鲜草莓奶油蛋糕 6寸".equals(detail.shopMainFragment.productName.getText().toString()));
        ProductMainFragment main = detail.shopMainFragment;
        assertEquals("小红甜品店", main.shopName.getText().toString());
        // The collect status answers with no change on screen when not collected.
        AppDriver.awaitNoRequests();
        click(detail.collectImage);
        // collectStatus flips only after the backend answers; the success toast follows.
        AppDriver.waitFor("the collect", () -> detail.collectStatus);
        AppDriver.waitForToast(detail.getString(R.string.collect_success));
        click(detail.addCarImage);
        AppDriver.waitForToast(detail.getString(R.string.add_to_car));
        // The add goes into the existing line cart1 rather than a new line, so the count is read
        // from that record.
        assertEquals(3, backend.getStore().get("carts", "cart1").get("number").getAsInt());
        // A cleared amount in the amount window keeps the count it had.
        click(main.amountLayout);
        // settle lets the amount window open, so main.fragment is set before it is used.
        AppDriver.settle();
        ProductSelectWindow window = main.fragment;
        window.amountEdit.setText("");
        click(window.getView().findViewById(R.id.addCarImage));
        // One more add with the cleared amount takes cart1 from 3 to 4, which shows the window
        // kept its previous count of one.
        AppDriver.waitFor("the second add", () -> backend.getStore().get("carts", "cart1").get("number").getAsInt() == 4);
        // The delivery region, picked province, city and district in turn.
        click(main.areaLayout);
        // Each level is picked in order, and the area text joins all three without separators.
        AppDriver.pickRegion(main.selectDistrictView, "上海市", "上海市", "黄浦区");
        assertEquals("上海市上海市黄浦区", main.areaValues.getText().toString());
        // The chat opens with the store's owner 小红.
        click(detail.serviceImage);
        ConversationActivity chat = next(detail, ConversationActivity.class);
        // The chat's target is user 10002, the store's owner, not the buyer.
        assertEquals("10002", chat.targetId);
        click(main.shopLayout);
        MallDetailActivity store = next(detail, MallDetailActivity.class);
        AppDriver.waitFor("the store and its goods", () -> shown(store).contains("小红甜品店") && shown(store).contains("抹茶千层蛋糕切块"));
        // The store page lists only its own goods, so a product from another store must be absent.
        assertFalse(shown(store).contains("静音无线鼠标"));
    }

    @Test
    public void theFlashSaleSellsAnItemThroughToTheOrderScreen() {
        click(mall.moreDataText);
        MallSecKillActivity sale = next(home, MallSecKillActivity.class);
        // The wait needs both the slot title and an item of the default slot, so the slot list and
        // its items have both loaded.
        AppDriver.waitFor("the slots", () -> shown(sale).contains("18:00") && shown(sale).contains("抹茶千层蛋糕切块"));
        clickText(sale.titleRecycler, "18:00");
        // Picking the slot reloads the items: the evening item shows up and the default slot's
        // item is gone.
        AppDriver.waitFor("the evening slot", () -> shown(sale).contains("静音无线鼠标") && !shown(sale).contains("抹茶千层蛋糕切块"));
        clickText(sale.contentRecyclerView, "静音无线鼠标");
        ProductDetailActivity detail = next(sale, ProductDetailActivity.class);
        AppDriver.waitFor("the flash-sale item", () -> detail.goods != null);
        // The detail carries the flash-sale price and the activity id k3 instead of the product's
        // normal data.
        assertEquals(39.9, detail.goods.getPrice(), 0.001);
        assertEquals("k3", detail.goods.getActivityId());
        click(detail.buyImage);
        MallOrderPayActivity order = next(detail, MallOrderPayActivity.class);
        assertEquals("静音无线鼠标", order.mallOrderListBean.getProducts().get(0).getTitle());
        assertEquals("校园数码", order.mallOrderListBean.getStore().getName());
    }

    @Test
    public void aCollectedProductShowsInMyCollectionsUntilDeleted() {
        clickText(mall.guessRecyclerView, "抹茶千层蛋糕切块");
        ProductDetailActivity detail = next(home, ProductDetailActivity.class);
        AppDriver.waitFor("the product", () -> detail.goods != null);
        // The collect status answers with no change on screen when not collected.
        AppDriver.awaitNoRequests();
        click(detail.collectImage);
        AppDriver.waitFor("the collect", () -> detail.collectStatus);

        // The Mine tab belongs to the same home activity, so no new activity is started here.
        click(home.mallMineButton);
        AppDriver.waitFor("the Mine tab", () -> shown(home).contains("我的收藏"));
        clickText(home.findViewById(R.id.itemRecycler2), "我的收藏");
        MallMyCollectActivity collections = next(home, MallMyCollectActivity.class);
        AppDriver.waitFor("the collected goods", () -> shown(collections).contains("抹茶千层蛋糕切块"));
        assertTrue(shown(collections).contains("1人收藏"));
        CollectProductFragment goods = null;
        // The last CollectProductFragment found is kept; if there is none, goods stays null and
        // the first click below throws.
        for (Fragment fragment : collections.getSupportFragmentManager().getFragments()) {
            goods = fragment instanceof CollectProductFragment ? (CollectProductFragment) fragment : goods;
        }
        // The order matters: rightText comes first, then select-all, then delete, which together
        // remove every collected product shown.
        click(goods.rightText);
        click(goods.totalCheckBox);
        click(goods.tvDelete);
        AppDriver.waitForToast(collections.getString(R.string.delete_success));
        AppDriver.waitFor("an empty list", () -> !shown(collections).contains("抹茶千层蛋糕切块"));
        // The delete removes only the collect made in this test; one other record stays in the
        // store.
        assertEquals(1, backend.getStore().list("collects").size());
    }
}
