/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints the older home screen HomeActivity asks for when its tabs open: the boke circle
 * (BokeCirclesFragment: barrages and the member ranking), the personal centre
 * (PersonalCenterFragment: the person page), the news (NewsInformationFragment and its
 * NewsRecommentFragment pages: labels and lists) and the region report after locating.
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
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Seed tables used: users (with their "resources" earnings, region codes, follows), tasks (the
 * barrages), groups (the chat groups a user owns, with their member counts), newsLabels, news
 * and newsComments. Region codes are matched by prefix, so the app's short province (11) and
 * city (1101) ids find the seed's six-digit codes (110000, 110100).
 */
public final class OldHomeRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private OldHomeRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/user/bokeCircle/Barrages", Handler.Auth.TOKEN, OldHomeRoutes::barrages);
        server.post("boke/user/bokeCircleList", Handler.Auth.TOKEN, OldHomeRoutes::circles);
        server.post("boke/user/mypage", Handler.Auth.TOKEN, OldHomeRoutes::personPage);
        server.post("boke/user/submitUserArea", Handler.Auth.TOKEN, OldHomeRoutes::submitArea);
        // NewsInformationFragment asks before it has the user; the news is the same for everyone.
        server.post("boke/news/labelList", Handler.Auth.NONE, OldHomeRoutes::newsLabels);
        server.post("boke/news/list", Handler.Auth.NONE, OldHomeRoutes::newsList);
    }

    // ---- boke circle ----------------------------------------------------------------------

    /** BarragesData {body: [{content}]}: one line per open task (status 1), naming who published it. */
    static JsonObject barrages(Call call) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject task : call.store.list("tasks")) {
            if (Json.integer(task, "status", 0) == 1) {
                JsonObject creator = call.store.user(Json.str(task, "creator"));
                String nick = creator == null ? "有人" : Json.text(creator, "nick");
                lines.add(Json.obj("content", nick + "发布了推广任务：" + Json.text(task, "title")));
            }
        }
        return Json.ok(Json.array(lines));
    }

    /**
     * BokeCirlceData {body: [BokeCircleBean]}: the active users ranked by earnings (priceSum, fen,
     * the sum of their "resources"), narrowed by query.trade (the user's "trade"), province /
     * city / district (region code prefixes) and key (in the nick), paged by start/limit.
     */
    static JsonObject circles(Call call) {
        Integer trade = number(call, "trade");
        String key = Json.text(call.query, "key").trim();
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject user : call.store.list(Store.USERS)) {
            if (Json.bool(user, "disabled") || !Json.text(user, "nick").contains(key)
                    || (trade != null && Json.integer(user, "trade", 0) != trade)
                    || !inRegion(call, "province", user, "provinceId") || !inRegion(call, "city", user, "cityId")
                    || !inRegion(call, "district", user, "districtId")) {
                continue;
            }
            members.add(member(call, user));
        }
        members.sort(Comparator.comparingLong((JsonObject m) -> m.get("priceSum").getAsLong()).reversed());
        int from = Math.min(Math.max(0, call.qInt("start", 0)), members.size());
        int to = Math.min(members.size(), from + call.limit());
        return Json.ok(Json.array(members.subList(from, to)));
    }

    private static Integer number(Call call, String key) {
        String value = call.q(key);
        return Json.isEmpty(value) ? null : Json.integer(call.query, key, 0);
    }

    private static boolean inRegion(Call call, String key, JsonObject user, String field) {
        Integer wanted = number(call, key);
        return wanted == null || Json.text(user, field).startsWith(String.valueOf(wanted));
    }

    /** One BokeCircleBean: friends are the users followed by or following this one. */
    private static JsonObject member(Call call, JsonObject user) {
        String uid = Json.str(user, "uid");
        Set<String> friends = new LinkedHashSet<>(call.store.follows(uid));
        friends.addAll(call.store.followers(uid));
        long earned = 0;
        JsonObject resources = Json.object(user, "resources");
        if (resources != null) {
            for (String kind : resources.keySet()) {
                earned += Json.integer(resources, kind, 0);
            }
        }
        int groups = 0;
        int people = 0;
        for (JsonObject group : call.store.list("groups")) {
            if (uid.equals(Json.str(group, "ownerId"))) {
                groups++;
                people += Json.integer(group, "members", 0);
            }
        }
        return Json.obj("uid", uid, "nick", Json.text(user, "nick"), "icon", call.url(Json.text(user, "icon")),
                "friends", friends.size(), "priceSum", earned, "groupCount", groups, "memberSum", people,
                "ident", Json.integer(user, "ident", 2));
    }

    // ---- personal centre ------------------------------------------------------------------

    /**
     * PersonPageData: the caller's page. personal and role are the status (-1 none, 0 waiting, 1
     * certified, 2 refused) and role of the person certification (ProfileRoutes.personalOf);
     * company is the status of the caller's company certification in the table companies (-1:
     * none); update is 1 when a version newer than the caller's (global.st.reqcodeversion) is
     * announced; message counts the caller's unread "messages"; percent is the share of profile
     * fields filled in.
     */
    static JsonObject personPage(Call call) {
        JsonObject user = call.user;
        String uid = Json.str(user, "uid");
        String[] profile = {"nick", "icon", "sex", "sign", "phone", "schoolId", "departmentId", "classId"};
        int filled = 0;
        for (String field : profile) {
            filled += Json.isEmpty(Json.str(user, field)) ? 0 : 1;
        }
        int unread = 0;
        for (JsonObject message : call.store.list("messages")) {
            unread += uid.equals(Json.str(message, "userId")) && !Json.bool(message, "read") ? 1 : 0;
        }
        Integer latest = call.store.latestVersion();
        boolean newer = latest != null && latest > Json.integer(call.st(), "reqcodeversion", 0);
        JsonObject personal = ProfileRoutes.personalOf(call.store, user);
        JsonObject company = call.store.get("companies", uid);
        return Json.ok(Json.obj("uid", uid, "nick", Json.text(user, "nick"), "icon", call.url(Json.text(user, "icon")),
                "mobile", Json.text(user, "phone"), "sid", Json.integer(user, "schoolId", 0),
                "did", Json.integer(user, "departmentId", 0), "clas", Json.integer(user, "classId", 0),
                "percent", filled * 100 / profile.length, "update", newer ? 1 : 0,
                "agent", Json.integer(user, "agent", 0), "role", Json.integer(personal, "role", 0),
                "personal", Json.integer(personal, "status", -1), "company", Json.integer(company, "status", -1),
                "wechat", Json.bool(user, "wechat") ? 1 : 0, "qq", Json.bool(user, "qq") ? 1 : 0,
                "sina", Json.bool(user, "sina") ? 1 : 0, "message", unread));
    }

    /** BindData: keeps the region HomeActivity located the caller in (query.province/city/district). */
    static JsonObject submitArea(Call call) {
        Integer province = number(call, "province");
        if (province == null) {
            return Json.fail(3, "请选择地区");
        }
        synchronized (call.store) {
            call.user.add("area", Json.obj("province", province, "city", number(call, "city"),
                    "district", number(call, "district")));
        }
        return Json.ok();
    }

    // ---- news -----------------------------------------------------------------------------

    /** NewsLabelData {body: [{labelid, labelname}]}: every news label in seed order. */
    static JsonObject newsLabels(Call call) {
        List<JsonObject> labels = new ArrayList<>();
        for (JsonObject label : call.store.list("newsLabels")) {
            labels.add(Json.obj("labelid", Json.integer(label, "id", 0), "labelname", Json.text(label, "name")));
        }
        return Json.ok(Json.array(labels));
    }

    /**
     * NewInformationData {body: [NewInformationBean]}: the news of query.label, pinned ("top")
     * first, then newest first, paged by start/limit; sendtime is in milliseconds.
     */
    static JsonObject newsList(Call call) {
        int label = call.qInt("label", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject news : call.store.list("news")) {
            if (Json.integer(news, "label", -1) == label) {
                items.add(news);
            }
        }
        items.sort(Comparator.comparing((JsonObject n) -> !Json.bool(n, "top"))
                .thenComparing(n -> Json.text(n, "sendTime"), Comparator.reverseOrder()));
        int from = Math.min(Math.max(0, call.qInt("start", 0)), items.size());
        int to = Math.min(items.size(), from + call.limit());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject news : items.subList(from, to)) {
            page.add(newsView(call, news));
        }
        return Json.ok(Json.array(page));
    }

    private static JsonObject newsView(Call call, JsonObject news) {
        String id = Json.str(news, "id");
        JsonArray pictures = new JsonArray();
        for (JsonElement pic : Json.arr(news, "pics")) {
            pictures.add(Json.obj("picPath", call.url(pic.getAsString()), "text", ""));
        }
        return Json.obj("newsid", Long.parseLong(id), "listtype", Json.integer(news, "listtype", 1),
                "title", Json.text(news, "title"), "label", Json.integer(news, "label", 0),
                "commentcount", call.store.count("newsComments", "newsId", id), "viewcount", Json.integer(news, "view", 0),
                "istop", Json.bool(news, "top") ? 1 : 0, "sendername", Json.text(news, "sender"),
                "sendtime", millis(Json.text(news, "sendTime")), "url", Json.text(news, "url"),
                "pagetype", Json.integer(news, "pagetype", 0), "ptList", pictures);
    }

    /** "yyyy-MM-dd HH:mm" in this machine's zone (the app shows it in the same zone), or 0. */
    private static long millis(String time) {
        try {
            return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }
}
