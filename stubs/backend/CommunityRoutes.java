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
        // One article, its comments and replies, complaints and views (ArticleDetailsActivity).
        server.post("cxo/v1/index/info", Handler.Auth.TOKEN, CommunityRoutes::articleDetail);
        server.post("interaction/v1/comment/list", Handler.Auth.TOKEN, CommunityRoutes::commentList);
        // ReplyListPresenter lists replies with the uid but an empty token.
        server.post("interaction/v1/reply/list", Handler.Auth.USER, CommunityRoutes::replyList);
        server.post("interaction/v1/comment", Handler.Auth.TOKEN, CommunityRoutes::comment);
        server.post("interaction/v1/view", Handler.Auth.TOKEN, CommunityRoutes::view);
        server.post("interaction/v1/complaint", Handler.Auth.TOKEN, CommunityRoutes::complaint);
        // MallReportLoader asks with no user at all.
        server.post("report/v1/list", Handler.Auth.NONE, CommunityRoutes::complaintReasons);
        // A user's home page and fans (UserHomePageActivity, MyFansActivity).
        server.post("cxo/v1/user", Handler.Auth.TOKEN, CommunityRoutes::userInfo);
        server.post("cxo/v1/user/index", Handler.Auth.TOKEN, CommunityRoutes::userArticles);
        server.post("interaction/v1/fans", Handler.Auth.TOKEN, CommunityRoutes::fans);
        // Writing articles (MallPublicArticleActivity, MallDraftManagerActivity). The draft
        // list, draft detail and removal send the uid with an empty token.
        server.post("shop/v1/cxo/store/list.do", Handler.Auth.TOKEN, CommunityRoutes::articleStores);
        server.post("cxo/v1/save", Handler.Auth.TOKEN, call -> saveArticle(call, 0));
        server.post("cxo/v1/publish", Handler.Auth.TOKEN, call -> saveArticle(call, 1));
        server.post("cxo/v1/draft", Handler.Auth.USER, CommunityRoutes::drafts);
        server.post("cxo/v1/draft/info", Handler.Auth.USER, CommunityRoutes::articleDetail);
        server.post("cxo/v1/remove", Handler.Auth.USER, CommunityRoutes::removeArticles);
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

    /**
     * InteractionLikeData {tag: liked now, like: new count}: toggles the caller's like of query.id,
     * an article, a comment or a reply.
     */
    static JsonObject like(Call call) {
        String id = call.q("id");
        if (call.store.get(Store.ARTICLES, id) == null && call.store.get(Store.COMMENTS, id) == null) {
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

    // ---- one article: detail, comments, replies, complaints ------------------------------

    private static final String COMPLAINTS = "complaints";

    /** The article query.id if the caller may see it: published, or the caller's own draft. */
    private static JsonObject visibleArticle(Call call) {
        JsonObject article = call.store.get(Store.ARTICLES, call.q("id"));
        if (article == null) {
            return null;
        }
        boolean published = Json.integer(article, "statusCode", 1) == 1;
        return published || call.uid().equals(Json.str(article, "userId")) ? article : null;
    }

    /** ArticleDetailBean {body: ArticleListBean}. */
    static JsonObject articleDetail(Call call) {
        JsonObject article = visibleArticle(call);
        return article == null ? Json.fail(3, "文章不存在") : Json.ok(articleView(call, article));
    }

    /** interaction/v1/view: counts one more view of query.id. */
    static JsonObject view(Call call) {
        JsonObject article = visibleArticle(call);
        if (article == null) {
            return Json.fail(3, "文章不存在");
        }
        article.addProperty("view", Json.integer(article, "view", 0) + 1);
        return Json.ok();
    }

    /**
     * Comments are records {id, articleId, userId, text, createTime}; replies carry rootId (the
     * comment they are under) and targetUserId (whom they answer) instead of articleId.
     */
    private static List<JsonObject> replies(Store store, String commentId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : store.list(Store.COMMENTS)) {
            if (commentId != null && commentId.equals(Json.str(record, "rootId"))) {
                result.add(record);
            }
        }
        return result;
    }

    private static JsonObject commentView(Call call, JsonObject record) {
        String id = Json.str(record, "id");
        JsonObject author = call.store.user(Json.str(record, "userId"));
        JsonObject target = call.store.user(Json.str(record, "targetUserId"));
        return Json.obj("id", id,
                "userIcon", author == null ? "" : call.url(Json.text(author, "icon")),
                "userName", author == null ? "" : Json.text(author, "nick"),
                "targetUserName", target == null ? "" : Json.text(target, "nick"),
                "content", Json.text(record, "text"),
                "createTimeText", Json.text(record, "createTime"),
                "like", call.store.likeCount(id),
                "comment", replies(call.store, id).size(),
                "likeEnable", call.store.isLiked(call.uid(), id));
    }

    /** CommentListBean: the comments of article query.id, newest first, each with its first reply. */
    static JsonObject commentList(Call call) {
        String articleId = call.q("id");
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject record : call.store.list(Store.COMMENTS)) {
            if (articleId != null && articleId.equals(Json.str(record, "articleId"))) {
                JsonObject view = commentView(call, record);
                JsonArray first = new JsonArray();
                for (JsonObject reply : replies(call.store, Json.str(record, "id"))) {
                    first.add(commentView(call, reply));
                    break;
                }
                view.add("replies", first);
                items.add(0, view);
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** ReplyListBean {list}: the replies under comment query.id, oldest first. */
    static JsonObject replyList(Call call) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject reply : replies(call.store, call.q("id"))) {
            items.add(commentView(call, reply));
        }
        return Json.ok(Json.obj("list", Json.array(items)));
    }

    /**
     * SendCommentBean {comment}: query.param commented on query.id. On an article it is a new
     * comment (comment: the article's comments now); on a comment or a reply it is a reply under
     * that comment (comment: its replies now).
     */
    static JsonObject comment(Call call) {
        String text = Json.text(call.query, "param").trim();
        if (text.isEmpty()) {
            return Json.fail(3, "请输入评论内容");
        }
        String id = call.q("id");
        JsonObject record = Json.obj("id", call.store.newId("m"), "userId", call.uid(), "text", text,
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        JsonObject target = call.store.get(Store.COMMENTS, id);
        if (target != null) {
            String rootId = Json.isEmpty(Json.str(target, "rootId")) ? id : Json.str(target, "rootId");
            record.addProperty("rootId", rootId);
            record.addProperty("targetUserId", Json.str(target, "userId"));
            call.store.put(Store.COMMENTS, record);
            return Json.ok(Json.obj("comment", replies(call.store, rootId).size()));
        }
        if (visibleArticle(call) == null) {
            return Json.fail(3, "文章不存在");
        }
        record.addProperty("articleId", id);
        call.store.put(Store.COMMENTS, record);
        return Json.ok(Json.obj("comment", call.store.count(Store.COMMENTS, "articleId", id)));
    }

    /** MallReportData {body: [{id, name}]}: the complaint reasons of the seed. */
    static JsonObject complaintReasons(Call call) {
        List<JsonObject> reasons = new ArrayList<>();
        for (JsonObject reason : call.store.list("complaintReasons")) {
            reasons.add(Json.obj("id", Json.str(reason, "id"), "name", Json.text(reason, "name"), "select", false));
        }
        return Json.ok(Json.array(reasons));
    }

    /** interaction/v1/complaint: the caller complains about article query.id for reason complaintId. */
    static JsonObject complaint(Call call) {
        String reason = call.q("complaintId");
        if (call.store.get("complaintReasons", reason) == null) {
            return Json.fail(3, "请选择投诉原因");
        }
        if (visibleArticle(call) == null) {
            return Json.fail(3, "文章不存在");
        }
        call.store.put(COMPLAINTS, Json.obj("id", call.store.newId("c"), "articleId", call.q("id"),
                "userId", call.uid(), "reasonId", reason));
        return Json.ok();
    }

    // ---- a user's home page and fans ------------------------------------------------------

    private static String targetOrCaller(Call call) {
        String target = call.q("targetUid");
        return Json.isEmpty(target) ? call.uid() : target;
    }

    /** TygUserInfoBean: query.targetUid's name, published articles, follows, fans and views. */
    static JsonObject userInfo(Call call) {
        String uid = targetOrCaller(call);
        JsonObject user = call.store.user(uid);
        if (user == null) {
            return Json.fail(3, "用户不存在");
        }
        int articles = 0;
        for (JsonObject article : publishedArticles(call.store)) {
            if (uid.equals(Json.str(article, "userId"))) {
                articles++;
            }
        }
        return Json.ok(Json.obj("userName", Json.text(user, "nick"), "userIcon", call.url(Json.text(user, "icon")),
                "totalArticle", articles, "totalConcern", call.store.follows(uid).size(),
                "userConcern", call.store.followerCount(uid), "userView", authorViews(call.store, uid)));
    }

    /** CommunityListBean: query.targetUid's published articles, newest first. */
    static JsonObject userArticles(Call call) {
        String uid = targetOrCaller(call);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject article : publishedArticles(call.store)) {
            if (uid.equals(Json.str(article, "userId"))) {
                items.add(articleView(call, article));
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** MyFansListBean: the users following query.targetUid (else the caller). */
    static JsonObject fans(Call call) {
        List<JsonElement> items = new ArrayList<>();
        for (String uid : call.store.followers(targetOrCaller(call))) {
            JsonObject user = call.store.user(uid);
            if (user != null) {
                items.add(userCard(call, user));
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    // ---- writing articles -----------------------------------------------------------------

    /** MallStoreData {body: [MallStoreBean]}: the open stores an article can be filed under. */
    static JsonObject articleStores(Call call) {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject shop : call.store.list("stores")) {
            if ("OPEN".equals(Json.str(shop, "status"))) {
                stores.add(Json.obj("storeId", Json.str(shop, "id"), "storeName", Json.text(shop, "name"),
                        "storeUserId", Json.str(shop, "userId"), "logoUrl", call.url(Json.text(shop, "logoUrl")),
                        "select", false));
            }
        }
        return Json.ok(Json.array(stores));
    }

    /**
     * cxo/v1/save (status 0, a draft) and cxo/v1/publish (status 1): query.data is the article
     * (ArticleListBean fields; id set when it edits one of the caller's articles). A title, a
     * topic label and an open store are needed; publishing also needs an image or a video.
     */
    static JsonObject saveArticle(Call call, int status) {
        JsonObject data = call.data();
        String title = Json.text(data, "title").trim();
        JsonObject label = call.store.get(Store.LABELS, Json.str(data, "labelId"));
        JsonObject shop = call.store.get("stores", Json.str(data, "storeId"));
        if (title.isEmpty()) {
            return Json.fail(3, "请输入标题");
        }
        if (label == null || !"topic".equals(Json.str(label, "kind"))) {
            return Json.fail(3, "请选择专区");
        }
        if (shop == null || !"OPEN".equals(Json.str(shop, "status"))) {
            return Json.fail(3, "请选择店铺");
        }
        JsonArray imgs = new JsonArray();
        for (JsonElement img : Json.arr(data, "imgList")) {
            String url = img.isJsonObject() ? Json.str(img.getAsJsonObject(), "url") : null;
            if (!Json.isEmpty(url)) {
                imgs.add(url);
            }
        }
        String videoUrl = Json.str(data, "videoUrl");
        if (status == 1 && imgs.size() == 0 && Json.isEmpty(videoUrl)) {
            return Json.fail(3, "发布内容不能为空");
        }
        String id = Json.str(data, "id");
        JsonObject article = Json.isEmpty(id) ? null : call.store.get(Store.ARTICLES, id);
        if (article != null && !call.uid().equals(Json.str(article, "userId"))) {
            return Json.fail(3, "只能修改自己的文章");
        }
        if (article == null) {
            article = Json.obj("id", call.store.newId("a"), "userId", call.uid(), "view", 0, "share", 0);
        }
        article.addProperty("title", title);
        article.addProperty("text", Json.text(data, "text").trim());
        article.addProperty("labelId", Json.str(label, "id"));
        article.addProperty("storeId", Json.str(shop, "id"));
        article.add("imgs", imgs);
        article.remove("video");
        if (!Json.isEmpty(videoUrl)) {
            article.add("video", Json.obj("url", videoUrl, "pic", Json.text(data, "videoPic"),
                    "width", Json.integer(data, "videoPicWidth", 720), "height", Json.integer(data, "videoPicHeight", 1280)));
        }
        article.addProperty("type", !Json.isEmpty(videoUrl) ? 3 : imgs.size() > 0 ? 2 : 1);
        article.addProperty("statusCode", status);
        article.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        call.store.put(Store.ARTICLES, article);
        return Json.ok(Json.obj("id", Json.str(article, "id")));
    }

    /** ArticleDraftData {list, isLastPage}: the caller's drafts, newest first. */
    static JsonObject drafts(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject article : call.store.list(Store.ARTICLES)) {
            if (Json.integer(article, "statusCode", 1) == 0 && call.uid().equals(Json.str(article, "userId"))) {
                mine.add(article);
            }
        }
        mine.sort((a, b) -> Json.text(b, "createTime").compareTo(Json.text(a, "createTime")));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject article : mine) {
            items.add(articleView(call, article));
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** cxo/v1/remove: removes the caller's articles query.ids (and their comments). */
    static JsonObject removeArticles(Call call) {
        JsonArray ids = Json.arr(call.query, "ids");
        if (ids.size() == 0) {
            return Json.fail(3, "请选择要删除的文章");
        }
        for (JsonElement id : ids) {
            JsonObject article = call.store.get(Store.ARTICLES, id.getAsString());
            if (article == null || !call.uid().equals(Json.str(article, "userId"))) {
                return Json.fail(3, "只能删除自己的文章");
            }
        }
        for (JsonElement id : ids) {
            call.store.remove(Store.ARTICLES, id.getAsString());
            for (JsonObject comment : call.store.list(Store.COMMENTS)) {
                if (id.getAsString().equals(Json.str(comment, "articleId"))) {
                    call.store.remove(Store.COMMENTS, Json.str(comment, "id"));
                }
            }
        }
        return Json.ok();
    }
}
