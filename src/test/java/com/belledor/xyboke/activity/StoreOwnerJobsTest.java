/*
 * Robolectric tests that play a store owner through the app's real screens against an in-process
 * BackendServer, checking both what the screens show and what the backend's store then holds. Each
 * test starts from mine, myStore or mallTab, which log a user in by writing the user file and then
 * launch MallHomeActivity into the shared home field. Later screens are taken with next from the
 * screen that opened them. A finished screen's result does not reach its caller by itself under
 * Robolectric, so each result is replayed with shadowOf(caller).receiveResult using the callee's
 * own intent, result code and result intent. Picture pickers are answered by pickPicture, which
 * writes a real PNG and returns it under the "ResultPickImage" extra.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.clickEntry;
import static com.belledor.xyboke.AppDriver.clickText;
import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.find;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import backend.BackendServer;
import backend.Json;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.fragment.MallFragment;
import com.belledor.xyboke.fragment.SeckillProductFragment;
import com.belledor.xyboke.view.SelectHolidayView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.vincent.filepicker.filter.entity.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

import me.dm7.barcodescanner.zbar.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The store owner's jobs, from the home screen MallHomeActivity: a new user opens and
 * certifies a store from the mine tab; the seeded user 小红 (10002) runs her store 小红甜品店 from
 * the mine tab (its manager and discount, goods, flash sales, coupons, orders and income) and
 * from the mall tab's menu (its payment code, consuming a customer's coupon).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOwnerJobsTest {

    /**
     * Taken fresh for each test in setUp; the assertions read its store directly to see what the
     * screens sent.
     */
    private BackendServer backend;
    /**
     * The running home screen, replaced on each call to mine, so a test that calls mine twice
     * works against the second one.
     */
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // Granted before any screen starts, so no permission prompt stands between a click and the
        // screen it should open.
        AppDriver.grantPermissions();
    }

    /** Logs uid in, opens the mine tab and waits for its nick. */
    private void mine(String uid, String inviteCode, String nick) {
        // The backend issues a token for uid; it is written into the user file together with the
        // invite code before home starts, because home reads the login state when it starts.
        String token = backend.getStore().login(uid);
        CommonUtils.writeUserInfo(RuntimeEnvironment.getApplication(), uid, token, inviteCode, true, "private.txt");
        home = AppDriver.start(MallHomeActivity.class);
        // The mine tab holds the 我的店铺 entry that the store tests click next.
        click(home.mallMineButton);
        // The wait requires both the nick and the 我的店铺 entry, so clickEntry on itemRecycler2 finds
        // a row to click.
        AppDriver.waitFor("the mine tab", () -> shown(home).contains(nick) && shown(home).contains("我的店铺"));
    }

    /** 小红's store screen, once her store has loaded. */
    private MyMallActivity myStore() {
        mine("10002", "XH1002", "小红");
        // Lets pending replies and layout finish, so the entry row is laid out before clickEntry
        // searches for it.
        AppDriver.settle();
        clickEntry(home.findViewById(R.id.itemRecycler2), "我的店铺");
        MyMallActivity store = next(home, MyMallActivity.class);
        // storeBean is filled only when the store reply arrives; every caller reads store views
        // and fields after this point.
        AppDriver.waitFor("the store", () -> store.storeBean != null);
        return store;
    }

    /** Gives the screen's open picker request one picture from the phone. */
    private static void pickPicture(Activity screen, String name) throws IOException {
        // The picker's own intent is taken back so that receiveResult answers that exact request
        // and the screen recognises its request code.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 20 by 20 ARGB bitmap compressed to PNG at quality 100 gives the screen a readable
            // image file to upload.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageFile picked = new ImageFile();
        // The path is written out as a literal device path; the screen reads the picture through
        // this path from the returned ImageFile.
        picked.setPath("/storage/emulated/0/" + name);
        ArrayList<ImageFile> result = new ArrayList<>();
        result.add(picked);
        // RESULT_OK together with a one-element ImageFile list under "ResultPickImage" is the
        // shape of reply the picker screens expect.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", result));
    }

    /** Opens the text editor row asks for, types value and hands the result back. */
    private static void edit(Activity screen, int row, String value) {
        // The row opens MallEditActivity, which next then returns.
        click(screen.findViewById(row));
        MallEditActivity editor = next(screen, MallEditActivity.class);
        editor.editText.setText(value);
        // Saving sets the editor's result code and result intent, which the next line replays into
        // the calling screen.
        click(editor.findViewById(R.id.saveText));
        shadowOf(screen).receiveResult(editor.getIntent(), shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void theStoreManagerNeedsAnAvatarAndTheDiscountIsSet() throws IOException {
        // Runs as the seeded user 10002, whose store is s1 in the backend.
        MyMallActivity store = myStore();
        click(store.mallManagerLayout);
        MallManagerInformationActivity manager = next(store, MallManagerInformationActivity.class);
        edit(manager, R.id.nickNameLayout, "红店长");
        edit(manager, R.id.weChatLayout, "xh_cake");
        edit(manager, R.id.phoneLayout, "13800000002");
        // Saving before any avatar is picked must be refused, with the toast awaited on the next
        // line.
        click(manager.findViewById(R.id.saveText));
        AppDriver.waitForToast("请上传店长头像");
        click(manager.logoLayout);
        pickPicture(manager, "manager.png");
        // The logo row's label changes to 已上传 once the picked picture has been taken.
        assertEquals("已上传", manager.logoImage.getText().toString());
        click(manager.findViewById(R.id.saveText));
        AppDriver.waitForToast("保存成功");
        // The manager fields are saved under store s1's manager object; nickName and wechat must
        // match what was typed through the editors.
        JsonObject saved = backend.getStore().get("stores", "s1").getAsJsonObject("manager");
        assertEquals("红店长", saved.get("nickName").getAsString());
        assertEquals("xh_cake", saved.get("wechat").getAsString());
        // The avatar URL must point under the backend's files/ path, which shows that the picture
        // went through the upload.
        assertTrue(saved.get("avatarUrl").getAsString().startsWith(backend.getBaseUrl() + "files/"));

        click(store.findViewById(R.id.discountSettingLayout));
        DiscountSettingActivity discount = next(store, DiscountSettingActivity.class);
        // The discount screen opens with the store's current value, 9.5, before it is changed to
        // 8.8.
        assertEquals("9.5", discount.payCodeEdit.getText().toString());
        discount.payCodeEdit.setText("8.8");
        click(discount.saveText);
        // The screen finishes only after the save, so waiting for isFinishing means the backend
        // already holds the new discount.
        AppDriver.waitFor("the saved discount", discount::isFinishing);
        assertEquals("8.8", backend.getStore().get("stores", "s1").get("discount").getAsString());
    }

    @Test
    public void anAddedProductShowsInTheStoreAndTheMall() throws IOException {
        MyMallActivity store = myStore();
        click(store.findViewById(R.id.productManagerLayout));
        MallProductManagerActivity manager = next(store, MallProductManagerActivity.class);
        // The trade total 207.0 and the seeded goods must both be shown before the add flow
        // begins.
        AppDriver.waitFor("the trade and the goods", () -> "207.0".equals(manager.tradeMoney.getText().toString())
                && shown(manager).contains("抹茶千层蛋糕切块"));
        assertEquals("2", manager.tradeCustomers.getText().toString());
        click(manager.addProductBtn);
        MallProductAddActivity add = next(manager, MallProductAddActivity.class);
        click(add.detailLayout);
        MallAddProductDetailImageActivity detail = next(add, MallAddProductDetailImageActivity.class);
        click(detail.addLayout);
        pickPicture(detail, "detail.png");
        click(detail.affirmText);
        // The detail-image screen's result is replayed into the add screen, so the add form keeps
        // the detail picture.
        shadowOf(add).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        click(add.addImageLayout);
        pickPicture(add, "cover.png");
        add.title.setText("芒果慕斯");
        add.priceEdit.setText("28");
        add.marketPriceEdit.setText("35");
        add.costPriceEdit.setText("12");
        add.briefEditText.setText("新鲜芒果");
        // The first submit leaves the amount empty, so it must be refused with the
        // product_amount_not_null message.
        click(add.submitBtn);
        AppDriver.waitForToast(add.getString(R.string.product_amount_not_null));
        add.amountEdit.setText("30");
        click(add.submitBtn);
        AppDriver.waitFor("the saved product", add::isFinishing);
        // The newest goods entry is the last one in the list; it holds exactly one gallery
        // picture.
        JsonObject saved = backend.getStore().list("goods").get(backend.getStore().list("goods").size() - 1);
        assertEquals(1, saved.getAsJsonArray("galleries").size());
        // The product manager is opened again so the new product comes from a fresh list reply.
        click(store.findViewById(R.id.productManagerLayout));
        MallProductManagerActivity again = next(store, MallProductManagerActivity.class);
        AppDriver.waitFor("the new product", () -> shown(again).contains("芒果慕斯"));
        assertTrue(shown(again).contains("库存：30"));
        // clickItem climbs from the title text to its list row, because the row rather than the
        // text takes the click.
        clickItem(find(again.getWindow().getDecorView(), "芒果慕斯"));
        ProductDetailActivity product = next(again, ProductDetailActivity.class);
        // The wait holds until the product fragment exists and its name view shows the new
        // product.
        AppDriver.waitFor("the product in the mall", () -> product.shopMainFragment != null && product.shopMainFragment.productName != null
                && "芒果慕斯".equals(product.shopMainFragment.productName.getText().toString()));
    }

    @Test
    public void aNewUserOpensAnOnlineStoreAndCertifiesIt() throws IOException {
        // A fresh user with no store, so 我的店铺 leads to AuthActivity rather than to a store screen.
        String uid = backend.getStore().createUser("13800000004").get("uid").getAsString();
        mine(uid, "IV" + uid, "用户0004");
        AppDriver.settle();
        clickEntry(home.findViewById(R.id.itemRecycler2), "我的店铺");
        AuthActivity auth = next(home, AuthActivity.class);
        click(auth.createBtn);
        MallManagerActivity manager = next(auth, MallManagerActivity.class);
        click(manager.createNetMallLayout);
        CreateNetMallActivity create = next(manager, CreateNetMallActivity.class);
        click(create.logoLayout);
        pickPicture(create, "logo.png");
        edit(create, R.id.nameLayout, "文具小铺");
        edit(create, R.id.phoneLayout, "13800000004");
        // The categories are loaded before the picker is opened, so the dialog has options to
        // confirm.
        AppDriver.waitFor("the categories", () -> !create.categoryBeanList.isEmpty());
        click(create.categoriesLayout);
        // OK accepts the picker's preselected entry without scrolling; the next line expects that
        // entry to be 美食.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), create.getString(R.string.ok));
        assertEquals("美食", create.categoriesName.getText().toString());
        click(create.addressLayout);
        // The region is picked as province, city and district; the address view joins them with
        // dashes.
        AppDriver.pickRegion(create.selectDistrictView, "北京市", "北京市", "海淀区");
        assertEquals("北京市-北京市-海淀区", create.address.getText().toString());
        click(create.findViewById(R.id.submitBtn));
        AppDriver.waitForToast(create.getString(R.string.submit_success));
        JsonObject opened = null;
        // The loop keeps the last store whose userId is the new uid; if none matches, opened stays
        // null and the next line throws.
        for (JsonObject s : backend.getStore().list("stores")) {
            opened = uid.equals(s.get("userId").getAsString()) ? s : opened;
        }
        assertEquals("文具小铺", opened.get("name").getAsString());
        // A newly submitted store waits with reviewStatus PROCESSING.
        assertEquals("PROCESSING", opened.get("reviewStatus").getAsString());

        // Back on the mine tab the store opens for editing and certifying.
        mine(uid, "IV" + uid, "用户0004");
        AppDriver.settle();
        clickEntry(home.findViewById(R.id.itemRecycler2), "我的店铺");
        MyMallActivity store = next(home, MyMallActivity.class);
        // The store screen is ready once its name view shows the new store's name.
        AppDriver.waitFor("the store", () -> "文具小铺".equals(store.name.getText().toString()));
        click(store.findViewById(R.id.productManagerLayout));
        // Goods management is refused while the store is still under review.
        AppDriver.waitForToast("店铺尚未通过审核");
        click(store.mallInformation);
        CreateNetMallActivity information = next(store, CreateNetMallActivity.class);
        // Certification is reached from the store information screen, which is the same
        // CreateNetMallActivity used to create the store.
        click(information.authenticationLayout);
        MallQualityCertificationActivity certify = next(information, MallQualityCertificationActivity.class);
        click(certify.addImageLayout);
        pickPicture(certify, "licence.png");
        click(certify.frontImageLayout);
        pickPicture(certify, "front.png");
        click(certify.backImageLayout);
        pickPicture(certify, "back.png");
        certify.numberEdit.setText("91310000123456789A");
        certify.licenseEdit.setText("文具小铺");
        certify.registerEdit.setText("李四");
        click(certify.submitBtn);
        AppDriver.waitFor("the certification", certify::isFinishing);
        // Both values are read from the object fetched before certifying; authStatus becomes
        // PROCESSING and the legal person's name is stored under auth.
        assertEquals("PROCESSING", opened.get("authStatus").getAsString());
        assertEquals("李四", opened.getAsJsonObject("auth").get("juridicalName").getAsString());
    }

    @Test
    public void cashAndGiftCouponsAreAddedToTheStore() {
        MyMallActivity store = myStore();
        click(store.findViewById(R.id.couponManagerLayout));
        MallCouponManagerActivity cash = next(store, MallCouponManagerActivity.class);
        // The seeded 10.0元 coupon is shown once the list has loaded.
        AppDriver.waitFor("the store's coupons", () -> shown(cash).contains("10.0元"));
        click(cash.couponButton);
        MallAddCashCouponActivity add = next(cash, MallAddCashCouponActivity.class);
        AppDriver.waitFor("the categories", () -> !add.categoryBeanList.isEmpty());
        click(add.categoryLayout);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.ok));
        // The confirmed category, 美食, is saved as subCategoryId c1, as the last assertion of this
        // block checks.
        assertEquals("美食", add.categoryValues.getText().toString());
        // The rule: usable at weekends.
        click(add.ruleLayout);
        MallSelectDateActivity dates = next(add, MallSelectDateActivity.class);
        // add_Button adds a date rule row; the row at index 1 of the list is the one whose date
        // text is tapped next.
        click(dates.findViewById(R.id.add_Button));
        AppDriver.settle();
        click(dates.contentRecyclerView.getChildAt(1).findViewById(R.id.date_Text));
        SelectHolidayView holidays = dates.selectHolidayView;
        // The day choices fill in asynchronously, so the wait holds until 周末 is among the holiday
        // list's texts.
        AppDriver.waitFor("the days", () -> holidays.recyclerView != null && AppDriver.texts(holidays.recyclerView).contains("周末"));
        clickText(holidays.recyclerView, "周末");
        click(dates.saveText);
        // The date screen's result is replayed into the add screen, which then marks the rule as
        // 已选择.
        shadowOf(add).receiveResult(dates.getIntent(), shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        assertEquals("已选择", add.categories.getText().toString());
        add.faceValues.setText("20");
        add.saleValues.setText("15");
        add.briefEditText.setText("周末到店可用");
        click(add.submitBtn);
        AppDriver.waitFor("the new cash coupon", add::isFinishing);
        click(store.findViewById(R.id.couponManagerLayout));
        MallCouponManagerActivity again = next(store, MallCouponManagerActivity.class);
        AppDriver.waitFor("the new coupon in the list", () -> shown(again).contains("20.0元") && shown(again).contains("15.0元"));
        JsonObject saved = backend.getStore().list("coupons").get(backend.getStore().list("coupons").size() - 1);
        assertEquals("周末", saved.getAsJsonArray("timeLimits").get(0).getAsJsonObject().get("typeName").getAsString());
        // A weekend rule is stored as one time limit named 周末 with an empty list of times.
        assertEquals(0, saved.getAsJsonArray("timeLimits").get(0).getAsJsonObject().getAsJsonArray("times").size());
        assertEquals("c1", saved.get("subCategoryId").getAsString());

        click(store.findViewById(R.id.giftManagerLayout));
        MallCouponManagerActivity gifts = next(store, MallCouponManagerActivity.class);
        // The gift manager is the same MallCouponManagerActivity, told apart by its add button's
        // text.
        assertEquals("添加礼品券", gifts.addCouponBtn.getText().toString());
        click(gifts.couponButton);
        MallAddCashCouponActivity gift = next(gifts, MallAddCashCouponActivity.class);
        gift.faceValues.setText("30");
        gift.briefEditText.setText("到店领取蛋糕一块");
        click(gift.submitBtn);
        // A gift coupon with no quantity is refused; setting numberText to 5 lets the second
        // submit through.
        AppDriver.waitForToast("数量不能为空");
        gift.numberText.setText("5");
        click(gift.submitBtn);
        AppDriver.waitFor("the new gift coupon", gift::isFinishing);
        click(store.findViewById(R.id.giftManagerLayout));
        MallCouponManagerActivity giftList = next(store, MallCouponManagerActivity.class);
        // The gift list must show both the 礼品券 label and the 30.0元 face value.
        AppDriver.waitFor("the gift coupon in the list", () -> shown(giftList).contains("礼品券") && shown(giftList).contains("30.0元"));
    }

    @Test
    public void anOrderIsSentAndTheIncomeWithdrawn() {
        MyMallActivity store = myStore();
        click(store.findViewById(R.id.storeOrderLayout));
        MallMyIncomeManagerActivity orders = next(store, MallMyIncomeManagerActivity.class);
        // Each order count is shown as one text of the count, a newline and the label, so 1\n待发货
        // means one order waiting to be sent.
        AppDriver.waitFor("the order counts and the orders to send", () -> shown(orders).contains("1\n待发货")
                && shown(orders).contains("1\n待付款") && shown(orders).contains("新鲜草莓奶油蛋糕 6寸"));
        // The order time must be shown formatted by CommonUtils.formatDateTime; the whole screen
        // text is the failure message.
        assertTrue(shown(orders), shown(orders).contains(CommonUtils.formatDateTime(1765300000000L)));
        clickItem(find(orders.getWindow().getDecorView(), "新鲜草莓奶油蛋糕 6寸"));
        MallOrderDetailActivity detail = next(orders, MallOrderDetailActivity.class);
        AppDriver.waitFor("the order", () -> "待发货".equals(detail.tvOrderStatus.getText().toString()));
        assertTrue(shown(detail).contains("学院路5号"));
        // The store's income from this order is shown with the ￥ sign and one decimal place.
        assertEquals("￥78.0", detail.productIncomeValues.getText().toString());
        click(detail.submitBtn);
        MallAddExpressActivity express = next(detail, MallAddExpressActivity.class);
        click(express.findViewById(R.id.submitBtn));
        // Submitting with no waybill number is refused before any express company is chosen.
        AppDriver.waitForToast("物流单号不能为空");
        express.deliverNo.setText("SF2000001");
        click(express.expressCompanyLayout);
        // The company chooser and its list appear asynchronously, so each link in the chain is
        // null-checked before its texts are read.
        AppDriver.waitFor("the express companies", () -> express.selectExpressCompanyView != null
                && express.selectExpressCompanyView.recyclerView != null
                && AppDriver.texts(express.selectExpressCompanyView.recyclerView).contains("顺丰速运"));
        clickText(express.selectExpressCompanyView.recyclerView, "顺丰速运");
        assertEquals("顺丰速运", express.expressCompanyEdit.getText().toString());
        click(express.findViewById(R.id.submitBtn));
        AppDriver.waitFor("the sending", express::isFinishing);
        // o3 is the order just sent; it is marked SHIPPED and keeps the waybill number under
        // express.
        JsonObject sent = backend.getStore().get("orders", "o3");
        assertEquals("SHIPPED", sent.get("shippingStatus").getAsString());
        assertEquals("SF2000001", sent.getAsJsonObject("express").get("number").getAsString());

        // The income tab belongs to the same screen, so totalValues is looked up on orders after
        // the switch.
        click(orders.incomeBtn);
        TextView total = orders.findViewById(R.id.totalValues);
        // total is null-checked because the view is looked up once, right after the tab is
        // clicked.
        AppDriver.waitFor("the income", () -> total != null && "93.0".equals(total.getText().toString()));
        click(orders.findViewById(R.id.withdrawBtn));
        // A withdrawal sets the total to 0.0; a second one finds nothing left and shows 没有可提现的收入.
        AppDriver.waitFor("the withdrawal", () -> "0.0".equals(total.getText().toString()));
        AppDriver.waitForToast("提现申请已提交");
        click(orders.findViewById(R.id.withdrawBtn));
        AppDriver.waitForToast("没有可提现的收入");
    }

    @Test
    public void aProductIsPutIntoAndTakenOutOfAFlashSale() {
        MyMallActivity store = myStore();
        click(store.findViewById(R.id.activityManagerLayout));
        MallActivityManagerActivity activities = next(store, MallActivityManagerActivity.class);
        click(activities.findViewById(R.id.secKillLayout));
        MallSelKillManagerActivity seckill = next(activities, MallSelKillManagerActivity.class);
        // The first slot, 00:00, shows its seeded good before anything is added.
        AppDriver.waitFor("the first slot's goods", () -> shown(seckill).contains("00:00") && shown(seckill).contains("抹茶千层蛋糕切块"));
        assertTrue(shown(seckill).contains("添加2025.12.05"));
        click(seckill.findViewById(R.id.submitBtn));
        MallAddSecKillProductActivity add = next(seckill, MallAddSecKillProductActivity.class);
        AppDriver.waitFor("the store's goods", () -> add.goodBeanList != null);
        click(add.productName);
        // OK accepts the dialog's preselected good, which the next line expects to be the 6寸
        // strawberry cake.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.ok));
        assertEquals("新鲜草莓奶油蛋糕 6寸", add.productName.getText().toString());
        click(add.timeText);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), add.getString(R.string.ok));
        assertEquals("早场", add.timeText.getText().toString());
        click(add.submitBtn);
        AppDriver.waitFor("the added flash sale", add::isFinishing);
        AppDriver.waitForToast("上传成功");
        // Slot k1 held one good before the add, so index 1 is the new entry, goods id g1.
        JsonObject added = backend.getStore().get("seckillSlots", "k1").getAsJsonArray("goods").get(1).getAsJsonObject();
        assertEquals("g1", added.get("goodsId").getAsString());
        // The price is compared as a double within 0.001.
        assertEquals(37.05, added.get("price").getAsDouble(), 0.001);

        // The matcha cake leaves the flash sale.
        View matcha = find(seckill.getWindow().getDecorView(), "抹茶千层蛋糕切块");
        while (!(matcha.getParent() instanceof RecyclerView)) {
            matcha = (View) matcha.getParent();
        }
        click(matcha.findViewById(R.id.deleteImage));
        // Deleting asks for confirmation in a dialog; 确定 confirms it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppDriver.waitForToast("删除成功");
        // After the delete, slot k1 keeps only the entry added above.
        assertEquals(1, backend.getStore().get("seckillSlots", "k1").getAsJsonArray("goods").size());

        // The evening slot sells only 校园数码's mouse: 小红 sees none of it.
        seckill.viewPager.setCurrentItem(2);
        SeckillProductFragment evening = (SeckillProductFragment) seckill.mallSelKillViewPagerAdapter.getItem(2);
        // The check waits until the fragment's switcher shows child 1 before the empty adapter is
        // asserted.
        AppDriver.waitFor("the evening slot", () -> evening.mViewSwitcher != null && evening.mViewSwitcher.getDisplayedChild() == 1);
        assertEquals(0, evening.mallSeckillProductItemAdapter.getData().size());
    }

    /** A new user creating a physical store gets the category picker at the first tap, and may mark it closed. */
    @Test
    public void theFirstTapOnTheCategoryOfANewStoreOpensThePicker() {
        String uid = backend.getStore().createUser("13800000005").get("uid").getAsString();
        mine(uid, "IV" + uid, "用户0005");
        AppDriver.settle();
        clickEntry(home.findViewById(R.id.itemRecycler2), "我的店铺");
        AuthActivity auth = next(home, AuthActivity.class);
        click(auth.createBtn);
        MallManagerActivity manager = next(auth, MallManagerActivity.class);
        click(manager.findViewById(R.id.createMallLayout));
        CreateEntityMallActivity create = next(manager, CreateEntityMallActivity.class);
        click(create.typeLayout);
        // categoryOptions is set when the picker has its data; the dialog is confirmed only after
        // that.
        AppDriver.waitFor("the category picker", () -> create.categoryOptions != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), create.getString(R.string.ok));
        assertEquals("美食", create.typeName.getText().toString());
        click(create.close);
        // The close control changes the form's data status to CLOSED without any submit.
        assertEquals("CLOSED", create.data.getStatus());
    }

    /** 小红 edits her physical store: its category goes with the edit. */
    @Test
    public void theStoreEditedKeepsItsCategory() {
        MyMallActivity store = myStore();
        click(store.mallInformation);
        CreateEntityMallActivity edit = next(store, CreateEntityMallActivity.class);
        // The edit form must load the store's saved category before it is submitted.
        AppDriver.waitFor("the category", () -> "美食".equals(edit.typeName.getText().toString()));
        edit.phone.setText("13800000012");
        click(edit.submitBtn);
        AppDriver.waitForToast(edit.getString(R.string.create_success));
        // Only the phone is changed; the saved store s1 must hold the new number.
        assertEquals("13800000012", Json.str(backend.getStore().get("stores", "s1"), "phone"));
    }

    @Test
    public void theStorePaymentCodeHoldsTheStore() throws Exception {
        MallFragment mall = mallTab();
        // messageImage opens the mall tab's home menu, whose items are then found in
        // homeMenu.mMenuView.
        click(mall.getView().findViewById(R.id.messageImage));
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_qr_code));
        CreateQRCodeActivity code = next(home, CreateQRCodeActivity.class);
        // qrBitmap is set once the code has been drawn.
        AppDriver.waitFor("the code", () -> code.qrBitmap != null);
        assertEquals("小红甜品店", code.storeName);
        Bitmap bitmap = code.qrBitmap;
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The bitmap's ARGB pixels are copied row by row into one int array, with the stride equal
        // to the width, for ZXing.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing reads the code through a luminance source and a HybridBinarizer; getText gives
        // back the encoded string.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The payload is the backend's pay-scan URL for store s1 with the store name appended as
        // written, not percent-encoded.
        assertEquals(backend.url("capital/v1/pay/scan?storeId=s1") + "&storeName=小红甜品店", text);
    }

    @Test
    public void aCustomersCouponIsScannedAndUsedOnce() throws Exception {
        MallFragment mall = mallTab();
        click(mall.getView().findViewById(R.id.messageImage));
        click(mall.homeMenu.mMenuView.findViewById(R.id.home_menu_scan));
        ScannerActivity scanner = next(home, ScannerActivity.class);
        // The scanner is fed a decoded result directly, here a coupon payload with its code.
        scanner.handleResult(scan("{\"type\":\"COUPON\",\"code\":\"C2026121401\"}"));
        ScannerResultConfirmCouponActivity confirm = next(scanner, ScannerResultConfirmCouponActivity.class);
        // The confirm screen first looks the coupon up; the name it shows proves the code was
        // resolved.
        AppDriver.waitFor("the coupon", () -> "小红甜品店满50减10代金券".equals(confirm.couponName.getText().toString()));
        click(confirm.submitBtn);
        AppDriver.waitFor("the consuming", confirm::isFinishing);
        AppDriver.waitForToast("提交成功");
        // Consuming the coupon marks user coupon uc3 as USED.
        assertEquals("USED", backend.getStore().get("userCoupons", "uc3").get("status").getAsString());
    }

    /** 小红's mall tab on the home screen. */
    private MallFragment mallTab() {
        mine("10002", "XH1002", "小红");
        click(home.mallHomeButton);
        // 猜你喜欢 appears when the mall tab has loaded its content.
        AppDriver.waitFor("the mall tab", () -> shown(home).contains("猜你喜欢"));
        // The mall tab is found among the fragments attached to home's fragment manager; if there
        // is none, the test fails with an AssertionError.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MallFragment) {
                return (MallFragment) fragment;
            }
        }
        throw new AssertionError("no mall tab");
    }

    /** What the scanner decodes from a code holding text (the stand-in scanner has no camera). */
    private static Result scan(String text) throws Exception {
        Result result = new Result();
        // Result has no setter for its text, so its contents field is reached through reflection
        // and made accessible.
        Field contents = Result.class.getDeclaredField("contents");
        contents.setAccessible(true);
        contents.set(result, text);
        return result;
    }

    /** Clicks the list item that holds view. */
    private static void clickItem(View view) {
        assertNotNull(view);
        // The loop climbs until the parent is the RecyclerView, so view ends up as the whole row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

}
