/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the system message centre (MessageCenterActivity, MessageDetailActivity) and of
 * a news item's comments (NewsDetailActivity, NewsCommentActivity). The news labels and lists
 * themselves are OldHomeRoutes'.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Seed tables used: messages (userId, title, content, contenttype 1 text / 2 address, btntype and
 * btn: what the detail's button opens, time, read), news, newsComments (newsId, userId, text,
 * time) and users.
 */
public final class NewsRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private NewsRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/user/messageList", Handler.Auth.TOKEN, NewsRoutes::messages);
        server.post("boke/user/readMessage", Handler.Auth.TOKEN, NewsRoutes::readMessage);
        server.post("boke/news/comments", Handler.Auth.NONE, NewsRoutes::comments);
        server.post("boke/news/comment/submit", Handler.Auth.TOKEN, NewsRoutes::submitComment);
    }

    // ---- messages -------------------------------------------------------------------------

    /**
     * MessageData {body: {messagelist: [MessageBean]}}: the caller's messages, newest first, paged
     * by start/limit; userstatus is 1 once read.
     */
    static JsonObject messages(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : call.store.list("messages")) {
            if (call.uid().equals(Json.str(message, "userId"))) {
                mine.add(message);
            }
        }
        mine.sort((a, b) -> Json.text(b, "time").compareTo(Json.text(a, "time")));
        int from = Math.min(call.start(), mine.size());
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject message : mine.subList(from, Math.min(mine.size(), from + call.limit()))) {
            page.add(Json.obj("msgid", Json.integer(message, "id", 0), "title", Json.text(message, "title"),
                    "content", Json.text(message, "content"), "contenttype", Json.integer(message, "contenttype", 1),
                    "sendtime", millis(Json.text(message, "time")), "btntype", Json.integer(message, "btntype", 0),
                    "btn", Json.text(message, "btn"), "userstatus", Json.bool(message, "read") ? 1 : 0));
        }
        JsonObject body = new JsonObject();
        body.add("messagelist", Json.array(page));
        return Json.ok(body);
    }

    /** BindData: marks the caller's message query.msgid read; 3 when the caller has no such message. */
    static JsonObject readMessage(Call call) {
        JsonObject message = call.store.get("messages", call.q("msgid"));
        if (message == null || !call.uid().equals(Json.str(message, "userId"))) {
            return Json.fail(3, "消息不存在");
        }
        synchronized (call.store) {
            message.addProperty("read", true);
        }
        return Json.ok();
    }

    // ---- news comments --------------------------------------------------------------------

    /**
     * NewsCommentData {body: [NewsCommentBean]}: the comments of query.newsId, newest first (the
     * order they were written in, last first), paged by start/limit; commenttime in ms.
     */
    static JsonObject comments(Call call) {
        String news = call.q("newsId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : call.store.list("newsComments")) {
            if (Json.text(comment, "newsId").equals(news)) {
                JsonObject user = call.store.user(Json.str(comment, "userId"));
                rows.add(Json.obj("commentid", Long.parseLong(Json.text(comment, "id").replaceAll("\\D", "")),
                        "commentnewsid", Long.parseLong(news), "commentcontent", Json.text(comment, "text"),
                        "commenttime", millis(Json.text(comment, "time")), "commentuid", Json.str(comment, "userId"),
                        "nick", Json.text(user, "nick"), "icon", call.url(Json.text(user, "icon"))));
            }
        }
        Collections.reverse(rows);
        int from = Math.min(call.start(), rows.size());
        return Json.ok(Json.array(rows.subList(from, Math.min(rows.size(), from + call.limit()))));
    }

    /**
     * BindData: adds the caller's query.newsComment {commentnewsid, commentcontent}; 3 when the
     * news is unknown or the text is empty.
     */
    static JsonObject submitComment(Call call) {
        JsonObject comment = Json.object(call.query, "newsComment");
        String news = Json.str(comment, "commentnewsid");
        String text = Json.text(comment, "commentcontent").trim();
        if (call.store.get("news", news) == null) {
            return Json.fail(3, "资讯不存在");
        }
        if (text.isEmpty()) {
            return Json.fail(3, "评论内容不能为空");
        }
        call.store.put("newsComments", Json.obj("id", call.store.newId("nc"), "newsId", news, "userId", call.uid(),
                "text", text, "time", LocalDateTime.now().format(TIME)));
        return Json.ok();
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
