/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the wallet jobs: the funds overview and bill details, withdrawing to Alipay or
 * WeChat (with binding an Alipay account after an SMS code check), invoices, and recharging the
 * account through a pay bill.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * Seed tables used, all amounts in fen: wallets (per uid: balance that may be withdrawn, frozen
 * withdrawals under review, recharge that may be refunded), walletBills (uid, type, typeName,
 * time, money signed, ext), invoices (uid, title, contact, mobile, type, money, status 0 applied /
 * 1 issued, time), aliAccounts (uid, aliaccount, aliname), payBills (created here: uid, btype 1
 * recharge, money, paymode 0 Alipay / 1 WeChat / 4 UnionPay, tid, status unpaid or paid).
 * Bill type 1 is a recharge; the invoiceable sum is the recharges less the invoices applied for.
 */
public final class WalletRoutes {

    static final String WALLETS = "wallets";
    static final String BILLS = "walletBills";
    static final String INVOICES = "invoices";
    static final String ALI_ACCOUNTS = "aliAccounts";
    static final String PAY_BILLS = "payBills";
    /** Phones whose SMS code was checked (checkIdfyCode), keyed by uid; binding an account uses one up. */
    static final String VERIFIED = "verifiedPhones";
    static final int TYPE_RECHARGE = 1;
    static final int TYPE_WITHDRAW = 3;
    /** Pay modes the recharge page offers: Alipay and WeChat Pay. */
    static final int[] PAY_MODES = {0, 1};

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private WalletRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("shop/v1/user/manager/money.do", Handler.Auth.TOKEN, WalletRoutes::fundInfo);
        server.post("shop/v1/user/manager/type.do", Handler.Auth.TOKEN, WalletRoutes::billTypes);
        server.post("shop/v1/user/manager/list.do", Handler.Auth.TOKEN, WalletRoutes::billList);
        server.post("boke/pay/aliAccountList", Handler.Auth.TOKEN, WalletRoutes::aliAccounts);
        server.post("boke/user/checkIdfyCode", Handler.Auth.TOKEN, WalletRoutes::checkCode);
        server.post("boke/pay/aliAccountAdd", Handler.Auth.TOKEN, WalletRoutes::addAliAccount);
        server.post("boke/pay/userMoneyBean", Handler.Auth.TOKEN,
                call -> Json.ok(Json.obj("recharge", amount(wallet(call), "recharge"))));
        server.post("boke/pay/profitToCashPageInfo", Handler.Auth.TOKEN, WalletRoutes::profitToCashInfo);
        server.post("capital/v1/transfer", Handler.Auth.TOKEN, WalletRoutes::transfer);
        server.post("boke/pay/invoiceList", Handler.Auth.TOKEN, WalletRoutes::invoiceList);
        server.post("boke/pay/applyInvoice", Handler.Auth.TOKEN, WalletRoutes::applyInvoice);
        server.post("boke/task/payPageInfo", Handler.Auth.TOKEN, WalletRoutes::payPageInfo);
        server.post("boke/pay/bill", Handler.Auth.TOKEN, WalletRoutes::payBill);
        server.post("boke/pay/result", Handler.Auth.TOKEN, WalletRoutes::payResult);
    }

    /** The caller's wallet record, created empty on first use. */
    static JsonObject wallet(Call call) {
        synchronized (call.store) {
            JsonObject wallet = call.store.get(WALLETS, call.uid());
            if (wallet == null) {
                wallet = Json.obj("uid", call.uid(), "balance", 0, "frozen", 0, "recharge", 0);
                call.store.put(WALLETS, wallet);
            }
            return wallet;
        }
    }

    private static int amount(JsonObject record, String key) {
        return Json.integer(record, key, 0);
    }

    /** Fen as yuan text with two decimals: 35000 → "350.00". */
    static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /** Yuan text as fen, or -1 when it is not a number with at most two decimals. */
    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.UNNECESSARY).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static List<JsonObject> mine(Call call, String table) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : call.store.list(table)) {
            if (call.uid().equals(Json.str(record, "uid"))) {
                result.add(record);
            }
        }
        return result;
    }

    private static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static void addBill(Call call, int type, String typeName, long money, String ext) {
        call.store.put(BILLS, Json.obj("id", call.store.newId("wb"), "uid", call.uid(), "type", type,
                "typeName", typeName, "time", now(), "money", money, "ext", ext));
    }

    // ---- funds and bills ------------------------------------------------------------------

    /** FundInfoBean {totalMoney, takeMoney, freezeMoney}: yuan texts; total = balance + frozen. */
    static JsonObject fundInfo(Call call) {
        JsonObject wallet = wallet(call);
        int balance = amount(wallet, "balance");
        int frozen = amount(wallet, "frozen");
        return Json.ok(Json.obj("totalMoney", yuan(balance + frozen), "takeMoney", yuan(balance),
                "freezeMoney", yuan(frozen)));
    }

    /** BillTypeBean: [{typeCode}], 0 (all bills) first, then each type the caller's bills hold. */
    static JsonObject billTypes(Call call) {
        TreeSet<Integer> types = new TreeSet<>();
        for (JsonObject bill : mine(call, BILLS)) {
            types.add(Json.integer(bill, "type", 0));
        }
        List<JsonObject> body = new ArrayList<>();
        body.add(Json.obj("typeCode", 0));
        for (int type : types) {
            if (type > 0) {
                body.add(Json.obj("typeCode", type));
            }
        }
        return Json.ok(Json.array(body));
    }

    /**
     * BillDetailListBean {list: [{typeName, time (ms), money (yuan), ext}]}: the caller's bills,
     * newest first, of query.data.type when given, paged by start/limit.
     */
    static JsonObject billList(Call call) {
        int type = Json.integer(call.data(), "type", 0);
        List<JsonObject> bills = mine(call, BILLS);
        bills.sort((a, b) -> Long.compare(millis(Json.text(b, "time")), millis(Json.text(a, "time"))));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bill : bills) {
            if (type <= 0 || Json.integer(bill, "type", 0) == type) {
                rows.add(Json.obj("typeName", Json.text(bill, "typeName"), "time", millis(Json.text(bill, "time")),
                        "money", amount(bill, "money") / 100.0, "ext", Json.str(bill, "ext")));
            }
        }
        return Json.ok(Json.page(rows, call.start(), call.limit()));
    }

    // ---- Alipay account ---------------------------------------------------------------------

    /** AliAccountListData: [{no, aliaccount, aliname}], the caller's bound accounts. */
    static JsonObject aliAccounts(Call call) {
        List<JsonObject> body = new ArrayList<>();
        for (JsonObject account : mine(call, ALI_ACCOUNTS)) {
            body.add(Json.obj("no", Json.integer(account, "no", 0), "aliaccount", Json.text(account, "aliaccount"),
                    "aliname", Json.text(account, "aliname")));
        }
        return Json.ok(Json.array(body));
    }

    /**
     * BindData: checks query.id_code sent to query.mobile, which must be the caller's own phone;
     * a good code is used up and leaves the phone verified for one account binding. Refusals
     * are code 1 with the reason.
     */
    static JsonObject checkCode(Call call) {
        String phone = Json.text(call.query, "mobile").trim();
        if (!phone.equals(Json.text(call.user, "phone"))) {
            return Json.fail(1, "请使用绑定的手机号");
        }
        int check = call.store.useSmsCode(phone, Json.str(call.query, "id_code"));
        if (check != Store.CODE_OK) {
            return Json.fail(1, check == Store.CODE_WRONG ? "验证码错误" : "验证码已失效，请重新获取");
        }
        call.store.put(VERIFIED, Json.obj("uid", call.uid(), "phone", phone));
        return Json.ok(new JsonObject());
    }

    /**
     * BindData: binds query.uali {aliaccount, aliname} to the caller once the phone was verified
     * (checkIdfyCode); the account replaces an earlier one of the same address.
     */
    static JsonObject addAliAccount(Call call) {
        JsonObject uali = Json.object(call.query, "uali");
        String account = uali == null ? null : Json.str(uali, "aliaccount");
        String name = uali == null ? null : Json.str(uali, "aliname");
        if (Json.isEmpty(account) || Json.isEmpty(name)) {
            return Json.fail(1, "请填写支付宝账号和姓名");
        }
        if (call.store.remove(VERIFIED, call.uid()) == null) {
            return Json.fail(1, "请先验证手机号");
        }
        synchronized (call.store) {
            int no = 0;
            for (JsonObject old : mine(call, ALI_ACCOUNTS)) {
                no = Math.max(no, Json.integer(old, "no", 0));
                if (account.trim().equals(Json.str(old, "aliaccount"))) {
                    call.store.remove(ALI_ACCOUNTS, Json.str(old, "id"));
                }
            }
            call.store.put(ALI_ACCOUNTS, Json.obj("id", call.store.newId("ali"), "uid", call.uid(), "no", no + 1,
                    "aliaccount", account.trim(), "aliname", name.trim()));
        }
        return Json.ok(new JsonObject());
    }

    // ---- withdraw ---------------------------------------------------------------------------

    /**
     * ProfitToCashAmountData {maxAmount, historyAmount} in fen: the balance that may be withdrawn
     * now, and what earlier withdrawals hold frozen under review.
     */
    static JsonObject profitToCashInfo(Call call) {
        JsonObject wallet = wallet(call);
        return Json.ok(Json.obj("maxAmount", amount(wallet, "balance"), "historyAmount", amount(wallet, "frozen")));
    }

    /**
     * BaseData: withdraws query.money (yuan text) to the caller's Alipay account (query.type 0,
     * which must be bound) or WeChat (1). The amount moves from the balance to the frozen sum
     * (under review) and a withdraw bill is written. More than the balance is refused (code 1).
     */
    static JsonObject transfer(Call call) {
        int type = call.qInt("type", -1);
        long money = fen(Json.text(call.query, "money"));
        if (money <= 0) {
            return Json.fail(1, "请输入正确的提现金额");
        }
        String to;
        if (type == 0) {
            List<JsonObject> accounts = mine(call, ALI_ACCOUNTS);
            if (accounts.isEmpty()) {
                return Json.fail(1, "请先绑定支付宝账号");
            }
            to = "提现到支付宝 " + Json.text(accounts.get(0), "aliaccount");
        } else if (type == 1) {
            to = "提现到微信";
        } else {
            return Json.fail(1, "不支持的提现方式");
        }
        synchronized (call.store) {
            JsonObject wallet = wallet(call);
            int balance = amount(wallet, "balance");
            if (money > balance) {
                return Json.fail(1, "提现金额超过可提现余额" + yuan(balance) + "元");
            }
            wallet.addProperty("balance", balance - money);
            wallet.addProperty("frozen", amount(wallet, "frozen") + money);
            addBill(call, TYPE_WITHDRAW, "提现", -money, to);
        }
        return Json.ok();
    }

    // ---- invoices ---------------------------------------------------------------------------

    /** Recharged fen not yet covered by an invoice applied for. */
    private static long invoiceable(Call call) {
        long sum = 0;
        for (JsonObject bill : mine(call, BILLS)) {
            if (Json.integer(bill, "type", 0) == TYPE_RECHARGE) {
                sum += amount(bill, "money");
            }
        }
        for (JsonObject invoice : mine(call, INVOICES)) {
            sum -= amount(invoice, "money");
        }
        return Math.max(0, sum);
    }

    /**
     * InvoiceData {sum, canApply, list: [{invoiceid, title, applytime, money, status, url}]}: the
     * invoiceable sum in fen, 1 when it is above 0, and the caller's invoices, newest first, paged
     * by start/limit; an issued invoice (status 1) has its picture's address on this server.
     */
    static JsonObject invoiceList(Call call) {
        List<JsonObject> invoices = mine(call, INVOICES);
        Collections.reverse(invoices);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invoice : invoices) {
            int status = Json.integer(invoice, "status", 0);
            String id = Json.str(invoice, "id");
            rows.add(Json.obj("invoiceid", id, "title", Json.text(invoice, "title"),
                    "applytime", millis(Json.text(invoice, "time")), "money", amount(invoice, "money"), "status", status,
                    "url", status == 1 ? call.url("img/invoice-" + id + ".png") : null));
        }
        int start = call.start();
        int limit = call.limit();
        List<JsonObject> page = rows.subList(Math.min(start, rows.size()), Math.min(rows.size(), start + limit));
        long sum = invoiceable(call);
        return Json.ok(Json.obj("sum", sum, "canApply", sum > 0 ? 1 : 0, "list", Json.array(page)));
    }

    /**
     * BindData: applies for an invoice query.invoice {type 1 person / 2 company, title, taxid,
     * addr, bank, contact, mobile, money}; money must be above 0 and within the invoiceable sum,
     * and a company invoice needs its tax id. It waits for issuing (status 0). Refusals are code 1.
     */
    static JsonObject applyInvoice(Call call) {
        JsonObject invoice = Json.object(call.query, "invoice");
        if (invoice == null || Json.isEmpty(Json.str(invoice, "title")) || Json.isEmpty(Json.str(invoice, "contact"))
                || Json.isEmpty(Json.str(invoice, "mobile"))) {
            return Json.fail(1, "请填写发票信息");
        }
        int type = Json.integer(invoice, "type", 1);
        if (type == 2 && Json.isEmpty(Json.str(invoice, "taxid"))) {
            return Json.fail(1, "请填写税号");
        }
        int money = Json.integer(invoice, "money", 0);
        synchronized (call.store) {
            if (money <= 0 || money > invoiceable(call)) {
                return Json.fail(1, "开票金额超过可开票金额");
            }
            JsonObject saved = Json.obj("id", call.store.newId("inv"), "uid", call.uid(), "type", type,
                    "money", money, "status", 0, "time", now());
            for (String field : new String[]{"title", "taxid", "addr", "bank", "contact", "mobile"}) {
                saved.addProperty(field, Json.text(invoice, field).trim());
            }
            call.store.put(INVOICES, saved);
        }
        return Json.ok(new JsonObject());
    }

    // ---- recharge and pay bills ---------------------------------------------------------------

    /**
     * PayPageInformationData {paymode, remaining}: the pay modes offered and the caller's balance in
     * fen for the recharge page; with query.tid, TaskRoutes answers for that task.
     */
    static JsonObject payPageInfo(Call call) {
        JsonArray modes = new JsonArray();
        for (int mode : PAY_MODES) {
            modes.add(mode);
        }
        String tid = call.q("tid");
        if (Json.isEmpty(tid)) {
            return Json.ok(Json.obj("paymode", modes, "remaining", amount(wallet(call), "balance")));
        }
        return TaskRoutes.payPage(call);
    }

    /**
     * PayBillData {bill, ali, wechat}: a pay bill for query.rbill {btype, money (fen), paymode,
     * tid}, unpaid until a payment notice (which cannot come here) marks it paid. ali is the
     * order text for the Alipay SDK, wechat the request for the WeChat SDK; neither can pay here.
     * A bill for a task (rbill.tid) is TaskRoutes'.
     */
    static JsonObject payBill(Call call) {
        JsonObject rbill = Json.object(call.query, "rbill");
        if (!Json.isEmpty(Json.str(rbill, "tid"))) {
            return TaskRoutes.bill(call);
        }
        int money = rbill == null ? 0 : Json.integer(rbill, "money", 0);
        if (money <= 0) {
            return Json.fail(1, "请输入正确的金额");
        }
        int paymode = Json.integer(rbill, "paymode", -1);
        if (paymode != 0 && paymode != 1) {
            return Json.fail(1, "不支持的支付方式");
        }
        String id = call.store.newId("pb");
        call.store.put(PAY_BILLS, Json.obj("id", id, "uid", call.uid(), "btype", Json.integer(rbill, "btype", 0),
                "money", money, "paymode", paymode, "tid", Json.str(rbill, "tid"), "status", "unpaid", "time", now()));
        String subject = Json.integer(rbill, "btype", 0) == 1 ? "账户充值" : "支付";
        return Json.ok(Json.obj("bill", id, "ali", aliOrder(id, yuan(money), subject), "wechat", wechatOrder(id)));
    }

    /** The request the WeChat SDK would pay bill with; nothing here can pay it. */
    static JsonObject wechatOrder(String bill) {
        // The WeChat SDK pays only with a prepayid issued by WeChat's unified order API and a sign
        // computed over these fields with the merchant key. Here prepayid is the local bill id,
        // the appid and partnerid are fixed texts and the sign is the fixed text "unsigned", so
        // the SDK would refuse the request.
        return Json.obj("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", bill, "package", "Sign=WXPay",
                "noncestr", Integer.toHexString(bill.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "unsigned");
    }

    /** The order text the Alipay SDK would pay bill with: amount in yuan, for subject. */
    static String aliOrder(String bill, String amount, String subject) {
        // Alipay's alipay.trade.app.pay order string also needs app_id, timestamp, version,
        // sign_type and sign, and it carries out_trade_no, total_amount and subject inside a
        // biz_content JSON parameter. This text has no signature and puts those fields at the top
        // level, so the Alipay SDK would refuse it.
        return "method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + bill + "&total_amount=" + amount
                + "&subject=" + subject;
    }

    /**
     * AffirmPayBillData: the caller's bill query.bid once paid (code 0, the bill as body); 1 while
     * it is unpaid, 3 for an unknown bill.
     */
    static JsonObject payResult(Call call) {
        JsonObject bill = call.store.get(PAY_BILLS, call.q("bid"));
        if (bill == null && call.store.get("bills", call.q("bid")) != null) {
            return TaskRoutes.payResult(call);
        }
        if (bill == null || !call.uid().equals(Json.str(bill, "uid"))) {
            return Json.fail(3, "账单不存在");
        }
        if (!"paid".equals(Json.str(bill, "status"))) {
            return Json.fail(1, "账单尚未支付");
        }
        return Json.ok(Json.obj("bill", Json.str(bill, "id")));
    }
}
