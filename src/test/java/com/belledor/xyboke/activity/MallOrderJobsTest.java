package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.CommonUtils;

import backend.BackendServer;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.SelectDistrictView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The buyer's order jobs (issue 16), each from the home screen MallHomeActivity as the seeded
 * user 小明 (10001): his delivery addresses, the cart, confirming and paying an order (the
 * payment SDKs cannot pay here, so orders stay unpaid), his orders and after-sale, store coupons
 * and paying a store by scan.
 */
@RunWith(RobolectricTestRunner.class)
public class MallOrderJobsTest {

    private BackendServer backend;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        AppDriver.grantPermissions();
        String token = backend.getStore().login("10001");
        CommonUtils.writeUserInfo(RuntimeEnvironment.getApplication(), "10001", token, "XM1001", true, "private.txt");
        home = AppDriver.start(MallHomeActivity.class);
    }

    private static String shown(Activity screen) {
        return AppDriver.texts(screen.getWindow().getDecorView());
    }

    /** Clicks the view showing text under root, or the nearest parent of it that takes clicks. */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text + " in " + AppDriver.texts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Like AppDriver.next, but keeps the screen's controller so a test can bring it back to the front. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        AppDriver.waitFor(expected.getSimpleName() + " to be started",
                () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
        AppDriver.print(controller.get());
        return controller;
    }

    /** Picks province, city and district in turn in a region picker and confirms. */
    private static void pickRegion(SelectDistrictView picker, String province, String city, String district) {
        AppDriver.waitFor("the provinces", () -> picker.recyclerView != null && AppDriver.texts(picker.recyclerView).contains(province));
        clickText(picker.recyclerView, province);
        AppDriver.waitFor("the cities", () -> picker.cityList != null && AppDriver.texts(picker.recyclerView).contains(city));
        clickText(picker.recyclerView, city);
        AppDriver.waitFor("the districts", () -> AppDriver.texts(picker.recyclerView).contains(district));
        clickText(picker.recyclerView, district);
        click(picker.confirmText);
    }

    /** Job 39: 小明 adds his first address (not before he gives a phone); it shows as his default. */
    @Test
    public void anAddressIsAddedButNotWithoutAPhone() {
        click(home.mallMineButton);
        AppDriver.waitFor("the mine tab", () -> shown(home).contains("收货地址"));
        clickText(home.getWindow().getDecorView(), "收货地址");
        ActivityController<MallAddressManagerActivity> list = open(home, MallAddressManagerActivity.class);
        AppDriver.settle();
        click(list.get().addText);
        MallEditAddressActivity edit = AppDriver.next(list.get(), MallEditAddressActivity.class);
        assertEquals(edit.getString(R.string.add_address), edit.title.getText().toString());
        edit.nameEditText.setText("小明");
        edit.streetSceneEditText.setText("学院路2号");
        click(edit.rightText);
        assertEquals(edit.getString(R.string.phone_number_not_null), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.getStore().list("addresses").isEmpty());
        edit.phoneEditText.setText("13800000001");
        click(edit.provinceEditText);
        pickRegion(edit.selectDistrictView, "北京市", "北京市", "海淀区");
        click(edit.rightText);
        AppDriver.waitFor("the save", edit::isFinishing);
        assertEquals(edit.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        list.pause().resume();
        AppDriver.waitFor("the address", () -> shown(list.get()).contains("13800000001"));
        assertTrue(shown(list.get()).contains("小明 | 13800000001 | 默认学院路2号 | 编辑"));
        JsonObject saved = backend.getStore().list("addresses").get(0);
        assertEquals("海淀区", saved.get("district").getAsString());
        assertEquals("DEFAULT", saved.get("type").getAsString());
    }
}
