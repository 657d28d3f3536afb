/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints the home screen's tabs (MallHomeActivity) ask for when they open: the mall home
 * (banners, ads, categories, seckill slots and goods, the goods list), the cart, the promotion
 * centre (task prices, my resources) and the mine page (user info, my store).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Seed tables used: banners and adsenses (by "position"), categories (top level: no parentId),
 * seckillSlots (daily "start"/"end" times "HH:mm" and their goods with a seckill price), goods,
 * stores, carts (one record per user and goods), and the setting pushPrices. A slot's status
 * follows the clock: PREHEATING before start, PROCESSING until end, then FINISHED.
 */
public final class HomeRoutes {

    private HomeRoutes() {
    }

    public static void register(BackendServer server) {
        // The mall home presenters send no user (empty uid and token).
        server.post("shop/v1/banner/list.do", Handler.Auth.NONE, HomeRoutes::banners);
        server.post("shop/v1/adsense/get.do", Handler.Auth.NONE, HomeRoutes::ads);
        server.post("shop/v1/category/list.do", Handler.Auth.NONE, HomeRoutes::categories);
        server.post("shop/v1/activity/seckill/slot/list.do", Handler.Auth.NONE, HomeRoutes::seckillSlots);
        server.post("shop/v1/activity/seckill/goods/list.do", Handler.Auth.NONE, HomeRoutes::seckillGoods);
        server.post("shop/v1/goods/list.do", Handler.Auth.NONE, HomeRoutes::goodsList);
        server.post("shop/v1/store/info/mine.do", Handler.Auth.TOKEN, HomeRoutes::myStore);
        server.post("shop/v1/cart/list.do", Handler.Auth.TOKEN, HomeRoutes::cart);
        server.post("boke/user/myRes", Handler.Auth.TOKEN, HomeRoutes::myResources);
        server.post("boke/task/pushPageInfo", Handler.Auth.TOKEN, HomeRoutes::pushPageInfo);
    }

    // ---- mall home ------------------------------------------------------------------------

    /** BannerData {list: [{id, imageUrl, linkUrl}]}: filter.position, at most query.limit. */
    static JsonObject banners(Call call) {
        return Json.ok(Json.obj("list", Json.array(placed(call, "banners"))));
    }

    /** AdData {list: [{id, imageUrl, linkUrl}]}: as banners, from the adsenses table. */
    static JsonObject ads(Call call) {
        return Json.ok(Json.obj("list", Json.array(placed(call, "adsenses"))));
    }

    private static List<JsonObject> placed(Call call, String table) {
        String position = Json.str(call.filter(), "position");
        int limit = call.qInt("limit", 10);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject record : call.store.list(table)) {
            if (result.size() < limit && (Json.isEmpty(position) || position.equals(Json.str(record, "position")))) {
                result.add(Json.obj("id", Json.str(record, "id"), "imageUrl", call.url(Json.text(record, "imageUrl")),
                        "linkUrl", Json.text(record, "linkUrl")));
            }
        }
        return result;
    }

    /** CategoryData {list: [CategoryBean]}: the children of filter.parentId (none: the top level). */
    static JsonObject categories(Call call) {
        String parentId = Json.str(call.filter(), "parentId");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject category : call.store.list("categories")) {
            String parent = Json.str(category, "parentId");
            boolean top = Json.isEmpty(parent) || "0".equals(parent);
            if (Json.isEmpty(parentId) ? top : parentId.equals(parent)) {
                result.add(Json.obj("id", Json.str(category, "id"), "name", Json.text(category, "name"),
                        "imageUrl", call.url(Json.text(category, "imageUrl")),
                        "redirectUrl", Json.text(category, "redirectUrl"), "type", Json.str(category, "type")));
            }
        }
        return Json.ok(Json.obj("list", Json.array(result)));
    }

    /** MallHomeData {list: [SeckillListBean {id, title, time, status}]}: today's slots by start time. */
    static JsonObject seckillSlots(Call call) {
        List<JsonObject> slots = call.store.list("seckillSlots");
        slots.sort(Comparator.comparing(s -> Json.text(s, "start")));
        List<JsonObject> result = new ArrayList<>();
        LocalTime now = LocalTime.now();
        for (JsonObject slot : slots) {
            result.add(Json.obj("id", Json.str(slot, "id"), "title", Json.text(slot, "title"),
                    "time", Json.text(slot, "start"), "status", slotStatus(slot, now)));
        }
        return Json.ok(Json.obj("list", Json.array(result)));
    }

    static String slotStatus(JsonObject slot, LocalTime now) {
        LocalTime start = LocalTime.parse(Json.text(slot, "start"));
        LocalTime end = LocalTime.parse(Json.text(slot, "end"));
        if (now.isBefore(start)) {
            return "PREHEATING";
        }
        return now.isBefore(end) ? "PROCESSING" : "FINISHED";
    }

    /**
     * MallProductData: the goods of slot filter.id at their seckill price (marketPrice is the
     * goods' usual price) with the time each was added (createTime), sorted as query.sort asks,
     * paged by start/limit. Where the request names a store (filter.storeId, or filter.userId:
     * its owner, as the store's flash-sale manager sends), only that store's goods.
     */
    static JsonObject seckillGoods(Call call) {
        JsonObject slot = call.store.get("seckillSlots", Json.str(call.filter(), "id"));
        if (slot == null) {
            return Json.fail(3, "秒杀场次不存在");
        }
        String storeId = Json.str(call.filter(), "storeId");
        String ownerId = Json.str(call.filter(), "userId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement entry : Json.arr(slot, "goods")) {
            JsonObject e = entry.getAsJsonObject();
            JsonObject goods = call.store.get("goods", Json.str(e, "goodsId"));
            JsonObject store = goods == null ? null : call.store.get("stores", Json.str(goods, "storeId"));
            if (goods != null && (Json.isEmpty(storeId) || storeId.equals(Json.str(goods, "storeId")))
                    && (Json.isEmpty(ownerId) || (store != null && ownerId.equals(Json.str(store, "userId"))))) {
                JsonObject view = goodsView(call, goods);
                view.addProperty("marketPrice", Json.number(goods, "price", 0));
                view.addProperty("price", Json.number(e, "price", Json.number(goods, "price", 0)));
                view.addProperty("quantity", Json.integer(e, "quantity", Json.integer(goods, "quantity", 0)));
                view.addProperty("activityId", Json.str(slot, "id"));
                if (e.has("createTime")) {
                    view.add("createTime", e.get("createTime"));
                }
                items.add(view);
            }
        }
        return Json.ok(Json.page(sorted(call, items), call.start(), call.limit()));
    }

    /**
     * MallProductData: goods on sale ("status" 1), narrowed by filter.categoryId / subCategoryId
     * / storeId / keyword (in name or title), sorted as query.sort asks, paged by start/limit.
     */
    static JsonObject goodsList(Call call) {
        JsonObject filter = call.filter();
        String categoryId = Json.str(filter, "categoryId");
        String subCategoryId = Json.str(filter, "subCategoryId");
        String storeId = Json.str(filter, "storeId");
        String keyword = Json.text(filter, "keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject goods : call.store.list("goods")) {
            boolean found = keyword.isEmpty() || Json.text(goods, "name").contains(keyword)
                    || Json.text(goods, "title").contains(keyword);
            if (found && "1".equals(Json.str(goods, "status")) && matches(categoryId, goods, "categoryId")
                    && matches(subCategoryId, goods, "subCategoryId") && matches(storeId, goods, "storeId")) {
                items.add(goodsView(call, goods));
            }
        }
        return Json.ok(Json.page(sorted(call, items), call.start(), call.limit()));
    }

    private static boolean matches(String wanted, JsonObject record, String field) {
        return Json.isEmpty(wanted) || wanted.equals(Json.str(record, field));
    }

    /** One MallGoodsBean as buyers see it. */
    static JsonObject goodsView(Call call, JsonObject goods) {
        return Json.obj("id", Json.str(goods, "id"), "storeId", Json.str(goods, "storeId"),
                "categoryId", Json.str(goods, "categoryId"), "name", Json.text(goods, "name"),
                "title", Json.text(goods, "title"), "imageUrl", call.url(Json.text(goods, "imageUrl")),
                "price", Json.number(goods, "price", 0), "marketPrice", Json.number(goods, "marketPrice", 0),
                "quantity", Json.integer(goods, "quantity", 0), "sale", Json.integer(goods, "sale", 0),
                "unit", Json.text(goods, "unit"), "status", Json.str(goods, "status"),
                "order", Json.integer(goods, "order", 0));
    }

    /** Sorts by each query.sort entry {field, order "asc"/"desc"} in turn; unknown fields are equal. */
    static List<JsonObject> sorted(Call call, List<JsonObject> items) {
        Comparator<JsonObject> comparator = null;
        for (JsonElement element : Json.arr(call.query, "sort")) {
            if (!element.isJsonObject()) {
                continue;
            }
            String field = Json.str(element.getAsJsonObject(), "field");
            if (Json.isEmpty(field)) {
                continue;
            }
            Comparator<JsonObject> next = Comparator.comparingDouble(o -> Json.number(o, field, 0));
            if ("desc".equalsIgnoreCase(Json.str(element.getAsJsonObject(), "order"))) {
                next = next.reversed();
            }
            comparator = comparator == null ? next : comparator.thenComparing(next);
        }
        List<JsonObject> result = new ArrayList<>(items);
        if (comparator != null) {
            result.sort(comparator);
        }
        return result;
    }

    // ---- stores and cart ------------------------------------------------------------------

    /**
     * UserStoreInformationData: the caller's store (the one of type filter.type if the caller has
     * several); returncode 3 when the caller has none.
     */
    static JsonObject myStore(Call call) {
        String type = Json.str(call.filter(), "type");
        JsonObject found = null;
        for (JsonObject store : call.store.list("stores")) {
            if (call.uid().equals(Json.str(store, "userId")) && (found == null || matches(type, store, "type"))) {
                found = store;
            }
        }
        if (found == null) {
            return Json.fail(3, "您还没有店铺");
        }
        return Json.ok(storeView(call, found));
    }

    /** One MallStoreBean: the store record with its logo as an absolute address. */
    static JsonObject storeView(Call call, JsonObject store) {
        JsonObject view = store.deepCopy();
        view.addProperty("logoUrl", call.url(Json.text(store, "logoUrl")));
        return view;
    }

    /**
     * MallCarData {list: [{store, products: [CarProductBean]}], page}: the caller's cart entries
     * grouped by store in the order first added; the page counts stores.
     */
    static JsonObject cart(Call call) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject entry : call.store.list("carts")) {
            JsonObject goods = call.store.get("goods", Json.str(entry, "goodsId"));
            if (goods == null || !call.uid().equals(Json.str(entry, "userId"))) {
                continue;
            }
            String storeId = Json.str(goods, "storeId");
            JsonObject group = groups.get(storeId);
            if (group == null) {
                JsonObject store = call.store.get("stores", storeId);
                group = Json.obj("store", store == null ? Json.obj("id", storeId) : storeView(call, store),
                        "products", new JsonArray());
                groups.put(storeId, group);
            }
            group.getAsJsonArray("products").add(Json.obj("id", Json.str(entry, "id"),
                    "productId", Json.str(goods, "id"), "title", Json.text(goods, "title"),
                    "imageUrl", call.url(Json.text(goods, "imageUrl")), "price", Json.number(goods, "price", 0),
                    "number", Json.integer(entry, "number", 1), "selected", Json.bool(entry, "selected")));
        }
        return Json.ok(Json.page(new ArrayList<JsonElement>(groups.values()), call.start(), call.limit()));
    }

    // ---- user -----------------------------------------------------------------------------

    /**
     * MyResourceData {uid, nick, icon, identity, role, res {myinvite, mycompany, myschool,
     * myself}}: the caller's earnings (in fen) from each kind of resource, from the user's
     * "resources" (0 where absent).
     */
    static JsonObject myResources(Call call) {
        JsonObject user = call.user;
        JsonObject income = Json.object(user, "resources");
        JsonObject res = new JsonObject();
        for (String kind : new String[]{"myinvite", "mycompany", "myschool", "myself"}) {
            res.addProperty(kind, Json.integer(income, kind, 0));
        }
        return Json.ok(Json.obj("uid", Json.str(user, "uid"), "nick", Json.text(user, "nick"),
                "icon", call.url(Json.text(user, "icon")), "identity", Json.integer(user, "ident", 2),
                "role", Json.integer(user, "agent", 0), "res", res));
    }

    /**
     * PromotionData {ident, readPrice, readMin, relayPrice, relayMin, groupPrice, groupMin}: the
     * unit prices (fen) and minimum counts for publishing a task, from the setting pushPrices;
     * ident is the caller's certification (user "ident": 0/1 certified, 2 not; default 2).
     */
    static JsonObject pushPageInfo(Call call) {
        JsonObject prices = call.store.settingObject("pushPrices");
        if (prices == null) {
            return Json.fail(3, "推广价格未设置");
        }
        JsonObject body = Json.obj("ident", Json.integer(call.user, "ident", 2));
        for (String key : new String[]{"readPrice", "readMin", "relayPrice", "relayMin", "groupPrice", "groupMin"}) {
            body.addProperty(key, Json.integer(prices, key, 0));
        }
        return Json.ok(body);
    }
}
