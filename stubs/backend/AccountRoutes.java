/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: app
 * start-up and account endpoints of app.network.ApiService (boke/init/*, boke/user/land,
 * landFast, getIdfyCode, lostPwd, userMobile, editMobile, im/token/{uid}).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Login, sign-up by SMS code, password reset, app init. Returncodes follow what the screens
 * read: land 1 = no such account, 2 = account disabled, 3 = wrong password; landFast and the
 * reset 4 = wrong code, 5 = code expired or never sent; getIdfyCode 1 = bad phone number.
 */
public final class AccountRoutes {

    private static final String DEFAULT_PHONE_REGEX = "^1[3-9]\\d{9}$";

    private AccountRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/init/mobileRegExp", Handler.Auth.NONE, AccountRoutes::mobileRegExp);
        server.post("boke/init/version", Handler.Auth.NONE, AccountRoutes::version);
        server.post("boke/user/land", Handler.Auth.NONE, AccountRoutes::land);
        server.post("boke/user/getIdfyCode", Handler.Auth.NONE, AccountRoutes::getIdfyCode);
        server.post("boke/user/landFast", Handler.Auth.NONE, AccountRoutes::landFast);
        server.post("boke/user/lostPwd", Handler.Auth.NONE, AccountRoutes::lostPwd);
        server.post("boke/user/userMobile", Handler.Auth.TOKEN, AccountRoutes::userMobile);
        server.post("boke/user/editMobile", Handler.Auth.TOKEN, AccountRoutes::editMobile);
        server.get("im/token/{uid}", Handler.Auth.NONE, AccountRoutes::imToken);
    }

    /** RegularExpressionBean: body is the phone-number pattern LoginActivity checks input with. */
    static JsonObject mobileRegExp(Call call) {
        return Json.ok(phoneRegex(call.store));
    }

    private static String phoneRegex(Store store) {
        String regex = store.setting("mobileRegExp");
        return Json.isEmpty(regex) ? DEFAULT_PHONE_REGEX : regex;
    }

    /**
     * VersionData {update, version {vnum, vforce, url}}: vnum is the store's latest version (the
     * seed's "latestVersion", the app's own, unless Store.setLatestVersion changed it), else the
     * caller's own versionCode (global.st.reqcodeversion); update is 1 when vnum is above the caller's.
     */
    static JsonObject version(Call call) {
        int current = Json.integer(call.st(), "reqcodeversion", 0);
        Integer latest = call.store.latestVersion();
        int vnum = latest == null ? current : latest;
        boolean newer = vnum > current;
        String url = call.store.upgradeUrl();
        if (url == null) {
            url = call.store.setting("upgradeUrl");
        }
        JsonObject version = Json.obj("vnum", vnum, "vforce", newer && call.store.forceUpgrade() ? 1 : 0,
                "url", call.url(url == null ? "" : url), "vname", Json.text(call.st(), "app_ver"));
        return Json.ok(Json.obj("update", newer ? 1 : 0, "version", version));
    }

    /** LoginStatusData: query.account + query.password. */
    static JsonObject land(Call call) {
        String account = Json.text(call.query, "account").trim();
        String password = Json.text(call.query, "password");
        JsonObject user = call.store.userByPhone(account);
        if (user == null) {
            user = call.store.user(account);
        }
        if (Json.isEmpty(account) || user == null) {
            return Json.fail(1, "账号不存在");
        }
        if (Json.bool(user, "disabled")) {
            return Json.fail(2, "账号已被停用");
        }
        String stored = Json.str(user, "password");
        if (stored == null || !stored.equals(password)) {
            return Json.fail(3, stored == null ? "该账号未设置密码，请使用验证码登录" : "密码错误");
        }
        return loggedIn(call, user);
    }

    private static JsonObject loggedIn(Call call, JsonObject user) {
        String uid = Json.str(user, "uid");
        String token = call.store.login(uid);
        return Json.ok(Json.obj("uid", uid, "token", token, "inviteCode", Json.text(user, "inviteCode"),
                "areaTag", Json.bool(user, "areaTag")));
    }

    /** VerificationCodeData: issues a 4-digit code for query.mobile (read it with Store.smsCode). */
    static JsonObject getIdfyCode(Call call) {
        String phone = Json.text(call.query, "mobile").trim();
        if (!validPhone(call.store, phone)) {
            return Json.fail(1, "手机号码格式不正确");
        }
        call.store.issueSmsCode(phone);
        return Json.ok();
    }

    private static boolean validPhone(Store store, String phone) {
        try {
            return Pattern.compile(phoneRegex(store)).matcher(phone).matches();
        } catch (PatternSyntaxException e) {
            return phone.matches(DEFAULT_PHONE_REGEX);
        }
    }

    /** LoginStatusData: query.mobile + query.id_code; a phone not yet known signs up. */
    static JsonObject landFast(Call call) {
        String phone = Json.text(call.query, "mobile").trim();
        if (!validPhone(call.store, phone)) {
            return Json.fail(1, "手机号码格式不正确");
        }
        JsonObject refused = checkCode(call.store, phone, Json.str(call.query, "id_code"));
        if (refused != null) {
            return refused;
        }
        JsonObject user = call.store.userByPhone(phone);
        if (user != null && Json.bool(user, "disabled")) {
            return Json.fail(2, "账号已被停用");
        }
        if (user == null) {
            user = call.store.createUser(phone);
        }
        return loggedIn(call, user);
    }

    private static JsonObject checkCode(Store store, String phone, String code) {
        int check = store.useSmsCode(phone, code);
        if (check == Store.CODE_WRONG) {
            return Json.fail(Store.CODE_WRONG, "验证码错误");
        }
        if (check == Store.CODE_EXPIRED) {
            return Json.fail(Store.CODE_EXPIRED, "验证码已失效，请重新获取");
        }
        return null;
    }

    /**
     * FindPassWordData: sets query.newpwd (at least 6 characters). The caller is the session in
     * global uid/token (UpdatePSWDActivity logs in by code first), or query.mobile with a fresh
     * query.id_code.
     */
    static JsonObject lostPwd(Call call) {
        String newPassword = Json.text(call.query, "newpwd");
        JsonObject user;
        String phone = Json.str(call.query, "mobile");
        if (!Json.isEmpty(phone) && !Json.isEmpty(Json.str(call.query, "id_code"))) {
            user = call.store.userByPhone(phone.trim());
            if (user == null) {
                return Json.fail(1, "账号不存在");
            }
            JsonObject refused = checkCode(call.store, phone.trim(), Json.str(call.query, "id_code"));
            if (refused != null) {
                return refused;
            }
        } else {
            int check = call.store.checkToken(call.uid(), call.token());
            if (check != Store.TOKEN_OK) {
                return Json.fail(check, check == Store.TOKEN_REPLACED ? "账号已在其他设备登录，请重新登录" : "登录已过期，请重新登录");
            }
            user = call.store.user(call.uid());
        }
        if (newPassword.trim().length() < 6) {
            return Json.fail(3, "密码至少6位");
        }
        synchronized (call.store) {
            user.addProperty("password", newPassword.trim());
        }
        return Json.ok(new JsonObject());
    }

    /** PhoneNumberData: body is the caller's bound phone number. */
    static JsonObject userMobile(Call call) {
        return Json.ok(Json.text(call.user, "phone"));
    }

    /**
     * BindData: binds query.mobile to the caller, with the code sent to that new number
     * (query.id_code). ChangePhoneNumberActivity reads only 0 and 1, so every refusal is 1 with
     * its reason as message.
     */
    static JsonObject editMobile(Call call) {
        String phone = Json.text(call.query, "mobile").trim();
        if (!validPhone(call.store, phone)) {
            return Json.fail(1, "手机号码格式不正确");
        }
        JsonObject owner = call.store.userByPhone(phone);
        if (owner != null && owner != call.user) {
            return Json.fail(1, "该手机号已绑定其他账号");
        }
        JsonObject refused = checkCode(call.store, phone, Json.str(call.query, "id_code"));
        if (refused != null) {
            return Json.fail(1, Json.str(refused, "message"));
        }
        synchronized (call.store) {
            call.user.addProperty("phone", phone);
        }
        return Json.ok(new JsonObject());
    }

    /** GET im/token/{uid} → BaseData with the user's IM token as body. */
    static JsonObject imToken(Call call) {
        String uid = call.params.get("uid");
        if (call.store.user(uid) == null) {
            return Json.fail(1, "用户不存在");
        }
        return Json.ok(call.store.imToken(uid));
    }
}
