/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * community endpoints of app.network.CommunityApi that the home screen's community tab
 * (CloudCommunityFragment, CommunityListFragment) calls: labels, the article feed, the followed
 * users, like and follow.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels have a "kind": "follow" (articles of the users the caller follows), "all" (every
 * article) or "topic" (articles carrying that labelId). Articles are listed newest first
 * (createTime "yyyy-MM-dd HH:mm").
 */
public final class CommunityRoutes {

    private CommunityRoutes() {
    }

    public static void register(BackendServer server) {
        // The tabs are the same for everyone; the fragment asks before it has the user.
        server.post("label/v1/cxo", Handler.Auth.NONE, CommunityRoutes::communityLabels);
        server.post("label/v1/list", Handler.Auth.NONE, CommunityRoutes::topicLabels);
        server.post("cxo/v1/index", Handler.Auth.TOKEN, CommunityRoutes::articleFeed);
        server.post("interaction/v1/idol", Handler.Auth.TOKEN, CommunityRoutes::followedUsers);
        // CommunityInteractionPresenter sends the uid but an empty token.
        server.post("interaction/v1/like", Handler.Auth.USER, CommunityRoutes::like);
        server.post("interaction/v1/user/concern", Handler.Auth.USER, CommunityRoutes::concern);
    }

    /** TitleListBean: the community tabs, every label in seed order. */
    static JsonObject communityLabels(Call call) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject label : call.store.list(Store.LABELS)) {
            titles.add(title(label));
        }
        return Json.ok(Json.array(titles));
    }

    /** TitleListBean: the labels an article can be filed under (kind "topic"). */
    static JsonObject topicLabels(Call call) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject label : call.store.list(Store.LABELS)) {
            if ("topic".equals(Json.str(label, "kind"))) {
                titles.add(title(label));
            }
        }
        return Json.ok(Json.array(titles));
    }

    private static JsonObject title(JsonObject label) {
        return Json.obj("id", Json.str(label, "id"), "name", Json.str(label, "name"), "isSelect", false);
    }

    /**
     * CommunityListBean {list: [ArticleListBean], isFirstPage, isLastPage}: query.id is the label,
     * query.param a search text (title or text contains it), query.start/limit the page.
     */
    static JsonObject articleFeed(Call call) {
        String labelId = call.q("id");
        String search = Json.text(call.query, "param").trim();
        JsonObject label = call.store.get(Store.LABELS, labelId);
        String kind = label == null ? (Json.isEmpty(labelId) ? "all" : "topic") : Json.text(label, "kind");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject article : publishedArticles(call.store)) {
            boolean inLabel;
            if ("follow".equals(kind)) {
                inLabel = call.store.isFollowing(call.uid(), Json.str(article, "userId"));
            } else if ("all".equals(kind)) {
                inLabel = true;
            } else {
                inLabel = labelId != null && labelId.equals(Json.str(article, "labelId"));
            }
            boolean found = search.isEmpty() || Json.text(article, "title").contains(search)
                    || Json.text(article, "text").contains(search);
            if (inLabel && found) {
                items.add(articleView(call, article));
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** Published articles (statusCode 1, the default), newest first. */
    static List<JsonObject> publishedArticles(Store store) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject article : store.list(Store.ARTICLES)) {
            if (Json.integer(article, "statusCode", 1) == 1) {
                result.add(article);
            }
        }
        result.sort((a, b) -> Json.text(b, "createTime").compareTo(Json.text(a, "createTime")));
        return result;
    }

    /** One ArticleListBean as the caller sees it (liked, following, counts). */
    static JsonObject articleView(Call call, JsonObject article) {
        Store store = call.store;
        String id = Json.str(article, "id");
        String authorId = Json.str(article, "userId");
        JsonObject author = store.user(authorId);
        JsonObject label = store.get(Store.LABELS, Json.str(article, "labelId"));
        JsonObject shop = store.get("stores", Json.str(article, "storeId"));
        boolean following = store.isFollowing(call.uid(), authorId);
        JsonObject view = Json.obj(
                "id", id,
                "title", Json.text(article, "title"),
                "text", Json.text(article, "text"),
                "type", Json.integer(article, "type", 1),
                "labelId", Json.str(article, "labelId"),
                "labelName", label == null ? "" : Json.text(label, "name"),
                "userId", authorId,
                "userName", author == null ? "" : Json.text(author, "nick"),
                "userIcon", author == null ? "" : call.url(Json.text(author, "icon")),
                "userConcernText", store.followerCount(authorId) + "粉丝",
                "userViewText", authorViews(store, authorId) + "浏览",
                "userIsConcern", following,
                "userIsConcernText", following ? "已关注" : "关注",
                "userIsLike", store.isLiked(call.uid(), id),
                "createTimeText", Json.text(article, "createTime"),
                "articleView", Json.integer(article, "view", 0),
                "like", store.likeCount(id),
                "share", Json.integer(article, "share", 0),
                "comment", store.count(Store.COMMENTS, "articleId", id),
                "statusCode", Json.integer(article, "statusCode", 1),
                "statusName", Json.integer(article, "statusCode", 1) == 1 ? "已发布" : "草稿");
        if (shop != null) {
            view.addProperty("storeId", Json.str(shop, "id"));
            view.addProperty("storeUserId", Json.str(shop, "userId"));
            view.addProperty("storeName", Json.text(shop, "name"));
            view.addProperty("storeLogoUrl", call.url(Json.text(shop, "logoUrl")));
            view.addProperty("storeStar", (int) Math.round(Json.number(shop, "star", 0)));
        }
        JsonArray imgList = new JsonArray();
        JsonArray imgs = new JsonArray();
        for (JsonElement img : Json.arr(article, "imgs")) {
            String url = call.url(img.getAsString());
            imgs.add(url);
            imgList.add(Json.obj("url", url, "width", 600, "height", 800, "scale", 800 / 600.0));
        }
        view.add("imgList", imgList);
        view.add("imgs", imgs);
        JsonObject video = Json.object(article, "video");
        if (video != null) {
            String url = call.url(Json.text(video, "url"));
            String pic = call.url(Json.text(video, "pic"));
            int width = Json.integer(video, "width", 720);
            int height = Json.integer(video, "height", 1280);
            view.add("video", Json.obj("url", url, "pic", pic, "scale", (double) height / width));
            view.addProperty("videoUrl", url);
            view.addProperty("videoPic", pic);
            view.addProperty("videoPicWidth", width);
            view.addProperty("videoPicHeight", height);
        }
        return view;
    }

    private static int authorViews(Store store, String uid) {
        int views = 0;
        for (JsonObject article : store.list(Store.ARTICLES)) {
            if (uid != null && uid.equals(Json.str(article, "userId"))) {
                views += Json.integer(article, "view", 0);
            }
        }
        return views;
    }

    /**
     * MyFollowedListBean {list: [{userId, userName, userIcon, userConcernText, userViewText,
     * userIsConcern}], isFirstPage, isLastPage}: whom query.targetUid (else the caller) follows.
     */
    static JsonObject followedUsers(Call call) {
        String target = call.q("targetUid");
        String owner = Json.isEmpty(target) ? call.uid() : target;
        List<JsonElement> items = new ArrayList<>();
        for (String uid : call.store.follows(owner)) {
            JsonObject user = call.store.user(uid);
            if (user != null) {
                items.add(userCard(call, user));
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** A user as the follow lists show one. */
    static JsonObject userCard(Call call, JsonObject user) {
        String uid = Json.str(user, "uid");
        return Json.obj("userId", uid, "userName", Json.text(user, "nick"),
                "userIcon", call.url(Json.text(user, "icon")),
                "userConcernText", call.store.followerCount(uid) + "粉丝",
                "userViewText", authorViews(call.store, uid) + "浏览",
                "userIsConcern", call.store.isFollowing(call.uid(), uid));
    }

    /** InteractionLikeData {tag: liked now, like: new count}: toggles the caller's like of query.id. */
    static JsonObject like(Call call) {
        String id = call.q("id");
        if (call.store.get(Store.ARTICLES, id) == null) {
            return Json.fail(3, "文章不存在");
        }
        boolean liked = call.store.toggleLike(call.uid(), id);
        return Json.ok(Json.obj("tag", liked, "like", call.store.likeCount(id)));
    }

    /** InteractionConcernData {tag: following now}: toggles following query.targetUid. */
    static JsonObject concern(Call call) {
        String target = call.q("targetUid");
        if (call.store.user(target) == null) {
            return Json.fail(3, "用户不存在");
        }
        if (target.equals(call.uid())) {
            return Json.fail(3, "不能关注自己");
        }
        return Json.ok(Json.obj("tag", call.store.toggleFollow(call.uid(), target)));
    }
}
