/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * task (promotion) endpoints: the task hall, doing and submitting a task, releasing and paying for
 * one, my received and issued tasks, reviewing submissions and the schedule.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed tables used: tasks ({id, title, subtitle, type 1 link / 2 picture-text / 3 video, target 1
 * everyone / 2 schools / 3 groups (default 1), relayPrice and readPrice in fen, total shares
 * wanted, done shares, url, imageUrl, status 1 open / 3 ended, creator, end "yyyy-MM-dd HH:mm"}),
 * taskRecords (a user's take of a task: {id, taskId, userId, groups: [{group, shot, status 0 no
 * screenshot / 1 in review / 2 passed / 3 rejected}]}), bills (what was asked to pay for a task), groups, users
 * and the setting pushPrices. A task's money is counted in fen: its budget is total shares ×
 * relayPrice. Released tasks start unpaid (status -1); paying them from the balance puts them
 * in review (0).
 */
public final class TaskRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private TaskRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/task/taskList", Handler.Auth.TOKEN, TaskRoutes::taskList);
        server.post("boke/task/taskItem", Handler.Auth.TOKEN, TaskRoutes::taskItem);
        server.post("boke/task/taskGroup", Handler.Auth.TOKEN, TaskRoutes::taskGroups);
        server.post("boke/task/taskCommit", Handler.Auth.TOKEN, TaskRoutes::commit);
        server.post("boke/task/myReceiveTaskList", Handler.Auth.TOKEN, TaskRoutes::received);
        server.post("boke/task/myIssueTaskList", Handler.Auth.TOKEN, TaskRoutes::issued);
        server.post("boke/task/delTask", Handler.Auth.TOKEN, TaskRoutes::delete);
        server.post("boke/task/myIssueTaskInfo/recordList", Handler.Auth.TOKEN, TaskRoutes::records);
        server.post("boke/task/myIssueTaskInfo/recordCheck", Handler.Auth.TOKEN, TaskRoutes::check);
        server.post("boke/task/findTaskSchedule", Handler.Auth.TOKEN, TaskRoutes::schedule);
        server.post("boke/task/newTask", Handler.Auth.TOKEN, TaskRoutes::newTask);
        server.post("boke/task/taskGroupList", Handler.Auth.TOKEN, TaskRoutes::crowd);
        server.post("boke/school/option", Handler.Auth.TOKEN, TaskRoutes::schoolOptions);
        server.post("boke/task/priceList", Handler.Auth.TOKEN, TaskRoutes::priceList);
    }

    // ---- the task hall --------------------------------------------------------------------

    /**
     * MissionObjectData {ident, list: [Order], wechat, qq, sina}: the open tasks (status 1) whose
     * target is query.listType (1 everyone, 3 groups), newest first, paged by start/limit;
     * wechat/qq/sina name the caller's first bound group of that kind, which the share address
     * carries ("0": none bound).
     */
    static JsonObject taskList(Call call) {
        int listType = call.qInt("listType", 1);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject task : call.store.list("tasks")) {
            // One's own tasks are not offered to oneself.
            if (Json.integer(task, "status", 1) == 1 && Json.integer(task, "target", 1) == listType
                    && !call.uid().equals(Json.str(task, "creator"))) {
                open.add(0, orderView(call, task));
            }
        }
        int from = Math.min(Math.max(0, call.qInt("start", 0)), open.size());
        int to = Math.min(open.size(), from + call.limit());
        return Json.ok(Json.obj("ident", Json.integer(call.user, "ident", 2), "list", Json.array(open.subList(from, to)),
                "wechat", String.valueOf(firstGroup(call, 2)), "qq", String.valueOf(firstGroup(call, 4)),
                "sina", "0"));
    }

    /** The number of the caller's first group of one kind (2 WeChat, 4 QQ; no "type" is WeChat), or 0. */
    private static int firstGroup(Call call, int type) {
        for (JsonObject group : call.store.list("groups")) {
            if (call.uid().equals(Json.str(group, "ownerId")) && Json.integer(group, "type", 2) == type) {
                return groupIndex(group);
            }
        }
        return 0;
    }

    /**
     * One Order: taskprice is what one share earns (fen), price the same in whole yuan; tasknum
     * is the budget and taskcount what is spent (fen); tip is the kind shown (1 forward, 8 group,
     * 9 school).
     */
    static JsonObject orderView(Call call, JsonObject task) {
        int relay = Json.integer(task, "relayPrice", 0);
        int target = Json.integer(task, "target", 1);
        int tip = Json.integer(task, "tip", target == 3 ? 8 : target == 2 ? 9 : 1);
        JsonObject creator = call.store.user(Json.str(task, "creator"));
        JsonArray pics = new JsonArray();
        for (JsonElement pic : Json.arr(task, "pics")) {
            pics.add(Json.obj("picPath", call.url(pic.getAsString()), "text", ""));
        }
        return Json.obj("tid", Json.str(task, "id"), "title", Json.text(task, "title"),
                "subtitle", Json.text(task, "subtitle"), "icon", call.url(Json.text(task, "imageUrl")),
                "urlx", Json.text(task, "url"), "ttype", Json.integer(task, "type", 1), "tip", tip,
                "platform", Json.isEmpty(Json.str(task, "platform")) ? "2,4" : Json.str(task, "platform"),
                "taskprice", relay, "price", relay / 100, "showprice", Json.integer(task, "readPrice", 0),
                "tasknum", Json.integer(task, "total", 0) * relay, "taskcount", Json.integer(task, "done", 0) * relay,
                "status", Json.integer(task, "status", 1), "endtime", millis(Json.text(task, "end")),
                "sendtime", millis(Json.text(task, "start")), "telphone", creator == null ? "" : Json.text(creator, "phone"),
                "sender", Json.str(task, "creator"), "senderNick", creator == null ? "" : Json.text(creator, "nick"),
                "resInfo", Json.obj("superLink", Json.text(task, "url"), "videoPath", call.url(Json.text(task, "video")),
                        "ptList", pics, "readCount", Json.integer(task, "readCount", 0)));
    }

    /** TaskItemData {body: Order}: the task query.tid; 32 when there is none. */
    static JsonObject taskItem(Call call) {
        JsonObject task = call.store.get("tasks", call.q("tid"));
        return task == null ? Json.fail(32, "任务不存在") : Json.ok(orderView(call, task));
    }

    // ---- doing a task ---------------------------------------------------------------------

    /** ShareCrowdData {body: [{index, type, groupName}]}: the caller's groups to share task query.tid in. */
    static JsonObject taskGroups(Call call) {
        if (call.store.get("tasks", call.q("tid")) == null) {
            return Json.fail(32, "任务不存在");
        }
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject group : call.store.list("groups")) {
            if (call.uid().equals(Json.str(group, "ownerId"))) {
                groups.add(Json.obj("index", groupIndex(group), "type", Json.integer(group, "type", 2),
                        "groupName", Json.text(group, "name")));
            }
        }
        return Json.ok(Json.array(groups));
    }

    /** A group's number as the app sends it: the digits of its id ("gp2" is 2). */
    private static int groupIndex(JsonObject group) {
        String digits = Json.text(group, "id").replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static JsonObject groupByIndex(Call call, int index) {
        for (JsonObject group : call.store.list("groups")) {
            if (groupIndex(group) == index) {
                return group;
            }
        }
        return null;
    }

    /** The caller's record of a task, or null. */
    private static JsonObject record(Call call, String taskId, String uid) {
        for (JsonObject record : call.store.list("taskRecords")) {
            if (Json.text(record, "taskId").equals(taskId) && Json.text(record, "userId").equals(uid)) {
                return record;
            }
        }
        return null;
    }

    /**
     * BindData: the caller's screenshots for task query.tid, query.groupShots [{group, shot}]; each
     * group shot goes to review (status 1). 32: no such task; 3: no screenshot given; 61: not
     * one of the caller's groups.
     */
    static JsonObject commit(Call call) {
        String tid = call.q("tid");
        JsonObject task = call.store.get("tasks", tid);
        if (task == null) {
            return Json.fail(32, "任务不存在");
        }
        List<JsonObject> shots = new ArrayList<>();
        for (JsonElement element : Json.arr(call.query, "groupShots")) {
            if (element.isJsonObject() && !Json.isEmpty(Json.str(element.getAsJsonObject(), "shot"))) {
                shots.add(element.getAsJsonObject());
            }
        }
        if (shots.isEmpty()) {
            return Json.fail(3, "请上传截图");
        }
        synchronized (call.store) {
            for (JsonObject shot : shots) {
                JsonObject group = groupByIndex(call, Json.integer(shot, "group", -1));
                if (group == null || !call.uid().equals(Json.str(group, "ownerId"))) {
                    return Json.fail(61, "不是您的群");
                }
            }
            JsonObject record = record(call, tid, call.uid());
            if (record == null) {
                record = Json.obj("id", call.store.newId("r"), "taskId", tid, "userId", call.uid(), "groups", new JsonArray());
                call.store.put("taskRecords", record);
            }
            for (JsonObject shot : shots) {
                JsonObject entry = null;
                for (JsonElement g : Json.arr(record, "groups")) {
                    if (Json.integer(g.getAsJsonObject(), "group", -1) == Json.integer(shot, "group", -1)) {
                        entry = g.getAsJsonObject();
                    }
                }
                if (entry == null) {
                    entry = Json.obj("group", Json.integer(shot, "group", -1));
                    record.getAsJsonArray("groups").add(entry);
                }
                entry.addProperty("shot", Json.str(shot, "shot"));
                entry.addProperty("status", 1);
            }
        }
        return Json.ok();
    }

    // ---- my tasks -------------------------------------------------------------------------

    /**
     * MyOrderData {list: [MyOrderTask]}: the tasks the caller has taken, newest first, paged by
     * start/limit, each with the caller's groups and their screenshots (status 0 none, 1 under
     * review, 2 passed, 3 rejected); money is what the passed groups earned (fen).
     */
    static JsonObject received(Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : call.store.list("taskRecords")) {
            JsonObject task = call.store.get("tasks", Json.str(record, "taskId"));
            if (task == null || !call.uid().equals(Json.str(record, "userId"))) {
                continue;
            }
            int relay = Json.integer(task, "relayPrice", 0);
            JsonArray groups = new JsonArray();
            int money = 0;
            for (JsonElement element : Json.arr(record, "groups")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject group = groupByIndex(call, Json.integer(entry, "group", -1));
                int status = Json.integer(entry, "status", 0);
                int earned = status == 2 ? relay : 0;
                money += earned;
                groups.add(Json.obj("group", Json.integer(entry, "group", -1),
                        "gname", group == null ? "" : Json.text(group, "name"), "shot", call.url(Json.str(entry, "shot")),
                        "status", status, "money", earned, "fee", relay, "count", group == null ? 0 : Json.integer(group, "members", 0)));
            }
            JsonObject view = taskSummary(call, task);
            view.addProperty("money", money);
            view.addProperty("interval", Json.integer(task, "interval", 0));
            view.add("groups", groups);
            list.add(0, view);
        }
        return Json.ok(Json.obj("list", Json.array(page(call, list))));
    }

    private static List<JsonObject> page(Call call, List<JsonObject> all) {
        int from = Math.min(Math.max(0, call.qInt("start", 0)), all.size());
        return all.subList(from, Math.min(all.size(), from + call.limit()));
    }

    /**
     * The fields MyOrderTask and MyPromotionTask share: price per share (fen), tasknum the shares
     * wanted and taskcount those done, chargingmode 2 (per share) or 1 (per read).
     */
    private static JsonObject taskSummary(Call call, JsonObject task) {
        boolean read = Json.integer(task, "readCount", 0) > 0;
        return Json.obj("tid", Json.str(task, "id"), "title", Json.text(task, "title"),
                "status", Json.integer(task, "status", 1), "tip", Json.integer(orderView(call, task), "tip", 1),
                "price", Json.integer(task, read ? "readPrice" : "relayPrice", 0),
                "tasknum", Json.integer(task, "total", 0), "taskcount", Json.integer(task, "done", 0),
                "chargingmode", read ? 1 : 2, "urlx", Json.text(task, "url"),
                "starttime", millis(Json.text(task, "start")), "endtime", millis(Json.text(task, "end")));
    }

    /**
     * MyPromotionData {ident, list: [MyPromotionTask]}: the tasks the caller released, newest
     * first, those of status query.status only when it is given (-1 unpaid, 0 in review, 1
     * running, 2 refused, 3 ended), paged by start/limit.
     */
    static JsonObject issued(Call call) {
        String status = call.q("status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject task : call.store.list("tasks")) {
            if (call.uid().equals(Json.str(task, "creator"))
                    && (Json.isEmpty(status) || status.equals(String.valueOf(Json.integer(task, "status", 1))))) {
                JsonObject view = taskSummary(call, task);
                view.add("resInfo", orderView(call, task).get("resInfo"));
                list.add(0, view);
            }
        }
        return Json.ok(Json.obj("ident", Json.integer(call.user, "ident", 2), "list", Json.array(page(call, list))));
    }

    /** DeletePromotionData: removes the caller's unpaid task query.tid. 32: none; 60: not the caller's; 95: paid. */
    static JsonObject delete(Call call) {
        synchronized (call.store) {
            JsonObject task = call.store.get("tasks", call.q("tid"));
            if (task == null) {
                return Json.fail(32, "任务不存在");
            }
            if (!call.uid().equals(Json.str(task, "creator"))) {
                return Json.fail(60, "不是您的任务");
            }
            if (Json.integer(task, "status", 1) != -1) {
                return Json.fail(95, "任务已支付");
            }
            call.store.remove("tasks", Json.str(task, "id"));
        }
        return Json.ok();
    }

    /**
     * PromotionCheckData {body: [{utid, nick, icon, groupName, shot, status}]}: the screenshots
     * sent for the caller's task query.tid, one per group, paged by start/limit. utid names one
     * group of one record: record number × 1000 + group number.
     */
    static JsonObject records(Call call) {
        JsonObject task = call.store.get("tasks", call.q("tid"));
        if (task == null) {
            return Json.fail(32, "任务不存在");
        }
        if (!call.uid().equals(Json.str(task, "creator"))) {
            return Json.fail(60, "不是您的任务");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : call.store.list("taskRecords")) {
            if (!Json.text(record, "taskId").equals(Json.str(task, "id"))) {
                continue;
            }
            JsonObject user = call.store.user(Json.str(record, "userId"));
            for (JsonElement element : Json.arr(record, "groups")) {
                JsonObject entry = element.getAsJsonObject();
                if (Json.isEmpty(Json.str(entry, "shot"))) {
                    continue;
                }
                JsonObject group = groupByIndex(call, Json.integer(entry, "group", -1));
                list.add(Json.obj("utid", utid(record, entry), "nick", user == null ? "" : Json.text(user, "nick"),
                        "icon", user == null ? "" : call.url(Json.text(user, "icon")),
                        "groupName", group == null ? "" : Json.text(group, "name"),
                        "shot", call.url(Json.str(entry, "shot")), "status", Json.integer(entry, "status", 0)));
            }
        }
        return Json.ok(Json.array(page(call, list)));
    }

    private static int utid(JsonObject record, JsonObject entry) {
        String digits = Json.text(record, "id").replaceAll("\\D", "");
        return (digits.isEmpty() ? 0 : Integer.parseInt(digits)) * 1000 + Json.integer(entry, "group", 0);
    }

    /**
     * BindData: passes (2) or rejects (3) the screenshot query.userTask.utid of one of the
     * caller's tasks; a pass counts one share done and pays the sharer relayPrice into their
     * "myself" resources. 3: no such screenshot or status; 60: not the caller's task; 62: already
     * checked.
     */
    static JsonObject check(Call call) {
        JsonObject userTask = Json.object(call.query, "userTask");
        int utid = Json.integer(userTask, "utid", -1);
        int status = Json.integer(userTask, "status", -1);
        if (status != 2 && status != 3) {
            return Json.fail(3, "审核结果无效");
        }
        synchronized (call.store) {
            for (JsonObject record : call.store.list("taskRecords")) {
                for (JsonElement element : Json.arr(record, "groups")) {
                    JsonObject entry = element.getAsJsonObject();
                    if (utid(record, entry) != utid || Json.isEmpty(Json.str(entry, "shot"))) {
                        continue;
                    }
                    JsonObject task = call.store.get("tasks", Json.str(record, "taskId"));
                    if (task == null || !call.uid().equals(Json.str(task, "creator"))) {
                        return Json.fail(60, "不是您的任务");
                    }
                    if (Json.integer(entry, "status", 0) != 1) {
                        return Json.fail(62, "已审核");
                    }
                    entry.addProperty("status", status);
                    if (status == 2) {
                        task.addProperty("done", Json.integer(task, "done", 0) + 1);
                        JsonObject sharer = call.store.user(Json.str(record, "userId"));
                        if (sharer != null) {
                            JsonObject resources = Json.object(sharer, "resources");
                            if (resources == null) {
                                resources = new JsonObject();
                                sharer.add("resources", resources);
                            }
                            resources.addProperty("myself", Json.integer(resources, "myself", 0)
                                    + Json.integer(task, "relayPrice", 0));
                        }
                    }
                    return Json.ok();
                }
            }
        }
        return Json.fail(3, "截图不存在");
    }

    /**
     * TaskScheduleData {totalNum, totalMoney, shareNum, clickNum, clickMoney}: over the paid
     * tasks the caller released, the shares wanted and their cost (yuan), the people who took
     * them, the shares done and what they cost (yuan).
     */
    static JsonObject schedule(Call call) {
        int wanted = 0;
        int done = 0;
        long budget = 0;
        long spent = 0;
        int takers = 0;
        for (JsonObject task : call.store.list("tasks")) {
            if (!call.uid().equals(Json.str(task, "creator")) || Json.integer(task, "status", 1) == -1) {
                continue;
            }
            int price = Json.integer(task, "relayPrice", 0);
            wanted += Json.integer(task, "total", 0);
            done += Json.integer(task, "done", 0);
            budget += (long) Json.integer(task, "total", 0) * price;
            spent += (long) Json.integer(task, "done", 0) * price;
            takers += call.store.count("taskRecords", "taskId", Json.str(task, "id"));
        }
        return Json.ok(Json.obj("totalNum", wanted, "totalMoney", budget / 100.0, "shareNum", takers,
                "clickNum", done, "clickMoney", spent / 100.0));
    }

    // ---- releasing a task -----------------------------------------------------------------

    /**
     * ReleaseTaskData {body: tid}: a new unpaid task (status -1) of the caller from query.task
     * (RequestTaskList). The price per share (fen) and the count must reach the setting
     * pushPrices' relayPrice and relayMin (readPrice / readMin for a read task: one for everyone
     * charged per read, chargingmode 1, or with a readCount; its readCount is the reads wanted;
     * groupPrice / groupMin for a group task, target 3; for a school task, target 2, the
     * schoolPrices tier of its count). 3: a field missing or too low.
     */
    static JsonObject newTask(Call call) {
        JsonObject task = Json.object(call.query, "task");
        JsonObject res = Json.object(task, "resInfo");
        if (task == null || Json.isEmpty(Json.str(task, "title"))) {
            return Json.fail(3, "请填写分享标题");
        }
        int type = Json.integer(task, "ttype", 1);
        if (type == 1 && Json.isEmpty(Json.str(res, "superLink"))) {
            return Json.fail(3, "请填写分享链接");
        }
        JsonObject prices = call.store.settingObject("pushPrices");
        int target = Json.integer(task, "target", 1);
        boolean read = Json.integer(res, "readCount", 0) > 0 || (target == 1 && Json.integer(task, "chargingmode", 2) == 1);
        String kind = target == 3 ? "group" : read ? "read" : "relay";
        int price = Json.integer(task, "price", 0);
        int count = Json.integer(task, "tasknum", 0);
        boolean school = target == 2;
        int least = school ? schoolPrice(call, count) : Json.integer(prices, kind + "Price", 0);
        if (price < least || count < Math.max(1, school ? 1 : Json.integer(prices, kind + "Min", 0))) {
            return Json.fail(3, "单价或数量低于最低标准");
        }
        JsonArray pics = new JsonArray();
        for (JsonElement pic : Json.arr(res, "ptList")) {
            if (pic.isJsonObject()) {
                pics.add(Json.text(pic.getAsJsonObject(), "picPath"));
            }
        }
        String id = call.store.newId("t");
        JsonObject record = Json.obj("id", id, "title", Json.str(task, "title"), "subtitle", Json.text(task, "subtitle"),
                "type", type, "target", target, "tip", Json.integer(task, "tip", 1),
                read ? "readPrice" : "relayPrice", price, "readCount", read ? Math.max(count, Json.integer(res, "readCount", 0)) : 0,
                "total", count, "done", 0, "url", Json.text(res, "superLink"), "video", Json.str(res, "videoPath"),
                "pics", pics, "imageUrl", Json.text(task, "icon"), "platform", Json.str(task, "platform"),
                "phone", Json.str(task, "telphone"), "status", -1, "creator", call.uid(),
                "start", time(Json.str(task, "starttime")), "end", time(Json.str(task, "endtime")),
                "conditions", Json.arr(task, "conditions"));
        call.store.put("tasks", record);
        return Json.ok(id);
    }

    /**
     * TaskGroupData {list: [TaskGroupBean], total: [{type, count, member}]}: the groups a group
     * task of query.task would reach: those of the platforms in task.platform ("2" WeChat groups,
     * "4" QQ groups; a group without "type" is a WeChat group) whose name holds one of
     * task.groupcondition.keys (any name when there are none) and whose trade is not among
     * task.groupcondition.trades, paged by start/limit; total counts
     * all of them by platform.
     */
    static JsonObject crowd(Call call) {
        JsonObject task = Json.object(call.query, "task");
        List<String> platforms = java.util.Arrays.asList(Json.text(task, "platform").split(","));
        List<String> keys = new ArrayList<>();
        for (JsonElement key : Json.arr(Json.object(task, "groupcondition"), "keys")) {
            if (!Json.isEmpty(key.getAsString())) {
                keys.add(key.getAsString().trim());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        java.util.Map<Integer, int[]> totals = new java.util.TreeMap<>();
        for (JsonObject group : call.store.list("groups")) {
            int type = Json.integer(group, "type", 2);
            String name = Json.text(group, "name");
            boolean named = keys.isEmpty() || keys.stream().anyMatch(name::contains);
            boolean excluded = Json.arr(Json.object(task, "groupcondition"), "trades").contains(
                    new com.google.gson.JsonPrimitive(Json.integer(group, "trade", 0)));
            if (!platforms.contains(String.valueOf(type)) || !named || excluded) {
                continue;
            }
            int members = Json.integer(group, "members", 0);
            found.add(Json.obj("index", groupIndex(group), "type", type, "groupName", name, "memberNum", members));
            int[] total = totals.computeIfAbsent(type, k -> new int[2]);
            total[0]++;
            total[1] += members;
        }
        List<JsonObject> total = new ArrayList<>();
        totals.forEach((type, t) -> total.add(Json.obj("type", type, "count", t[0], "member", t[1])));
        return Json.ok(Json.obj("list", Json.array(page(call, found)), "total", Json.array(total)));
    }

    /**
     * OptionClassData {body: [OptionBody]}: the schools in query.arealist ([{pid, clist: [cid]}])
     * of the kind query.stype (0: any), paged by start/limit, each with its departments (the
     * tables departments and classes) as majors
     * (optionmajor, with their grades), and its classes (optionclass). A class's grade is the
     * year its name starts with ("2022级1班" is 2022); respep counts the users of that school,
     * department, grade or class.
     */
    static JsonObject schoolOptions(Call call) {
        int stype = call.qInt("stype", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject school : call.store.list("schools")) {
            if ((stype != 0 && Json.integer(school, "stype", 0) != stype) || !inAreas(call, school)) {
                continue;
            }
            JsonObject where = Json.obj("pid", Json.integer(school, "provinceId", 0), "cid", Json.integer(school, "cityId", 0),
                    "sid", Json.integer(school, "id", 0), "sname", Json.text(school, "name"), "stype", Json.integer(school, "stype", 0));
            JsonArray majors = new JsonArray();
            JsonArray classes = new JsonArray();
            for (JsonObject department : call.store.list("departments")) {
                if (!Json.text(department, "schoolId").equals(Json.text(school, "id"))) {
                    continue;
                }
                String mid = Json.text(department, "id");
                java.util.Map<Integer, Integer> grades = new java.util.TreeMap<>();
                for (JsonObject clas : call.store.list("classes")) {
                    if (!Json.text(clas, "departmentId").equals(mid)) {
                        continue;
                    }
                    String year = Json.text(clas, "name").replaceAll("^(\\d*).*$", "$1");
                    int grade = year.isEmpty() ? 0 : Integer.parseInt(year);
                    int people = students(call, school, mid, Json.text(clas, "id"));
                    grades.merge(grade, people, Integer::sum);
                    JsonObject option = where.deepCopy();
                    for (String[] pair : new String[][] {{"mid", mid}, {"mtype", mid}, {"clas", Json.text(clas, "id")},
                            {"clasname", Json.text(clas, "name")}}) {
                        option.addProperty(pair[0], pair[1]);
                    }
                    option.addProperty("mstype", Json.integer(school, "stype", 0));
                    option.addProperty("grade", grade);
                    option.addProperty("respep", people);
                    classes.add(option);
                }
                JsonArray optionGrades = new JsonArray();
                grades.forEach((grade, people) -> optionGrades.add(Json.obj("grade", grade, "respep", people)));
                majors.add(Json.obj("mid", mid, "mname", Json.text(department, "name"), "mtype", mid,
                        "mtname", Json.text(department, "name"), "sName", Json.text(school, "name"),
                        "mstype", Json.integer(school, "stype", 0), "respep", students(call, school, mid, null),
                        "optiongrade", optionGrades));
            }
            where.add("optionmajor", majors);
            where.add("optionclass", classes);
            found.add(where);
        }
        return Json.ok(Json.array(page(call, found)));
    }

    /** Whether a school lies in one of the cities of query.arealist. */
    private static boolean inAreas(Call call, JsonObject school) {
        for (JsonElement a : Json.arr(call.query, "arealist")) {
            JsonObject area = a.getAsJsonObject();
            if (Json.text(area, "pid").equals(Json.text(school, "provinceId"))) {
                for (JsonElement cid : Json.arr(area, "clist")) {
                    if (cid.getAsString().equals(Json.text(school, "cityId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The users of a school's department (and of one of its classes, unless classId is null). */
    private static int students(Call call, JsonObject school, String departmentId, String classId) {
        int count = 0;
        for (JsonObject user : call.store.list("users")) {
            if (Json.text(user, "schoolId").equals(Json.text(school, "id"))
                    && Json.text(user, "departmentId").equals(departmentId)
                    && (classId == null || Json.text(user, "classId").equals(classId))) {
                count++;
            }
        }
        return count;
    }

    /**
     * TaskPriceData {body: [TaskPrice {minNum, maxNum, price}]}: the price per person (fen) of a
     * school task by its size, from the table schoolPrices; an open end has no minNum / maxNum.
     */
    static JsonObject priceList(Call call) {
        List<JsonObject> tiers = new ArrayList<>();
        for (JsonObject tier : call.store.list("schoolPrices")) {
            JsonObject view = Json.obj("price", Json.integer(tier, "price", 0));
            for (String end : new String[] {"minNum", "maxNum"}) {
                if (tier.has(end)) {
                    view.addProperty(end, Json.integer(tier, end, 0));
                }
            }
            tiers.add(view);
        }
        return Json.ok(Json.array(tiers));
    }

    /** The price per person (fen) of a school task of count people: its schoolPrices tier (none: unpriceable). */
    private static int schoolPrice(Call call, int count) {
        for (JsonObject tier : call.store.list("schoolPrices")) {
            if (count >= Json.integer(tier, "minNum", Integer.MIN_VALUE) && count <= Json.integer(tier, "maxNum", Integer.MAX_VALUE)) {
                return Json.integer(tier, "price", 0);
            }
        }
        return Integer.MAX_VALUE;
    }

    /** Epoch milliseconds as "yyyy-MM-dd HH:mm" in this machine's zone, or null. */
    private static String time(String millis) {
        if (Json.isEmpty(millis)) {
            return null;
        }
        return java.time.Instant.ofEpochMilli((long) Double.parseDouble(millis)).atZone(ZoneId.systemDefault())
                .toLocalDateTime().format(TIME);
    }

    // ---- paying for a released task -------------------------------------------------------

    /** The caller's unpaid task query.tid, or the failure reply to give (32, 60, 95) in reply[0]. */
    private static JsonObject unpaidTask(Call call, String tid, JsonObject[] reply) {
        JsonObject task = call.store.get("tasks", tid);
        if (task == null) {
            reply[0] = Json.fail(32, "任务不存在");
        } else if (!call.uid().equals(Json.str(task, "creator"))) {
            reply[0] = Json.fail(60, "不是您的任务");
        } else if (Json.integer(task, "status", 1) != -1) {
            reply[0] = Json.fail(95, "任务已支付");
        }
        return reply[0] == null ? task : null;
    }

    /** A task's price in fen: the shares wanted at the share price (reads at the read price). */
    private static int cost(JsonObject task) {
        boolean read = Json.integer(task, "readCount", 0) > 0;
        return Json.integer(task, "total", 0) * Json.integer(task, read ? "readPrice" : "relayPrice", 0);
    }

    /** The caller's balance in fen: their wallet's (WalletRoutes). */
    private static int balance(Call call) {
        return Json.integer(WalletRoutes.wallet(call), "balance", 0);
    }

    /** PayPageInformationData {tid, title, cost, remaining, paymode [1 balance, 2 WeChat, 3 Alipay]}. */
    static JsonObject payPage(Call call) {
        JsonObject[] reply = new JsonObject[1];
        JsonObject task = unpaidTask(call, call.q("tid"), reply);
        if (task == null) {
            return reply[0];
        }
        JsonArray modes = new JsonArray();
        modes.add(1);
        modes.add(2);
        modes.add(3);
        return Json.ok(Json.obj("tid", Json.str(task, "id"), "title", Json.text(task, "title"), "cost", cost(task),
                "remaining", balance(call), "paymode", modes));
    }

    /**
     * PayBillData {bill, ali, wechat}: a bill for query.rbill {btype 2, tid, money, paymode}.
     * Paid from the balance (1) at once: the task goes to review (status 0). For WeChat (2) and
     * Alipay (3) the reply carries the order their SDK would pay; nothing here can pay it, so the
     * bill stays unpaid. 3: wrong amount or way; 97: balance too low.
     */
    static JsonObject bill(Call call) {
        JsonObject rbill = Json.object(call.query, "rbill");
        JsonObject[] reply = new JsonObject[1];
        synchronized (call.store) {
            JsonObject task = unpaidTask(call, Json.str(rbill, "tid"), reply);
            if (task == null) {
                return reply[0];
            }
            int money = cost(task);
            int mode = Json.integer(rbill, "paymode", 0);
            if (Json.integer(rbill, "money", -1) != money || mode < 1 || mode > 3) {
                return Json.fail(3, "支付信息有误");
            }
            String id = call.store.newId("b");
            JsonObject bill = Json.obj("id", id, "tid", Json.str(task, "id"), "userId", call.uid(), "money", money,
                    "paymode", mode, "paid", false);
            if (mode == 1) {
                if (balance(call) < money) {
                    return Json.fail(97, "余额不足");
                }
                WalletRoutes.wallet(call).addProperty("balance", balance(call) - money);
                bill.addProperty("paid", true);
                task.addProperty("status", 0);
            }
            call.store.put("bills", bill);
            if (mode == 2) {
                return Json.ok(Json.obj("bill", id, "wechat", WalletRoutes.wechatOrder(id)));
            }
            if (mode == 3) {
                return Json.ok(Json.obj("bill", id, "ali", WalletRoutes.aliOrder(id, String.format("%.2f", money / 100.0),
                        Json.text(task, "title"))));
            }
            return Json.ok(Json.obj("bill", id));
        }
    }

    /** AffirmPayBillData {bill}: the caller's bill query.bid once paid; 96 while unpaid, 3 when unknown. */
    static JsonObject payResult(Call call) {
        JsonObject bill = call.store.get("bills", call.q("bid"));
        if (bill == null || !call.uid().equals(Json.str(bill, "userId"))) {
            return Json.fail(3, "账单不存在");
        }
        return Json.bool(bill, "paid") ? Json.ok(Json.obj("bill", Json.str(bill, "id"))) : Json.fail(96, "未支付");
    }

    /** "yyyy-MM-dd HH:mm" in this machine's zone, or 0. */
    static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
