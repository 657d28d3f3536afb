/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the certification jobs (binding self-media groups, upgrading a group).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A bound group is a record of the table groups (ownerId, name, members, type 2 WeChat / 4 QQ,
 * groupType 0 plain / 1 patriarch / 2 class, status 1 under review / 2 passed; an upgraded group
 * also keeps its schoolId, mid, mtype, mstype, year and grade), which myGroups lists as the
 * caller's self-media (boke/user/mySelf).
 */
public final class CertificationRoutes {

    private CertificationRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/init/groupType", Handler.Auth.TOKEN, CertificationRoutes::groupTrades);
        server.post("boke/user/groupBind", Handler.Auth.TOKEN, CertificationRoutes::bindGroup);
        server.post("boke/school/list", Handler.Auth.TOKEN, CertificationRoutes::schools);
        server.post("boke/user/unbind", Handler.Auth.TOKEN, CertificationRoutes::unbind);
        server.post("boke/user/presonalDel", Handler.Auth.TOKEN, CertificationRoutes::deleteGroup);
        server.post("boke/user/groupDel", Handler.Auth.TOKEN, CertificationRoutes::demoteGroup);
        server.post("boke/school/add", Handler.Auth.TOKEN, CertificationRoutes::addSchool);
        server.post("boke/user/userSelfSchoolCommit", Handler.Auth.TOKEN, CertificationRoutes::upgradeGroup);
        server.post("boke/user/mySelf", Handler.Auth.TOKEN, CertificationRoutes::myGroups);
    }

    /**
     * MyResourceMediaData {size, list}: the caller's groups, each with its number (index), the
     * place (pid, cid, did: the group's, else the owner's), the trade and the review status
     * (default 2, passed) the group form shows and sends back.
     */
    static JsonObject myGroups(Call call) {
        JsonObject owner = call.user;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : call.store.list("groups")) {
            if (!call.uid().equals(Json.str(group, "ownerId"))) {
                continue;
            }
            JsonObject trade = call.store.get("groupTrades", Json.str(group, "trade"));
            list.add(Json.obj("index", Integer.parseInt(Json.text(group, "id").replaceAll("\\D", "")),
                    "type", Json.integer(group, "type", 2), "groupName", Json.text(group, "name"),
                    "groupType", Json.integer(group, "groupType", 0), "memberNum", Json.integer(group, "members", 0),
                    "status", Json.integer(group, "status", 2), "nick", Json.text(owner, "nick"),
                    "icon", call.url(Json.isEmpty(Json.str(group, "icon")) ? Json.text(owner, "icon") : Json.str(group, "icon")),
                    "shot", Json.isEmpty(Json.str(group, "shot")) ? null : call.url(Json.str(group, "shot")),
                    "pid", Json.integer(group, "pid", Json.integer(owner, "provinceId", 0)),
                    "cid", Json.integer(group, "cid", Json.integer(owner, "cityId", 0)),
                    "did", Json.integer(group, "did", Json.integer(owner, "districtId", 0)),
                    "trade", Json.integer(group, "trade", 0), "tradeName", trade == null ? null : Json.text(trade, "name"),
                    "ext", Json.str(group, "ext")));
        }
        JsonObject body = Json.obj("size", list.size());
        body.add("list", Json.array(list));
        return Json.ok(body);
    }

    /** IndustryTypeData: the trades a group can belong to, from the table groupTrades. */
    static JsonObject groupTrades(Call call) {
        List<JsonObject> trades = new ArrayList<>();
        for (JsonObject trade : call.store.list("groupTrades")) {
            trades.add(Json.obj("tradeid", Json.integer(trade, "id", 0), "tradename", Json.text(trade, "name")));
        }
        return Json.ok(Json.array(trades));
    }

    /**
     * BindResourceMediaData {body: int}: query.group (a MyResourceMediaBean) saved as a group of
     * the caller, waiting for review (status 1, which the body repeats). A group whose name the
     * caller already bound on the same platform is updated and reviewed again. Refused (code 1)
     * when the name, the screenshot, the head image or the platform is missing, or with fewer
     * than 20 members.
     */
    static JsonObject bindGroup(Call call) {
        JsonObject sent = Json.object(call.query, "group");
        int type = Json.integer(sent, "type", 0);
        if (sent == null || Json.isEmpty(Json.str(sent, "groupName")) || Json.isEmpty(Json.str(sent, "shot"))
                || Json.isEmpty(Json.str(sent, "icon")) || (type != 2 && type != 4)) {
            return Json.fail(1, "请填写群资料");
        }
        if (Json.integer(sent, "memberNum", 0) < 20) {
            return Json.fail(1, "群人数不能少于20人");
        }
        String name = Json.str(sent, "groupName").trim();
        JsonObject group = null;
        for (JsonObject mine : call.store.list("groups")) {
            if (call.uid().equals(Json.str(mine, "ownerId")) && name.equals(Json.str(mine, "name"))
                    && Json.integer(mine, "type", 2) == type) {
                group = mine;
            }
        }
        if (group == null) {
            group = Json.obj("id", call.store.newId("gp"), "ownerId", call.uid(), "groupType", 0);
        }
        group.addProperty("name", name);
        group.addProperty("type", type);
        group.addProperty("members", Json.integer(sent, "memberNum", 0));
        group.addProperty("status", 1);
        for (String field : new String[]{"trade", "ext", "shot", "icon", "pid", "cid", "did"}) {
            if (Json.str(sent, field) != null) {
                group.add(field, sent.get(field));
            }
        }
        call.store.put("groups", group);
        return Json.ok(1);
    }

    /**
     * SchoolData: the schools of the table schools in the city query.school {pid, cid} of the
     * type query.school.stype (1 university, 2 senior high, 3 junior high, 4 primary, 5
     * kindergarten), by name.
     */
    static JsonObject schools(Call call) {
        JsonObject wanted = Json.object(call.query, "school");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject school : call.store.list("schools")) {
            if (Json.integer(school, "provinceId", -1) == Json.integer(wanted, "pid", 0)
                    && Json.integer(school, "cityId", -1) == Json.integer(wanted, "cid", 0)
                    && Json.integer(school, "stype", -1) == Json.integer(wanted, "stype", 0)) {
                found.add(Json.obj("sid", Json.integer(school, "id", 0), "sname", Json.text(school, "name"),
                        "ab", Json.str(school, "ab"), "pid", Json.integer(school, "provinceId", 0),
                        "cid", Json.integer(school, "cityId", 0), "did", Json.integer(school, "districtId", 0),
                        "stype", Json.integer(school, "stype", 0), "status", Json.integer(school, "status", 1)));
            }
        }
        found.sort((a, b) -> Json.text(a, "sname").compareTo(Json.text(b, "sname")));
        return Json.ok(Json.array(found));
    }

    /**
     * BindData: drops the caller's personal account on the platform query.unbind ("WeChat" type
     * 1, "QQ" type 3, "Sina" type 5) from the table groups; refused (code 1) when none is bound.
     */
    static JsonObject unbind(Call call) {
        String platform = call.q("unbind");
        int type = "WeChat".equals(platform) ? 1 : "QQ".equals(platform) ? 3 : "Sina".equals(platform) ? 5 : 0;
        for (JsonObject account : call.store.list("groups")) {
            if (type != 0 && call.uid().equals(Json.str(account, "ownerId")) && Json.integer(account, "type", 2) == type) {
                call.store.remove("groups", Json.str(account, "id"));
                return Json.ok();
            }
        }
        return Json.fail(1, "未绑定该账号");
    }

    /** The caller's group numbered query.group.index (see myGroups), or null. */
    private static JsonObject ownGroup(Call call) {
        return ownGroup(call, Json.integer(Json.object(call.query, "group"), "index", -1));
    }

    /** The caller's group numbered index, or null. */
    private static JsonObject ownGroup(Call call, int index) {
        for (JsonObject group : call.store.list("groups")) {
            if (call.uid().equals(Json.str(group, "ownerId"))
                    && Json.text(group, "id").replaceAll("\\D", "").equals(String.valueOf(index))) {
                return group;
            }
        }
        return null;
    }

    /** BindData: removes the caller's group query.group.index; code 1 when there is none. */
    static JsonObject deleteGroup(Call call) {
        JsonObject group = ownGroup(call);
        if (group == null) {
            return Json.fail(1, "群不存在");
        }
        call.store.remove("groups", Json.str(group, "id"));
        return Json.ok();
    }

    /**
     * BindData: turns the caller's upgraded (parents' or class) group query.group.index back
     * into a plain group (groupType 0); code 1 when there is none or it is plain already.
     */
    static JsonObject demoteGroup(Call call) {
        JsonObject group = ownGroup(call);
        if (group == null || Json.integer(group, "groupType", 0) == 0) {
            return Json.fail(1, "该群无需降级");
        }
        synchronized (call.store) {
            group.addProperty("groupType", 0);
        }
        return Json.ok();
    }

    /**
     * NewSchoolData {body: the new school's id}: query.school {sname, pid, cid, did, stype} added
     * to the table schools, waiting for review (status 0). Code 11 when the city already has a
     * school of that name; code 1 when a field is missing.
     */
    static JsonObject addSchool(Call call) {
        JsonObject sent = Json.object(call.query, "school");
        String name = Json.str(sent, "sname");
        if (Json.isEmpty(name) || Json.integer(sent, "pid", 0) == 0 || Json.integer(sent, "cid", 0) == 0
                || Json.integer(sent, "did", 0) == 0 || Json.integer(sent, "stype", 0) == 0) {
            return Json.fail(1, "请填写学校资料");
        }
        synchronized (call.store) {
            for (JsonObject school : call.store.list("schools")) {
                if (name.trim().equals(Json.str(school, "name"))
                        && Json.integer(school, "cityId", -1) == Json.integer(sent, "cid", 0)) {
                    return Json.fail(11, "该学校已存在");
                }
            }
            String id = call.store.newId("");
            call.store.put("schools", Json.obj("id", id, "name", name.trim(), "stype", Json.integer(sent, "stype", 0),
                    "provinceId", Json.str(sent, "pid"), "cityId", Json.str(sent, "cid"),
                    "districtId", Json.str(sent, "did"), "status", 0, "addedBy", call.uid()));
            return Json.ok(Integer.parseInt(id));
        }
    }

    /**
     * UpgradeGroupData: turns the caller's plain group query.groupSchool.gindex into a parents'
     * (query.groupType 1) or class (2) group of the school query.groupSchool.sid, keeping the
     * major (mid, mtype, mstype), the school system (year) and the year of entry (grade). Code 94
     * when the group is upgraded already; code 1 when the group or school is unknown or a choice
     * is missing.
     */
    static JsonObject upgradeGroup(Call call) {
        JsonObject sent = Json.object(call.query, "groupSchool");
        int groupType = Json.integer(call.query, "groupType", 0);
        JsonObject group = ownGroup(call, Json.integer(sent, "gindex", -1));
        JsonObject school = call.store.get("schools", Json.str(sent, "sid"));
        if (group == null || school == null || (groupType != 1 && groupType != 2) || Json.isEmpty(Json.str(sent, "mid"))
                || Json.integer(sent, "year", 0) <= 0 || Json.integer(sent, "grade", 0) <= 0) {
            return Json.fail(1, "升级失败");
        }
        synchronized (call.store) {
            if (Json.integer(group, "groupType", 0) != 0) {
                return Json.fail(94, "该群已升级");
            }
            group.addProperty("groupType", groupType);
            group.addProperty("schoolId", Json.str(school, "id"));
            for (String field : new String[]{"mid", "mtype", "mstype", "year", "grade"}) {
                if (Json.str(sent, field) != null) {
                    group.add(field, sent.get(field));
                }
            }
        }
        return Json.ok();
    }
}
