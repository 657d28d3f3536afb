/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the resource jobs: my resources (invited users, companies, schools and their
 * media groups), duties, members and classes (with the school's departments), the district
 * agent pages and the boke circle's member page.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed tables used: invites (inviter, invitee, time, money: what the inviter earned from the
 * invitee, in fen), users, groups (a user's media groups: type 2 WeChat group by default, status
 * 2 passed by default), duties (an application of uid for a role in a school / department / class,
 * ruled on by managerId: status 0 waiting, 1 passed, 2 refused), schools, departments, classes.
 */
public final class ResourceRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private ResourceRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/user/myInvite", Handler.Auth.TOKEN, ResourceRoutes::myInvite);
        server.post("boke/user/userInviteSelf", Handler.Auth.TOKEN, ResourceRoutes::inviteeMedia);
        server.post("boke/user/myCompany", Handler.Auth.TOKEN, ResourceRoutes::myCompany);
        server.post("boke/user/mySchool", Handler.Auth.TOKEN, ResourceRoutes::mySchool);
        server.post("boke/user/bokeCircleInfo", Handler.Auth.TOKEN, ResourceRoutes::circleInfo);
        server.post("boke/user/bokeCircle/submitImpression", Handler.Auth.TOKEN, ResourceRoutes::submitImpression);
        server.post("boke/user/bokeCircle/submitZan", Handler.Auth.TOKEN, ResourceRoutes::submitZan);
        server.post("boke/user/myDuty", Handler.Auth.TOKEN, ResourceRoutes::myDuty);
        server.post("boke/user/agent_appoin", Handler.Auth.TOKEN, ResourceRoutes::appoint);
        server.post("boke/user/myClas", Handler.Auth.TOKEN, ResourceRoutes::myClass);
        // MemberManagerFragment lists before it has the user (its uid is set on resume); a
        // school's departments are no secret.
        server.post("boke/school/departs", Handler.Auth.NONE, ResourceRoutes::departments);
        server.post("boke/school/addDepart", Handler.Auth.TOKEN, ResourceRoutes::addDepartment);
        server.post("boke/school/delDepart", Handler.Auth.TOKEN, ResourceRoutes::deleteDepartment);
        // Asked for with the departments (see above); a school's classes are no secret either.
        server.post("boke/school/clases", Handler.Auth.NONE, ResourceRoutes::classes);
        server.post("boke/school/addClas", Handler.Auth.TOKEN, ResourceRoutes::addClass);
        server.post("boke/user/agentSchoolInfoList", Handler.Auth.TOKEN, ResourceRoutes::agentSchools);
        server.post("boke/user/agentTaskInfoList", Handler.Auth.TOKEN, ResourceRoutes::agentTasks);
    }

    // ---- my resources ---------------------------------------------------------------------

    /**
     * MyResourceMemberData {first, second, list}: first counts the users the caller invited,
     * second the users those invited in turn; list holds the first level (nick, icon, regtime in
     * ms, money earned from them in fen, level 1), paged by start/limit.
     */
    static JsonObject myInvite(Call call) {
        String uid = call.uid();
        List<JsonObject> direct = new ArrayList<>();
        int second = 0;
        for (JsonObject invite : call.store.list("invites")) {
            if (uid.equals(Json.str(invite, "inviter"))) {
                JsonObject invitee = call.store.user(Json.str(invite, "invitee"));
                if (invitee != null) {
                    direct.add(Json.obj("uid", Json.str(invitee, "uid"), "nick", Json.text(invitee, "nick"),
                            "icon", call.url(Json.text(invitee, "icon")), "regtime", millis(Json.text(invite, "time")),
                            "money", Json.integer(invite, "money", 0), "level", 1));
                    second += call.store.count("invites", "inviter", Json.str(invitee, "uid"));
                }
            }
        }
        return Json.ok(members(call, direct, second));
    }

    /**
     * MyResourceMediaData {size, list}: the media groups of query.uid, who must be someone the
     * caller invited (3 otherwise).
     */
    static JsonObject inviteeMedia(Call call) {
        String target = call.q("uid");
        boolean invited = false;
        for (JsonObject invite : call.store.list("invites")) {
            invited |= call.uid().equals(Json.str(invite, "inviter")) && Json.text(invite, "invitee").equals(target);
        }
        if (!invited) {
            return Json.fail(3, "不是你邀请的用户");
        }
        return Json.ok(media(call, target));
    }

    /** MyResourceMediaObject {size, list}: the media groups uid owns. */
    private static JsonObject media(Call call, String target) {
        JsonObject owner = call.store.user(target);
        List<JsonObject> media = new ArrayList<>();
        for (JsonObject group : call.store.list("groups")) {
            if (target.equals(Json.str(group, "ownerId"))) {
                media.add(Json.obj("pid", media.size() + 1, "type", Json.integer(group, "type", 2),
                        "groupName", Json.text(group, "name"), "groupType", Json.integer(group, "groupType", 0),
                        "memberNum", Json.integer(group, "members", 0), "status", Json.integer(group, "status", 2),
                        "nick", Json.text(owner, "nick"), "icon", call.url(Json.text(owner, "icon"))));
            }
        }
        JsonObject body = Json.obj("size", media.size());
        body.add("list", Json.array(media));
        return body;
    }

    /**
     * MyResourceMemberData for the stores of the users the caller invited: first counts the
     * stores, second their goods; each row is a store (nick: its name) with the invite's time.
     */
    static JsonObject myCompany(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        int goods = 0;
        for (JsonObject invite : call.store.list("invites")) {
            if (!call.uid().equals(Json.str(invite, "inviter"))) {
                continue;
            }
            for (JsonObject store : call.store.list("stores")) {
                if (Json.text(invite, "invitee").equals(Json.str(store, "userId"))) {
                    goods += call.store.count("goods", "storeId", Json.str(store, "id"));
                    rows.add(Json.obj("uid", Json.str(store, "userId"), "nick", Json.text(store, "name"),
                            "icon", call.url(Json.text(store, "logoUrl")), "regtime", millis(Json.text(invite, "time")),
                            "money", Json.integer(invite, "money", 0), "level", 1));
                }
            }
        }
        return Json.ok(members(call, rows, goods));
    }

    /**
     * MyResourceMemberData for the caller's school: first counts the other users of the school,
     * second those of the caller's class; the rows are the school's other users, with the time
     * they registered (regtime, ms).
     */
    static JsonObject mySchool(Call call) {
        String school = Json.str(call.user, "schoolId");
        if (Json.isEmpty(school)) {
            return Json.fail(3, "请先绑定学校");
        }
        List<JsonObject> rows = new ArrayList<>();
        int classmates = 0;
        for (JsonObject user : call.store.list(Store.USERS)) {
            String uid = Json.str(user, "uid");
            if (uid.equals(call.uid()) || !school.equals(Json.str(user, "schoolId"))) {
                continue;
            }
            classmates += Json.text(user, "classId").equals(Json.text(call.user, "classId")) ? 1 : 0;
            rows.add(Json.obj("uid", uid, "nick", Json.text(user, "nick"), "icon", call.url(Json.text(user, "icon")),
                    "regtime", millis(Json.text(user, "regTime")), "level", 1));
        }
        return Json.ok(members(call, rows, classmates));
    }

    /** MyResourceMemberObject: first is the number of rows, list the page start/limit asks for. */
    private static JsonObject members(Call call, List<JsonObject> rows, int second) {
        int from = Math.min(call.start(), rows.size());
        int to = Math.min(rows.size(), from + call.limit());
        JsonObject body = Json.obj("first", rows.size(), "second", second);
        body.add("list", Json.array(rows.subList(from, to)));
        return body;
    }

    // ---- duties, departments and classes -------------------------------------------------

    /**
     * MemberManagerData {body: [MemberBean]}: the applications the caller rules on that are
     * waiting or passed, newest first, paged by start/limit.
     */
    static JsonObject myDuty(Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject duty : duties(call)) {
            if (call.uid().equals(Json.str(duty, "managerId"))) {
                rows.add(dutyMember(call, duty));
            }
        }
        int from = Math.min(call.start(), rows.size());
        return Json.ok(Json.array(rows.subList(from, Math.min(rows.size(), from + call.limit()))));
    }

    /** The duties that are waiting or passed, newest first. */
    private static List<JsonObject> duties(Call call) {
        List<JsonObject> duties = new ArrayList<>();
        for (JsonObject duty : call.store.list("duties")) {
            if (Json.integer(duty, "status", 0) != 2) {
                duties.add(duty);
            }
        }
        duties.sort((a, b) -> Json.text(b, "time").compareTo(Json.text(a, "time")));
        return duties;
    }

    /** One MemberBean / MyGradeClassMember: the applicant and the place of the duty. */
    private static JsonObject dutyMember(Call call, JsonObject duty) {
        JsonObject user = call.store.user(Json.str(duty, "uid"));
        return Json.obj("uid", Json.str(duty, "uid"), "name", Json.text(user, "nick"),
                "icon", call.url(Json.text(user, "icon")), "mobile", Json.text(user, "phone"),
                "schoolname", Json.text(call.store.get("schools", Json.str(duty, "schoolId")), "name"),
                "dname", Json.text(call.store.get("departments", Json.str(duty, "departmentId")), "name"),
                "clasname", Json.text(call.store.get("classes", Json.str(duty, "classId")), "name"),
                "reqtime", millis(Json.text(duty, "time")), "role", Json.integer(duty, "role", 0),
                "status", Json.integer(duty, "status", 0));
    }

    /**
     * BindData for FunctionDutyActivity, whose requests name no member: only the caller (global
     * uid) and either query.status or query.uid, which the app fills with the caller's own uid.
     * They are read as the manager's screen means them. With query.status (1 pass, 2 refuse) the
     * applications waiting under the caller (managerId) are ruled on: with one waiting that is the
     * one shown, with several they cannot be told apart and all are ruled on; a pass gives each
     * applicant its role. With query.uid the passed duties under the caller are taken away, and
     * with them those members' roles. Code 1 (the app shows 提交失败) when nothing waits, or
     * nothing has passed, under the caller.
     */
    static JsonObject appoint(Call call) {
        Integer status = call.q("status") == null ? null : call.qInt("status", 0);
        if (status != null && status != 1 && status != 2) {
            return Json.fail(1, "审核状态不对");
        }
        int done = 0;
        synchronized (call.store) {
            for (JsonObject duty : duties(call)) {
                if (!call.uid().equals(Json.str(duty, "managerId"))
                        || Json.integer(duty, "status", 0) != (status == null ? 1 : 0)) {
                    continue;
                }
                JsonObject member = call.store.user(Json.str(duty, "uid"));
                if (status == null) {
                    call.store.remove("duties", Json.str(duty, "id"));
                    member.addProperty("role", 0);
                } else {
                    duty.addProperty("status", status);
                    if (status == 1) {
                        member.addProperty("role", Json.integer(duty, "role", 0));
                    }
                }
                done++;
            }
        }
        return done > 0 ? Json.ok() : Json.fail(1, status == null ? "没有可删除的成员" : "没有待审核的申请");
    }

    /**
     * MyGradeClassData {body: MyGradeClassBean}: the caller's class (clas, with its fund "fee" in
     * fen), its department and school, and the class's waiting or passed applicants (members,
     * paged by start/limit); 3 when the caller has no class.
     */
    static JsonObject myClass(Call call) {
        JsonObject clas = call.store.get("classes", Json.str(call.user, "classId"));
        if (clas == null) {
            return Json.fail(3, "请先绑定班级");
        }
        String id = Json.str(clas, "id");
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject duty : duties(call)) {
            if (id.equals(Json.str(duty, "classId"))) {
                members.add(dutyMember(call, duty));
            }
        }
        int from = Math.min(call.start(), members.size());
        JsonObject body = Json.obj("sid", Json.integer(clas, "schoolId", 0), "did", Json.integer(clas, "departmentId", 0),
                "dname", Json.text(call.store.get("departments", Json.str(clas, "departmentId")), "name"),
                "clas", Json.obj("clasid", Json.integer(clas, "id", 0), "clasname", Json.text(clas, "name"),
                        "depart", Json.integer(clas, "departmentId", 0), "sid", Json.integer(clas, "schoolId", 0),
                        "grade", Json.integer(clas, "grade", 0), "fee", Json.integer(clas, "fee", 0)));
        body.add("members", Json.array(members.subList(from, Math.min(members.size(), from + call.limit()))));
        return Json.ok(body);
    }

    /** DepartmentData {body: [DepartmentBean {did, dname, sid}]}: the departments of query.depart.sid. */
    static JsonObject departments(Call call) {
        String school = Json.str(Json.object(call.query, "depart"), "sid");
        if (Json.isEmpty(school)) {
            return Json.fail(3, "请选择学校");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject department : call.store.list("departments")) {
            if (school.equals(Json.str(department, "schoolId"))) {
                rows.add(department(department));
            }
        }
        return Json.ok(Json.array(rows));
    }

    private static JsonObject department(JsonObject department) {
        return Json.obj("did", Json.integer(department, "id", 0), "dname", Json.text(department, "name"),
                "sid", Json.integer(department, "schoolId", 0));
    }

    /** The school query.depart.sid when the caller is its school agent (role 1), else null. */
    private static String agentSchool(Call call, JsonObject depart) {
        String school = Json.str(depart, "sid");
        return Json.integer(call.user, "role", 0) == 1 && school != null
                && school.equals(Json.str(call.user, "schoolId")) ? school : null;
    }

    /**
     * AddDepartData {body: DepartmentBean}: adds query.depart.dname to the caller's school; 3 when
     * the caller is not its agent, the name is empty or the school has it already.
     */
    static JsonObject addDepartment(Call call) {
        JsonObject depart = Json.object(call.query, "depart");
        String school = agentSchool(call, depart);
        String name = Json.text(depart, "dname").trim();
        if (school == null) {
            return Json.fail(3, "只有本校的学校代理可以管理院系");
        }
        if (name.isEmpty()) {
            return Json.fail(3, "请输入院系名称");
        }
        for (JsonObject department : call.store.list("departments")) {
            if (school.equals(Json.str(department, "schoolId")) && name.equals(Json.text(department, "name"))) {
                return Json.fail(3, "院系已存在");
            }
        }
        JsonObject department = Json.obj("id", call.store.newId(""), "name", name, "schoolId", school);
        call.store.put("departments", department);
        return Json.ok(department(department));
    }

    /** BindData: removes the department query.depart.did of the caller's school; 3 otherwise. */
    static JsonObject deleteDepartment(Call call) {
        JsonObject department = call.store.get("departments", Json.str(Json.object(call.query, "depart"), "did"));
        if (department == null || Json.integer(call.user, "role", 0) != 1
                || !Json.text(department, "schoolId").equals(Json.str(call.user, "schoolId"))) {
            return Json.fail(3, "院系不存在");
        }
        call.store.remove("departments", Json.str(department, "id"));
        return Json.ok();
    }

    /**
     * GradeClassData {body: [GradeClassBean {clasid, clasname, depart, grade, sid}]}: the classes
     * of the school query.clas.sid, narrowed by its department (depart) and year of entry
     * (grade) when they are given; 3 without a school.
     */
    static JsonObject classes(Call call) {
        JsonObject wanted = Json.object(call.query, "clas");
        String school = Json.str(wanted, "sid");
        if (Json.isEmpty(school)) {
            return Json.fail(3, "请选择学校");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clas : call.store.list("classes")) {
            if (school.equals(Json.str(clas, "schoolId"))
                    && (Json.str(wanted, "depart") == null || Json.text(wanted, "depart").equals(Json.str(clas, "departmentId")))
                    && (Json.str(wanted, "grade") == null || Json.integer(wanted, "grade", 0) == Json.integer(clas, "grade", 0))) {
                rows.add(gradeClass(clas));
            }
        }
        return Json.ok(Json.array(rows));
    }

    private static JsonObject gradeClass(JsonObject clas) {
        return Json.obj("clasid", Json.integer(clas, "id", 0), "clasname", Json.text(clas, "name"),
                "depart", Json.integer(clas, "departmentId", 0), "grade", Json.integer(clas, "grade", 0),
                "sid", Json.integer(clas, "schoolId", 0));
    }

    /**
     * AddGradeClassData {body: GradeClassBean}: adds the class query.clas.clasname of the year
     * query.clas.grade to the department query.clas.depart of the school sid. The caller must be
     * the school's agent (role 1) or the department's (role 6). Code 16 when the department has
     * that class already; 3 when the caller may not add it, or the name, year or department is
     * missing.
     */
    static JsonObject addClass(Call call) {
        JsonObject sent = Json.object(call.query, "clas");
        JsonObject department = call.store.get("departments", Json.str(sent, "depart"));
        String name = Json.text(sent, "clasname").trim();
        int role = Json.integer(call.user, "role", 0);
        boolean agent = role == 1 && Json.text(department, "schoolId").equals(Json.str(call.user, "schoolId"))
                || role == 6 && Json.text(department, "id").equals(Json.str(call.user, "departmentId"));
        if (department == null || !Json.text(department, "schoolId").equals(Json.str(sent, "sid")) || !agent) {
            return Json.fail(3, "只有本校或本院系的代理可以管理班级");
        }
        if (name.isEmpty() || Json.integer(sent, "grade", 0) <= 0) {
            return Json.fail(3, "请输入班级名称和入学年份");
        }
        synchronized (call.store) {
            for (JsonObject clas : call.store.list("classes")) {
                if (Json.text(department, "id").equals(Json.str(clas, "departmentId")) && name.equals(Json.str(clas, "name"))
                        && Json.integer(clas, "grade", 0) == Json.integer(sent, "grade", 0)) {
                    return Json.fail(16, "班级已存在");
                }
            }
            JsonObject clas = Json.obj("id", call.store.newId(""), "name", name, "grade", Json.integer(sent, "grade", 0),
                    "departmentId", Json.str(department, "id"), "schoolId", Json.str(department, "schoolId"));
            call.store.put("classes", clas);
            return Json.ok(gradeClass(clas));
        }
    }

    // ---- district agent -------------------------------------------------------------------

    /**
     * DistrictSchoolData {body: [DistrictSchoolBean]}: the schools in the region query.province /
     * city / district (0 or absent: any; matched by code prefix), paged by start/limit, each with
     * its classes and the tasks its users published: taskNum, totalMoney (relayPrice x total, fen),
     * finishMoney (relayPrice x done) and myProfitMoney (the tasks' agentMoney). 3 unless the
     * caller is a district agent (agent 1).
     */
    static JsonObject agentSchools(Call call) {
        if (Json.integer(call.user, "agent", 0) != 1) {
            return Json.fail(3, "你还不是区域代理");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject school : call.store.list("schools")) {
            if (!inRegion(call, school)) {
                continue;
            }
            String id = Json.str(school, "id");
            int tasks = 0;
            long total = 0;
            long finished = 0;
            long profit = 0;
            for (JsonObject task : call.store.list("tasks")) {
                if (id.equals(Json.str(call.store.user(Json.str(task, "creator")), "schoolId"))) {
                    int price = Json.integer(task, "relayPrice", 0);
                    tasks++;
                    total += (long) price * Json.integer(task, "total", 0);
                    finished += (long) price * Json.integer(task, "done", 0);
                    profit += Json.integer(task, "agentMoney", 0);
                }
            }
            rows.add(Json.obj("sid", Json.integer(school, "id", 0), "sname", Json.text(school, "name"),
                    "icon", call.url("img/school" + id + ".png"), "clasNum", call.store.count("classes", "schoolId", id),
                    "taskNum", tasks, "totalMoney", total, "finishMoney", finished, "myProfitMoney", profit));
        }
        int from = Math.min(call.start(), rows.size());
        return Json.ok(Json.array(rows.subList(from, Math.min(rows.size(), from + call.limit()))));
    }

    /**
     * DistrictSocietyData {body: [Order]}: the tasks published by users of the region (by their
     * own region codes), paged: sender, done (taskcount) of total (tasknum), relayPrice (price),
     * resInfo.readCount (the task's reads) and agentMoney. 3 unless the caller is a district agent.
     */
    static JsonObject agentTasks(Call call) {
        if (Json.integer(call.user, "agent", 0) != 1) {
            return Json.fail(3, "你还不是区域代理");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject task : call.store.list("tasks")) {
            JsonObject sender = call.store.user(Json.str(task, "creator"));
            if (sender != null && inRegion(call, sender)) {
                rows.add(Json.obj("tid", Json.str(task, "id"), "title", Json.text(task, "title"),
                        "senderNick", Json.text(sender, "nick"), "senderIcon", call.url(Json.text(sender, "icon")),
                        "taskcount", Json.integer(task, "done", 0), "tasknum", Json.integer(task, "total", 0),
                        "price", Json.integer(task, "relayPrice", 0), "agentMoney", Json.integer(task, "agentMoney", 0),
                        "resInfo", Json.obj("readCount", Json.integer(task, "reads", 0))));
            }
        }
        int from = Math.min(call.start(), rows.size());
        return Json.ok(Json.array(rows.subList(from, Math.min(rows.size(), from + call.limit()))));
    }

    /** Whether record's provinceId / cityId / districtId start with the asked codes (0: any). */
    private static boolean inRegion(Call call, JsonObject record) {
        String[][] levels = {{"province", "provinceId"}, {"city", "cityId"}, {"district", "districtId"}};
        for (String[] level : levels) {
            int wanted = call.qInt(level[0], 0);
            if (wanted != 0 && !Json.text(record, level[1]).startsWith(String.valueOf(wanted))) {
                return false;
            }
        }
        return true;
    }

    // ---- boke circle member page ----------------------------------------------------------

    /** BokerInformationData: the page of query.uid, whose view count this visit raises; 3 when unknown. */
    static JsonObject circleInfo(Call call) {
        JsonObject member = call.store.user(call.q("uid"));
        if (member == null) {
            return Json.fail(3, "用户不存在");
        }
        synchronized (call.store) {
            member.addProperty("circleViews", Json.integer(member, "circleViews", 0) + 1);
        }
        return Json.ok(page(call, member));
    }

    /** SubmitImpressionData: adds query.bokeImpression {uid, content} by the caller; 3 when content is empty. */
    static JsonObject submitImpression(Call call) {
        JsonObject impression = Json.object(call.query, "bokeImpression");
        JsonObject member = call.store.user(Json.str(impression, "uid"));
        if (member == null) {
            return Json.fail(3, "用户不存在");
        }
        String content = Json.text(impression, "content").trim();
        if (content.isEmpty()) {
            return Json.fail(3, "请选择印象");
        }
        call.store.put("impressions", Json.obj("id", call.store.newId("im"), "uid", Json.str(member, "uid"),
                "by", call.uid(), "content", content));
        return Json.ok(page(call, member));
    }

    /** SubmitLikeData: the caller likes query.uid, or takes the like back; the page as it now is. */
    static JsonObject submitZan(Call call) {
        JsonObject member = call.store.user(call.q("uid"));
        if (member == null) {
            return Json.fail(3, "用户不存在");
        }
        String key = Json.str(member, "uid") + ":" + call.uid();
        if (call.store.remove("circleZans", key) == null) {
            call.store.put("circleZans", Json.obj("id", key, "uid", Json.str(member, "uid")));
        }
        return Json.ok(page(call, member));
    }

    /**
     * BokerInformaitonBean: the member's profile, zaned (1 when the caller likes them), ext
     * {zancount, viewcount}, groupMap {price: earnings in fen, count: groups owned, inviter1,
     * inviter2: users invited directly and through them} and the impressions left for them.
     */
    private static JsonObject page(Call call, JsonObject member) {
        String uid = Json.str(member, "uid");
        long earned = 0;
        JsonObject resources = Json.object(member, "resources");
        if (resources != null) {
            for (String kind : resources.keySet()) {
                earned += Json.integer(resources, kind, 0);
            }
        }
        int second = 0;
        for (JsonObject invite : call.store.list("invites")) {
            if (uid.equals(Json.str(invite, "inviter"))) {
                second += call.store.count("invites", "inviter", Json.str(invite, "invitee"));
            }
        }
        List<JsonObject> impressions = new ArrayList<>();
        for (JsonObject impression : call.store.list("impressions")) {
            if (uid.equals(Json.str(impression, "uid"))) {
                JsonObject by = call.store.user(Json.str(impression, "by"));
                impressions.add(Json.obj("nick", Json.text(by, "nick"), "icon", call.url(Json.text(by, "icon")),
                        "content", Json.text(impression, "content")));
            }
        }
        JsonObject page = Json.obj("icon", call.url(Json.text(member, "icon")), "banner", call.url(Json.text(member, "icon")),
                "nick", Json.text(member, "nick"), "sign", Json.text(member, "sign"), "sex", Json.integer(member, "sex", 0),
                "age", Json.integer(member, "age", 0), "trade", Json.integer(member, "trade", 0),
                "zaned", call.store.get("circleZans", uid + ":" + call.uid()) == null ? 0 : 1,
                "ext", Json.obj("zancount", call.store.count("circleZans", "uid", uid),
                        "viewcount", Json.integer(member, "circleViews", 0)),
                "groupMap", Json.obj("price", earned, "count", call.store.count("groups", "ownerId", uid),
                        "inviter1", call.store.count("invites", "inviter", uid), "inviter2", second));
        page.add("impressions", Json.array(impressions));
        return page;
    }

    /** "yyyy-MM-dd HH:mm" in this machine's zone, or 0. */
    private static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
