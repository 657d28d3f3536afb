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
 * taskRecords (a user's claim of a task: {id, taskId, userId, status 0 claimed / 1 submitted /
 * 2 approved / 3 rejected, pics, time}), groups and users. A task's money is counted in fen: its
 * budget is total shares × relayPrice.
 */
public final class TaskRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private TaskRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/task/taskList", Handler.Auth.TOKEN, TaskRoutes::taskList);
    }

    // ---- the task hall --------------------------------------------------------------------

    /**
     * MissionObjectData {ident, list: [Order], wechat, qq, sina}: the open tasks (status 1) whose
     * target is query.listType (1 everyone, 3 groups), newest first, paged by start/limit;
     * wechat/qq/sina are the caller's bound group counts of that kind ("0": none bound).
     */
    static JsonObject taskList(Call call) {
        int listType = call.qInt("listType", 1);
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject task : call.store.list("tasks")) {
            if (Json.integer(task, "status", 1) == 1 && Json.integer(task, "target", 1) == listType) {
                open.add(0, orderView(call, task));
            }
        }
        int from = Math.min(Math.max(0, call.qInt("start", 0)), open.size());
        int to = Math.min(open.size(), from + call.limit());
        return Json.ok(Json.obj("ident", Json.integer(call.user, "ident", 2), "list", Json.array(open.subList(from, to)),
                "wechat", String.valueOf(groupCount(call, 2)), "qq", String.valueOf(groupCount(call, 4)),
                "sina", "0"));
    }

    /** The caller's groups of one kind (2 WeChat, 4 QQ; a group without "type" is WeChat). */
    private static int groupCount(Call call, int type) {
        int n = 0;
        for (JsonObject group : call.store.list("groups")) {
            if (call.uid().equals(Json.str(group, "ownerId")) && Json.integer(group, "type", 2) == type) {
                n++;
            }
        }
        return n;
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

    /** "yyyy-MM-dd HH:mm" in this machine's zone, or 0. */
    static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
