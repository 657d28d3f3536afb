/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the profile and certification jobs (the user's own profile and its edit, the
 * company and person certifications and the application for a higher agent role).
 */
package backend;

import com.google.gson.JsonObject;

/**
 * The profile fields live on the user record. The coded ones (sex, age, work, duty, ...) are
 * numbers held as text, "0" meaning not chosen; hobbies and shop are comma-separated codes.
 */
public final class ProfileRoutes {

    /** UserInfo's coded fields, each "0" until the user picks one. */
    static final String[] CODED = {"sex", "age", "work", "duty", "marry", "educate", "child", "income",
        "transport", "hobbies", "finance", "live", "shop"};

    private ProfileRoutes() {
    }

    public static void register(BackendServer server) {
        // Replaces HomeRoutes' userinfoShow with the whole UserInfo the profile editor reads.
        server.post("boke/user/userinfoShow", Handler.Auth.TOKEN, ProfileRoutes::userInfo);
        server.post("boke/user/userinfoEdit", Handler.Auth.TOKEN, ProfileRoutes::editUserInfo);
        server.post("boke/user/inviteCode", Handler.Auth.TOKEN, ProfileRoutes::inviteCode);
        server.post("boke/user/userCompanyShow", Handler.Auth.TOKEN, ProfileRoutes::company);
        server.post("boke/user/userCompanyEdit", Handler.Auth.TOKEN, ProfileRoutes::editCompany);
        server.post("boke/user/highBind", Handler.Auth.TOKEN, ProfileRoutes::highBind);
        server.post("boke/user/userPersonalShow", Handler.Auth.TOKEN, ProfileRoutes::personal);
        server.post("boke/user/userPersonalEdit", Handler.Auth.TOKEN, ProfileRoutes::editPersonal);
        server.post("boke/user/agentApply", Handler.Auth.TOKEN, ProfileRoutes::agentApply);
    }

    /**
     * UserInformationData {UserInfo}: user query.uid (default the caller); the phone only for the
     * caller, who owns the profile.
     */
    static JsonObject userInfo(Call call) {
        String uid = Json.isEmpty(call.q("uid")) ? call.uid() : call.q("uid");
        JsonObject user = call.store.user(uid);
        if (user == null) {
            return Json.fail(3, "用户不存在");
        }
        JsonObject info = Json.obj("uid", uid, "nick", Json.text(user, "nick"), "icon", call.url(Json.text(user, "icon")),
                "sign", Json.text(user, "sign"), "born", Json.str(user, "born"),
                "cxoTag", Json.bool(user, "cxoTag"), "agent", Json.integer(user, "agent", 0));
        for (String field : CODED) {
            info.addProperty(field, Json.isEmpty(Json.str(user, field)) ? "0" : Json.str(user, field));
        }
        if (uid.equals(call.uid())) {
            info.addProperty("mobile", Json.text(user, "phone"));
        }
        return Json.ok(info);
    }

    /**
     * UpdateUserInformationData: the fields query.uinfo (a UserInfo) is sent with saved on the
     * caller's record (the signature screen sends only the sign); a nickname sent must not be
     * empty, and the phone, uid and tags are not changed here.
     */
    static JsonObject editUserInfo(Call call) {
        JsonObject uinfo = Json.object(call.query, "uinfo");
        if (uinfo == null || (uinfo.has("nick") && Json.isEmpty(Json.str(uinfo, "nick")))) {
            return Json.fail(1, "昵称不能为空");
        }
        JsonObject user = call.user;
        synchronized (call.store) {
            if (uinfo.has("nick")) {
                user.addProperty("nick", Json.str(uinfo, "nick").trim());
            }
            for (String field : new String[]{"icon", "sign", "born"}) {
                if (!Json.isEmpty(Json.str(uinfo, field))) {
                    user.addProperty(field, Json.str(uinfo, field));
                }
            }
            for (String field : CODED) {
                if (Json.str(uinfo, field) != null) {
                    user.addProperty(field, Json.str(uinfo, field));
                }
            }
        }
        return Json.ok();
    }

    /**
     * InviteCodeData {code, link, title, pic, subtitle, link2, title2, pic2, subtitle2}: the
     * caller's invite code and the sign-up links on this server for inviting a person (link) and
     * a company (link2), which the invite screen turns into QR codes and shares.
     */
    static JsonObject inviteCode(Call call) {
        String code = Json.text(call.user, "inviteCode");
        String nick = Json.text(call.user, "nick");
        return Json.ok(Json.obj("code", code,
                "link", call.url("invite?code=" + code), "title", nick + "邀请您加入校园博客",
                "pic", call.url(Json.text(call.user, "icon")), "subtitle", "注册时填写邀请码 " + code,
                "link2", call.url("invite?code=" + code + "&type=company"), "title2", nick + "邀请贵企业入驻校园博客",
                "pic2", call.url(Json.text(call.user, "icon")), "subtitle2", "企业认证时填写邀请码 " + code));
    }

    /**
     * CompanyInformationData {Company}: the caller's company certification from the table
     * companies (keyed by uid); with none yet, an empty one with status -1 (not certified).
     */
    static JsonObject company(Call call) {
        JsonObject company = call.store.get("companies", call.uid());
        return Json.ok(company != null ? company : Json.obj("uid", call.uid(), "status", -1));
    }

    /**
     * CompanyInformationData: query.company saved for the caller, status 0 (waiting for review).
     * Refused (code 1) while a review is pending or once certified, or when a field the form
     * requires is missing.
     */
    static JsonObject editCompany(Call call) {
        JsonObject sent = Json.object(call.query, "company");
        JsonObject saved = call.store.get("companies", call.uid());
        int status = saved == null ? -1 : Json.integer(saved, "status", -1);
        if (status == 0 || status == 1 || status == -2) {
            return Json.fail(1, "认证资料已提交");
        }
        if (sent == null) {
            return Json.fail(1, "请填写认证资料");
        }
        for (String field : new String[]{"name", "contacts", "tel", "email", "duty", "license", "licensepic"}) {
            if (Json.isEmpty(Json.str(sent, field))) {
                return Json.fail(1, "请填写认证资料");
            }
        }
        if (Json.integer(sent, "pid", 0) == 0 || Json.integer(sent, "cid", 0) == 0) {
            return Json.fail(1, "请选择所在城市");
        }
        JsonObject company = sent.deepCopy();
        company.addProperty("uid", call.uid());
        company.addProperty("status", 0);
        call.store.put("companies", company);
        return Json.ok(company);
    }

    /**
     * HighBindData {body: int}: the screenshot query.shot proving the caller runs a self-media
     * account of query.platform, kept in the table highBinds (one per user and platform) with
     * status 1, waiting for review; the body 1 says so. A missing shot or platform is refused.
     */
    static JsonObject highBind(Call call) {
        String shot = call.q("shot");
        int platform = call.qInt("platform", 0);
        if (Json.isEmpty(shot) || platform <= 0) {
            return Json.fail(3, "请上传认证截图");
        }
        call.store.put("highBinds", Json.obj("id", call.uid() + "-" + platform, "uid", call.uid(),
                "platform", platform, "shot", shot, "status", 1));
        return Json.ok(1);
    }

    /**
     * The user's person certification (a Personal): the one saved in the table personals (keyed
     * by uid), else one made from the user record: the user's role, school, department and class
     * (with the class's years of study, enrollment year and size), status 1 (certified) for
     * "ident" 0 or 1, else -1 (none).
     */
    static JsonObject personalOf(Store store, JsonObject user) {
        JsonObject saved = store.get("personals", Json.str(user, "uid"));
        if (saved != null) {
            return saved;
        }
        int ident = Json.integer(user, "ident", 2);
        JsonObject made = Json.obj("uid", Json.str(user, "uid"), "role", Json.integer(user, "role", 0),
                "status", ident == 0 || ident == 1 ? 1 : -1, "did", number(user, "departmentId"),
                "clas", number(user, "classId"));
        placeSchool(made, store.get("schools", Json.str(user, "schoolId")));
        JsonObject clas = store.get("classes", Json.str(user, "classId"));
        if (clas != null) {
            for (String field : new String[]{"year", "grade", "respep"}) {
                made.addProperty(field, number(clas, field));
            }
        }
        return made;
    }

    private static Integer number(JsonObject record, String key) {
        return Json.str(record, key) == null ? null : Json.integer(record, key, 0);
    }

    /** Sets the certification's school and the school's region and type (pid, cid, schooltype). */
    private static void placeSchool(JsonObject personal, JsonObject school) {
        if (school != null) {
            personal.addProperty("school", Json.integer(school, "id", 0));
            personal.addProperty("pid", Json.integer(school, "provinceId", 0));
            personal.addProperty("cid", Json.integer(school, "cityId", 0));
            personal.addProperty("schooltype", Json.integer(school, "stype", 0));
        }
    }

    /**
     * PersonCertificateInformationData {Personal}: the caller's person certification (see
     * personalOf) with the names of its school, department and class.
     */
    static JsonObject personal(Call call) {
        JsonObject shown = personalOf(call.store, call.user).deepCopy();
        shown.addProperty("schoolname", Json.text(call.store.get("schools", Json.str(shown, "school")), "name"));
        shown.addProperty("dname", Json.text(call.store.get("departments", Json.str(shown, "did")), "name"));
        shown.addProperty("clasname", Json.text(call.store.get("classes", Json.str(shown, "clas")), "name"));
        return Json.ok(shown);
    }

    /**
     * PersonCertificateInformationData {Personal}: query.personal saved as the caller's person
     * certification, waiting for review (status 0), with its school's region and type. Code 1
     * when the name is missing, the role is not one of 0-7, or a role other than 0 (none) names
     * no known school.
     */
    static JsonObject editPersonal(Call call) {
        JsonObject sent = Json.object(call.query, "personal");
        int role = Json.integer(sent, "role", -1);
        if (sent == null || Json.isEmpty(Json.str(sent, "name")) || role < 0 || role > 7) {
            return Json.fail(1, "请填写认证资料");
        }
        JsonObject school = call.store.get("schools", Json.str(sent, "school"));
        if (role != 0 && school == null) {
            return Json.fail(1, "请选择学校");
        }
        JsonObject personal = sent.deepCopy();
        personal.addProperty("uid", call.uid());
        personal.addProperty("name", Json.str(sent, "name").trim());
        personal.addProperty("status", 0);
        placeSchool(personal, school);
        call.store.put("personals", personal);
        return Json.ok(personal);
    }

    /**
     * BindData: the caller, certified (status 1), applies for the role query.personal.role among
     * those UpgradeSchoolAgentActivity offers for the certified role (class agent 2: school agent
     * 1 or department agent 6; class manager 5: also 2; department agent 6: 1; student 7: also
     * 5). The certification then names that role, waiting for review (status 0), as the person
     * page shows it. Code 1 when the caller is not certified or the role is not offered.
     */
    static JsonObject agentApply(Call call) {
        JsonObject personal = personalOf(call.store, call.user);
        int role = Json.integer(personal, "role", 0);
        int wanted = Json.integer(Json.object(call.query, "personal"), "role", -1);
        int[] offered = role == 2 ? new int[]{1, 6} : role == 5 ? new int[]{1, 6, 2} : role == 6 ? new int[]{1}
                : role == 7 ? new int[]{1, 6, 2, 5} : new int[0];
        boolean allowed = false;
        for (int higher : offered) {
            allowed |= higher == wanted;
        }
        if (Json.integer(personal, "status", -1) != 1 || !allowed) {
            return Json.fail(1, "升级失败");
        }
        JsonObject applied = personal.deepCopy();
        applied.addProperty("role", wanted);
        applied.addProperty("status", 0);
        call.store.put("personals", applied);
        return Json.ok();
    }
}
