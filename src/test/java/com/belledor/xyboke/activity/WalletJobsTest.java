/*
 * Drives the wallet screens end to end under Robolectric as user 10001. Each test starts on the
 * mall home with the Mine tab open and reaches its screen by clicking, as a user would. Before
 * asserting on a screen, it waits with AppDriver.waitFor for the expected text or state to appear.
 * The backend handle from setUp lets tests read SMS codes, add a bill, or inspect the stored pay
 * bills and wallet. Amounts are checked both as the screens format them in yuan and as the store
 * keeps them in fen.
 */
package com.belledor.xyboke.activity;

import static com.belledor.xyboke.AppDriver.click;
import static com.belledor.xyboke.AppDriver.next;
import static com.belledor.xyboke.AppDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import backend.BackendServer;
import backend.Json;

import com.belledor.xyboke.AppDriver;
import com.belledor.xyboke.R;
import com.belledor.xyboke.view.ExchangeDialogView;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet jobs as the seeded user 小明 (10001), from the Mine tab's 资金管理 entry:
 * the funds overview and bill details, withdrawing to Alipay (binding the account first) and
 * WeChat, invoices, and recharging the account. His seed wallet holds 350.00 yuan that may be
 * withdrawn and 50.00 under review, with three bills and one issued invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Server handle returned by the login; tests reach its store directly to inject or inspect
     * records.
     */
    private BackendServer backend;
    private MallHomeActivity home;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.loggedIn("10001");
        home = AppDriver.start(MallHomeActivity.class);
        click(home.mallMineButton);
        // The wait guarantees the Mine tab has rendered its 资金管理 entry, which openFunds looks for
        // among laid-out rows.
        AppDriver.waitFor("the Mine tab", () -> shown(home).contains("资金管理"));
    }

    /**
     * Casts without checking, so passing a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Opens 资金管理 from the Mine tab and waits for the amounts. */
    private CapitalManagerActivity openFunds() {
        // Either recycler may hold the entry, and a recycler missing from the layout comes back
        // null and is skipped; only children currently laid out are searched.
        for (int id : new int[]{R.id.itemRecycler, R.id.itemRecycler2}) {
            RecyclerView recycler = home.findViewById(id);
            for (int i = 0; recycler != null && i < recycler.getChildCount(); i++) {
                if (AppDriver.texts(recycler.getChildAt(i)).contains("资金管理")) {
                    click(recycler.getChildAt(i));
                    CapitalManagerActivity funds = next(home, CapitalManagerActivity.class);
                    // An empty total means the amounts have not loaded yet, so the returned screen
                    // always has its three values filled in.
                    AppDriver.waitFor("the funds", () -> !text(funds.totalValues).isEmpty());
                    return funds;
                }
            }
        }
        // Lists the home screen's shown text so a failure tells what was on screen instead.
        throw new AssertionError("no 资金管理 entry in " + shown(home));
    }

    /**
     * Counts occurrences by splitting; the -1 limit keeps trailing empty pieces, so count("a|b|",
     * "|") gives 3 pieces minus 1 = 2 rather than 1.
     */
    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    /** A finger pulling the layout down from its top, as for a refresh. */
    private static void pullDown(View layout) {
        // All four events share down time t, so they form one gesture; event times step by 10 ms
        // while y goes 10, 60, 700, a drag of 690 pixels downward.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 700, 0));
    }

    @Test
    public void fundsOverviewAndBillDetailsWithRefresh() {
        CapitalManagerActivity funds = openFunds();
        // The total is the sum of the other two: 350.00 withdrawable plus 50.00 under review gives
        // 400.00.
        assertEquals("400.00", text(funds.totalValues));
        assertEquals("350.00", text(funds.withdrawValue));
        assertEquals("50.00", text(funds.checkValue));
        click(funds.accountDetailButton);
        AccountDetailActivity bills = next(funds, AccountDetailActivity.class);
        // Three matches of "元 |" correspond to the three seeded bills, so the wait ends once the
        // whole list is shown.
        AppDriver.waitFor("the bills", () -> count(shown(bills), "元 |") == 3);
        String rows = shown(bills);
        // The -50.0元 row must be listed before the 200.0元 row.
        assertTrue(rows, rows.indexOf("-50.0元") < rows.indexOf("200.0元") && rows.contains("转发校园招新文章"));
        // A task income arrives meanwhile; pulling the list down shows it once, above the others.
        backend.getStore().put("walletBills", Json.obj("id", "wb9", "uid", "10001", "type", 2, "typeName", "任务收益",
                "time", "2099-01-01 08:00", "money", 1200, "ext", "分享甜品店优惠"));
        pullDown(bills.smartRefreshLayout);
        // The injected money 1200 shows as 12.0元, so the store keeps bill amounts in fen.
        AppDriver.waitFor("the refreshed bills", () -> shown(bills).startsWith("资金明细 | 分享甜品店优惠 | 2099-01-01 08:00 | 任务收益 | 12.0元"));
        // After the refresh there are four rows; index 3 is the last one, the 支付宝充值 bill, pushed
        // down one place by the new row.
        assertEquals("支付宝充值", bills.billDetailAdapter.getItem(3).getExt());
    }

    @Test
    public void withdrawToAlipayAfterBindingItAndToWeChatButNotAboveTheBalance() {
        CapitalManagerActivity funds = openFunds();
        click(funds.withdrawLayout);
        ExchangeDialogView choice = next(funds, ExchangeDialogView.class);
        assertEquals("提现到支付宝", text(choice.aliPayTextView));
        // No Alipay account is bound yet: binding it needs the code sent to his phone.
        click(choice.findViewById(R.id.aliPay_RelativeLayout));
        AliPaySettingActivity bind = next(choice, AliPaySettingActivity.class);
        // Waits for the bound phone 13800000001, shown masked, before filling the form.
        AppDriver.waitFor("the phone", () -> "138*****001".equals(text(bind.bindMobile)));
        bind.aliPayAccountEditText.setText("xiaoming@example.org");
        bind.aliPayNameEditText.setText("王小明");
        click(bind.verificationCodeText);
        // The code is read from the server's store instead of an SMS, once the click has made the
        // server issue one.
        AppDriver.waitFor("the SMS code", () -> backend.smsCode("13800000001") != null);
        bind.bindPhoneNumberEditText.setText(backend.smsCode("13800000001"));
        click(bind.completedButton);
        AliPayExchangeActivity alipay = next(bind, AliPayExchangeActivity.class);
        // The hint shows the seeded withdrawable 350.00 yuan, so the amount check below is against
        // that figure.
        AppDriver.waitFor("the amount allowed", () -> String.valueOf(alipay.accountWithdrawValues.getHint()).equals("可提现金额350.0元"));
        assertEquals("xiaoming@example.org", text(alipay.aliPayValues));
        // 400 is above 350, so the app refuses with a toast and stays on the screen.
        alipay.accountWithdrawValues.setText("400");
        click(alipay.completedButton);
        AppDriver.waitForToast("提现金额超过可提现余额350.00元");
        // A lone "." is submitted with nothing asserted; the next step only needs the screen still
        // open.
        alipay.accountWithdrawValues.setText(".");
        click(alipay.completedButton);
        alipay.accountWithdrawValues.setText("100");
        click(alipay.completedButton);
        // Finishing the screen marks the accepted 100 withdrawal.
        AppDriver.waitFor("the withdrawal", alipay::isFinishing);
        AppDriver.waitForToast("提现申请成功");

        CapitalManagerActivity after = openFunds();
        click(after.withdrawLayout);
        ExchangeDialogView choice2 = next(after, ExchangeDialogView.class);
        click(choice2.findViewById(R.id.weChat_RelativeLayout));
        WeChatExchangeActivity wechat = next(choice2, WeChatExchangeActivity.class);
        wechat.accountWithdrawValues.setText("50");
        click(wechat.findViewById(R.id.completed_button));
        AppDriver.waitFor("the WeChat withdrawal", wechat::isFinishing);
        CapitalManagerActivity last = openFunds();
        // 350 less 100 to Alipay and 50 to WeChat leaves 200.00 withdrawable. Under review grows
        // from 50 by the same 150 to 200.00, and the total stays 400.00.
        assertEquals("200.00", text(last.withdrawValue));
        assertEquals("200.00", text(last.checkValue));
        assertEquals("400.00", text(last.totalValues));
    }

    @Test
    public void applyForAnInvoiceAndDownloadTheIssuedOne() {
        CapitalManagerActivity funds = openFunds();
        click(funds.invoiceApplyLayout);
        InvoiceManagementActivity invoices = next(funds, InvoiceManagementActivity.class);
        // The seeded invoiceable sum is 100.00; the history already lists the issued invoice.
        AppDriver.waitFor("the invoiceable sum", () -> "100.00".equals(text(invoices.invoiceAmountValues)));
        assertTrue(shown(invoices), shown(invoices).contains("小明 | 2024-05-02 | 100.0元 | 已开票"));
        click(invoices.applyInvoiceButton);
        ApplyInvoiceActivity apply = next(invoices, ApplyInvoiceActivity.class);
        assertEquals("100.00", text(apply.personInvoiceAmountValues));
        apply.personContactPeopleValues.setText("小明");
        apply.personContactMobileValues.setText("13800000001");
        click(apply.personApplyInvoiceButton);
        AppDriver.waitFor("the application", apply::isFinishing);
        AppDriver.waitForToast("发票申请成功");

        click(funds.invoiceApplyLayout);
        InvoiceManagementActivity after = next(funds, InvoiceManagementActivity.class);
        AppDriver.waitFor("the new application", () -> shown(after).contains("申请中"));
        // The whole 100.00 went into the application, so nothing is left to invoice and the button
        // text says so.
        assertEquals("0.00", text(after.invoiceAmountValues));
        assertEquals("暂无可开票金额", text(after.applyInvoiceButton));
        // The issued invoice (the second row, older) opens its picture, which is saved on the phone.
        click(after.historyApplyInvoiceRecyclerView.getChildAt(1));
        DownloadInvoiceActivity download = next(after, DownloadInvoiceActivity.class);
        // The picture address is the seed's relative "img/..." path made absolute on the test
        // server, which answers any img/ path with a small placeholder PNG.
        assertEquals(backend.url("img/invoice-inv1.png"), download.url);
        click(download.downloadButton);
        // The button changes its text to 打开文件夹 once the file is saved.
        AppDriver.waitFor("the saved invoice", () -> "打开文件夹".equals(text(download.downloadButton)));
        AppDriver.waitForToast("下载成功");
        assertTrue(CommonUtils.imageExists("inv1"));
    }

    @Test
    public void rechargeTheAccountWithAlipayWhichCannotPayHere() {
        // Nothing in the app opens the recharge screen, so it is started as the system would.
        AccountExchangeActivity recharge = AppDriver.start(AccountExchangeActivity.class);
        // Displayed child 1 of the switcher is taken as the loaded pay-mode view.
        AppDriver.waitFor("the pay modes", () -> recharge.mViewSwitcher.getDisplayedChild() == 1);
        // Defaults: 500.0 yuan with Alipay chosen, WeChat offered and UnionPay hidden.
        assertEquals("500.0", recharge.valuesEditText.getText().toString());
        assertTrue(recharge.aliPayRadioButton.isChecked());
        assertEquals(View.VISIBLE, recharge.weChatPayRadioButton.getVisibility());
        assertEquals(View.GONE, recharge.unionPayRadioButton.getVisibility());
        click(recharge.money1000RadioButton);
        assertEquals("1000.0", recharge.valuesEditText.getText().toString());
        click(recharge.completedButton);
        // Paying fails under the test, yet a pay bill is still created and the button is enabled
        // again for another try.
        AppDriver.waitForToast("支付失败");
        assertTrue(recharge.completedButton.isEnabled());
        JsonObject bill = backend.getStore().list("payBills").get(0);
        // 1000.0 yuan is billed as 100000 fen and stays unpaid. The wallet balance of 35000 fen
        // (350.00 yuan) is untouched.
        assertEquals(100000, bill.get("money").getAsInt());
        assertEquals("unpaid", bill.get("status").getAsString());
        assertEquals(35000, backend.getStore().get("wallets", "10001").get("balance").getAsInt());
        // An amount typed with one decimal is billed to the fen.
        recharge.valuesEditText.setText("66.6");
        click(recharge.completedButton);
        AppDriver.waitFor("the second bill", () -> backend.getStore().list("payBills").size() == 2);
        // 66.6 yuan times 100 is 6660 fen.
        assertEquals(6660, backend.getStore().list("payBills").get(1).get("money").getAsInt());
        // Waiting for the button keeps the second payment attempt from still running when the test
        // ends.
        AppDriver.waitFor("its Alipay result", () -> recharge.completedButton.isEnabled());
    }
}
