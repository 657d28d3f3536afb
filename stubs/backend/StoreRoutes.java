/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints a store owner meets: opening and certifying a store, its manager and discount, its
 * goods, flash sales, coupons, orders and income, its payment code and consuming coupons.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses MallRoutes' and HomeRoutes' tables (stores, goods, categories, seckillSlots, coupons).
 * A store's manager is kept in its record under "manager". Only a store's owner (stores.userId)
 * may change it; another caller gets returncode 3.
 */
public final class StoreRoutes {

    private StoreRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("shop/v1/store/manager/save.do", Handler.Auth.TOKEN, StoreRoutes::saveManager);
        server.post("shop/v1/store/info/dicount.do", Handler.Auth.USER, StoreRoutes::saveDiscount);
        server.post("shop/v1/store/trade/statistics/info.do", Handler.Auth.TOKEN, StoreRoutes::tradeInfo);
        server.post("shop/v1/store/goods/list.do", Handler.Auth.TOKEN, StoreRoutes::storeGoods);
        server.post("shop/v1/store/goods/base/info/save.do", Handler.Auth.TOKEN, StoreRoutes::saveGoods);
    }

    // ---- the store itself -----------------------------------------------------------------

    /** The caller's store data.storeId (else their only one), or null when it is not theirs. */
    static JsonObject ownStore(Call call, String storeId) {
        for (JsonObject store : call.store.list("stores")) {
            if (call.uid().equals(Json.str(store, "userId")) && (Json.isEmpty(storeId) || storeId.equals(Json.str(store, "id")))) {
                return store;
            }
        }
        return null;
    }

    /**
     * BindData: sets the manager {nickName, avatarUrl, phone, wechat} of the caller's store
     * data.storeId; 3 when the store is not the caller's or a field is empty.
     */
    static JsonObject saveManager(Call call) {
        JsonObject data = call.data();
        JsonObject store = ownStore(call, Json.str(data, "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        for (String field : new String[]{"nickName", "avatarUrl", "phone", "wechat"}) {
            if (Json.isEmpty(Json.str(data, field))) {
                return Json.fail(3, "请填写完整的店长信息");
            }
        }
        JsonObject manager = Json.object(store, "manager");
        if (manager == null) {
            manager = new JsonObject();
            store.add("manager", manager);
        }
        for (String field : new String[]{"nickName", "avatarUrl", "phone", "wechat"}) {
            manager.addProperty(field, Json.str(data, field).trim());
        }
        return Json.ok();
    }

    /**
     * BaseData: sets the caller's store's discount to data (text, e.g. "8.5"): a number above
     * 0 and at most 10 with at most one decimal; 3 otherwise or when the caller has no store.
     */
    static JsonObject saveDiscount(Call call) {
        JsonElement data = call.query.get("data");
        String discount = data != null && data.isJsonPrimitive() ? data.getAsString().trim() : "";
        JsonObject store = ownStore(call, null);
        if (store == null) {
            return Json.fail(3, "您还没有店铺");
        }
        if (!discount.matches("\\d{1,2}(\\.\\d)?") || Double.parseDouble(discount) <= 0 || Double.parseDouble(discount) > 10) {
            return Json.fail(3, "折扣须在0到10之间");
        }
        store.addProperty("discount", discount);
        return Json.ok();
    }

    // ---- goods ----------------------------------------------------------------------------

    /** The orders of store storeId that the buyer has paid (paymentStatus PAID). */
    static List<JsonObject> paidOrders(Call call, String storeId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : call.store.list("orders")) {
            if (storeId.equals(Json.str(order, "storeId")) && "PAID".equals(Json.str(order, "paymentStatus"))) {
                result.add(order);
            }
        }
        return result;
    }

    /**
     * StoreTradeInfoData {trader, sale, amount}: of the paid orders of the caller's store
     * filter.storeId, the buyers counted once, the amount per buyer and the amount in all.
     */
    static JsonObject tradeInfo(Call call) {
        JsonObject store = ownStore(call, Json.str(call.filter(), "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        List<String> buyers = new ArrayList<>();
        double amount = 0;
        for (JsonObject order : paidOrders(call, Json.str(store, "id"))) {
            amount += Json.number(order, "totalAmount", 0);
            if (!buyers.contains(Json.text(order, "userId"))) {
                buyers.add(Json.text(order, "userId"));
            }
        }
        double perBuyer = buyers.isEmpty() ? 0 : Math.round(amount / buyers.size() * 100) / 100.0;
        return Json.ok(Json.obj("trader", buyers.size(), "sale", perBuyer, "amount", Math.round(amount * 100) / 100.0));
    }

    /**
     * MallStoreGoodsData {list: [MallStoreGoodBean], page}: the goods of the caller's store
     * filter.storeId, on sale (filter.status PUBLIC) or off it (any other status), newest first.
     */
    static JsonObject storeGoods(Call call) {
        JsonObject store = ownStore(call, Json.str(call.filter(), "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        boolean onSale = "PUBLIC".equals(Json.str(call.filter(), "status"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject goods : call.store.list("goods")) {
            if (Json.str(store, "id").equals(Json.str(goods, "storeId")) && onSale == "1".equals(Json.str(goods, "status"))) {
                items.add(0, Json.obj("id", Json.str(goods, "id"), "title", Json.text(goods, "title"),
                        "imageUrl", call.url(Json.text(goods, "imageUrl")), "price", Json.number(goods, "price", 0),
                        "sale", Json.integer(goods, "sale", 0), "stock", Json.integer(goods, "quantity", 0),
                        "createTime", Json.number(goods, "createTime", 0)));
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /**
     * BindData: a new goods of the caller's store data.storeId from data.title, price,
     * marketPrice, costPrice, amount (the stock), brief, description (the detail image),
     * galleries and imageUrl; in the store's category unless data.categoryId names one; on sale
     * when data.status is PUBLIC. 3 when the store is not the caller's or a field is missing or
     * not a number.
     */
    static JsonObject saveGoods(Call call) {
        JsonObject data = call.data();
        JsonObject store = ownStore(call, Json.str(data, "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        String title = Json.text(data, "title").trim();
        if (title.isEmpty() || Json.isEmpty(Json.str(data, "imageUrl"))) {
            return Json.fail(3, "请填写商品标题并上传图片");
        }
        double price = Json.number(data, "price", -1);
        double marketPrice = Json.number(data, "marketPrice", -1);
        double costPrice = Json.number(data, "costPrice", -1);
        int stock = Json.integer(data, "amount", -1);
        if (price <= 0 || marketPrice < 0 || costPrice < 0 || stock < 0) {
            return Json.fail(3, "价格或库存格式不正确");
        }
        String categoryId = Json.str(data, "categoryId");
        JsonObject goods = Json.obj("id", call.store.newId("g"), "storeId", Json.str(store, "id"),
                "name", title, "title", title, "brief", Json.text(data, "brief"),
                "categoryId", Json.isEmpty(categoryId) ? Json.str(store, "categoryId") : categoryId,
                "subCategoryId", Json.str(data, "subCategoryId"), "price", price, "marketPrice", marketPrice,
                "costPrice", costPrice, "quantity", stock, "sale", 0, "imageUrl", Json.str(data, "imageUrl"),
                "description", Json.text(data, "description"), "galleries", Json.arr(data, "galleries"),
                "status", "PUBLIC".equals(Json.str(data, "status")) ? "1" : "0", "createTime", System.currentTimeMillis());
        call.store.put("goods", goods);
        return Json.ok();
    }
}
