/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints a store owner meets: opening and certifying a store, its manager and discount, its
 * goods, flash sales, coupons, orders and income, its payment code and consuming coupons.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses MallRoutes' and HomeRoutes' tables (stores, goods, categories, seckillSlots, coupons)
 * and keeps orders (userId, storeId, paymentStatus UNPAYED/PAYED, shippingStatus
 * UNSHIPPED/SHIPPED/RECEIVED, refundStatus while a refund is asked, amounts, times, address,
 * products [{goodsId, number, price}], express {code, name, number}) and withdrawals (storeId,
 * userId, amount, time). A customer's coupon is a userCoupons record (code, userId, couponId,
 * status NORMAL/USED): its code is what the customer's coupon QR holds.
 * A store's manager is kept in its record under "manager". Only a store's owner (stores.userId)
 * may change it; another caller gets returncode 3.
 */
public final class StoreRoutes {

    private StoreRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("shop/v1/store/info/save.do", Handler.Auth.TOKEN, StoreRoutes::saveStore);
        server.post("shop/v1/store/info/auth.do", Handler.Auth.TOKEN, StoreRoutes::certify);
        server.post("shop/v1/store/manager/save.do", Handler.Auth.TOKEN, StoreRoutes::saveManager);
        server.post("shop/v1/store/info/dicount.do", Handler.Auth.USER, StoreRoutes::saveDiscount);
        server.post("shop/v1/subcategory/list.do", Handler.Auth.NONE, StoreRoutes::subcategories);
        server.post("shop/v1/coupon/cash/save.do", Handler.Auth.TOKEN, c -> saveCoupon(c, false));
        server.post("shop/v1/coupon/gift/save.do", Handler.Auth.TOKEN, c -> saveCoupon(c, true));
        server.post("shop/v1/coupon/cash/list.do", Handler.Auth.NONE, c -> coupons(c, false));
        server.post("shop/v1/coupon/gift/list.do", Handler.Auth.NONE, c -> coupons(c, true));
        server.post("shop/v1/store/order/statistics/info.do", Handler.Auth.TOKEN, StoreRoutes::orderCounts);
        server.post("shop/v1/store/goods/order/list.do", Handler.Auth.TOKEN, StoreRoutes::storeOrders);
        server.post("shop/v1/store/goods/order/detail.do", Handler.Auth.TOKEN, StoreRoutes::storeOrderDetail);
        server.post("shop/v1/store/goods/order/deliver.do", Handler.Auth.TOKEN, StoreRoutes::deliver);
        server.post("shop/v1/store/order/statistics/income.do", Handler.Auth.TOKEN, StoreRoutes::income);
        server.post("shop/v1/store/account/withdrawal.do", Handler.Auth.TOKEN, StoreRoutes::withdraw);
        server.post("shop/v1/activity/seckill/goods/save.do", Handler.Auth.TOKEN, StoreRoutes::addToSeckill);
        server.post("shop/v1/activity/seckill/goods/remove.do", Handler.Auth.TOKEN, StoreRoutes::removeFromSeckill);
        server.post("capital/v1/pay/scan/path", Handler.Auth.TOKEN, StoreRoutes::payCode);
        server.post("shop/v1/user/coupon/scan.do", Handler.Auth.TOKEN, StoreRoutes::scanCoupon);
        server.post("shop/v1/store/order/consume.do", Handler.Auth.TOKEN, c -> consumeCoupon(c, false));
        server.post("shop/v1/store/coupon/gift/consume.do", Handler.Auth.TOKEN, c -> consumeCoupon(c, true));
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
     * BindData: opens a store for the caller (without data.id) or edits their store data.id:
     * data.name, logoUrl, categoryId (a known category), address (province, city and district)
     * and phone are needed (3 otherwise); data.type is ONLINE or OFFLINE; data.status (OPEN or
     * CLOSED) is kept when sent. A new store is otherwise OPEN, awaits review (reviewStatus
     * PROCESSING) and is not certified (authStatus NONE); a caller may have one store of each type.
     */
    static JsonObject saveStore(Call call) {
        JsonObject data = call.data();
        String id = Json.str(data, "id");
        String type = "OFFLINE".equals(Json.str(data, "type")) ? "OFFLINE" : "ONLINE";
        JsonObject address = Json.object(data, "address");
        if (Json.isEmpty(Json.str(data, "name")) || Json.isEmpty(Json.str(data, "logoUrl"))
                || Json.isEmpty(Json.str(data, "phone"))) {
            return Json.fail(3, "请填写店铺名称、LOGO和电话");
        }
        if (call.store.get("categories", Json.str(data, "categoryId")) == null) {
            return Json.fail(3, "请选择主营类目");
        }
        if (address == null || Json.isEmpty(Json.str(address, "province")) || Json.isEmpty(Json.str(address, "city"))
                || Json.isEmpty(Json.str(address, "district"))) {
            return Json.fail(3, "请选择店铺地址");
        }
        JsonObject store;
        if (Json.isEmpty(id)) {
            for (JsonObject mine : call.store.list("stores")) {
                if (call.uid().equals(Json.str(mine, "userId")) && type.equals(Json.str(mine, "type"))) {
                    return Json.fail(3, "您已经开过这类店铺");
                }
            }
            store = Json.obj("id", call.store.newId("s"), "userId", call.uid(), "type", type, "status", "OPEN",
                    "reviewStatus", "PROCESSING", "authStatus", "NONE", "discount", "10", "star", 0, "consumption", 0);
        } else {
            store = ownStore(call, id);
            if (store == null) {
                return Json.fail(3, "店铺不存在");
            }
        }
        for (String field : new String[]{"name", "logoUrl", "categoryId", "phone", "businessHour", "status"}) {
            if (!Json.isEmpty(Json.str(data, field))) {
                store.addProperty(field, Json.str(data, field).trim());
            }
        }
        store.add("address", address.deepCopy());
        call.store.put("stores", store);
        return Json.ok();
    }

    /**
     * BindData: certifies the caller's store data.storeId with its licence (licenseUrl, licenseNo,
     * licenseName) and its legal person (juridicalName and both sides of the ID card); all are
     * needed (3 otherwise). The store's authStatus becomes PROCESSING until it is checked.
     */
    static JsonObject certify(Call call) {
        JsonObject data = call.data();
        JsonObject store = ownStore(call, Json.str(data, "storeId"));
        if (Json.isEmpty(Json.str(data, "storeId")) || store == null) {
            return Json.fail(3, "店铺不存在");
        }
        String[] fields = {"licenseUrl", "licenseNo", "licenseName", "juridicalName", "juridicalObverseUrl", "juridicalReverseUrl"};
        JsonObject auth = new JsonObject();
        for (String field : fields) {
            if (Json.isEmpty(Json.str(data, field))) {
                return Json.fail(3, "请填写完整的认证资料");
            }
            auth.addProperty(field, Json.str(data, field).trim());
        }
        store.add("auth", auth);
        store.addProperty("authStatus", "PROCESSING");
        return Json.ok();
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

    /** The orders of store storeId that the buyer has paid (paymentStatus PAYED). */
    static List<JsonObject> paidOrders(Call call, String storeId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : call.store.list("orders")) {
            if (storeId.equals(Json.str(order, "storeId")) && "PAYED".equals(Json.str(order, "paymentStatus"))) {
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
            amount += OrderRoutes.goodsAmount(order);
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
                items.add(Json.obj("id", Json.str(goods, "id"), "title", Json.text(goods, "title"),
                        "imageUrl", call.url(Json.text(goods, "imageUrl")), "price", Json.number(goods, "price", 0),
                        "sale", Json.integer(goods, "sale", 0), "stock", Json.integer(goods, "quantity", 0),
                        "createTime", Json.number(goods, "createTime", 0)));
            }
        }
        items.sort((a, b) -> Double.compare(Json.number(b, "createTime", 0), Json.number(a, "createTime", 0)));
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

    // ---- coupons --------------------------------------------------------------------------

    /**
     * StoreCategoryData {list: [CategoryBean]}: the subcategories of filter.parentId, a category
     * or a store (then of the store's category); without one, the top-level categories.
     */
    static JsonObject subcategories(Call call) {
        String parentId = Json.str(call.filter(), "parentId");
        JsonObject store = call.store.get("stores", parentId);
        if (store != null) {
            parentId = Json.str(store, "categoryId");
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject category : call.store.list("categories")) {
            String parent = Json.text(category, "parentId");
            if (Json.isEmpty(parentId) ? parent.isEmpty() || "0".equals(parent) : parentId.equals(parent)) {
                result.add(Json.obj("id", Json.str(category, "id"), "name", Json.text(category, "name"),
                        "imageUrl", call.url(Json.text(category, "imageUrl")), "type", Json.str(category, "type")));
            }
        }
        return Json.ok(Json.obj("list", Json.array(result)));
    }

    /**
     * BindData: a new coupon of the caller's reviewed store, on sale at once. A cash coupon is
     * worth data.worth and sells for data.price (above 0, at most its worth); a gift coupon
     * (gift true) is free, worth data.worth, data.quantity of them. data.description is needed;
     * data.subCategoryId, timeLimits, beginTime and endTime are kept as given. 3 otherwise.
     */
    static JsonObject saveCoupon(Call call, boolean gift) {
        JsonObject data = call.data();
        JsonObject store = ownStore(call, Json.str(data, "storeId"));
        if (store == null || !"PASSED".equals(Json.str(store, "reviewStatus"))) {
            return Json.fail(3, "店铺不存在或尚未通过审核");
        }
        double worth = Json.number(data, "worth", 0);
        double price = gift ? 0 : Json.number(data, "price", 0);
        int quantity = gift ? Json.integer(data, "quantity", 0) : Json.integer(data, "quantity", 100);
        if (worth <= 0 || (!gift && (price <= 0 || price > worth)) || quantity <= 0) {
            return Json.fail(3, gift ? "请填写正确的价值和数量" : "出售金额须大于0且不超过抵用金额");
        }
        if (Json.isEmpty(Json.str(data, "description"))) {
            return Json.fail(3, "使用说明不能为空");
        }
        String worthText = worth == Math.rint(worth) ? String.valueOf((long) worth) : String.valueOf(worth);
        String name = gift ? worthText + "元礼品券" : worthText + "元代金券";
        JsonObject coupon = Json.obj("id", call.store.newId("cp"), "storeId", Json.str(store, "id"), "name", name,
                "title", Json.text(store, "name") + name, "type", "COUPON", "freeCoupon", gift, "worth", worth,
                "price", price, "marketPrice", worth, "quantity", quantity, "sale", 0,
                "imageUrl", Json.text(store, "logoUrl"), "status", "1", "description", Json.text(data, "description"),
                "subCategoryId", Json.str(data, "subCategoryId"), "timeLimits", data.get("timeLimits"),
                "beginTime", data.get("beginTime"), "endTime", data.get("endTime"), "createTime", System.currentTimeMillis());
        call.store.put("coupons", coupon);
        return Json.ok();
    }

    /**
     * CouponCashData {list: [CouponCashBean], page}: the cash (or gift) coupons of filter.storeId
     * (else of every store) in filter.subCategoryId (the store's category or its parent), with their store, on sale (filter.status PUBLIC or none) or off sale (OFF), newest first.
     */
    static JsonObject coupons(Call call, boolean gift) {
        String storeId = Json.str(call.filter(), "storeId");
        String categoryId = Json.text(call.filter(), "subCategoryId");
        boolean onSale = !"OFF".equals(Json.str(call.filter(), "status"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject coupon : call.store.list("coupons")) {
            JsonObject store = call.store.get("stores", Json.str(coupon, "storeId"));
            if (gift == Json.bool(coupon, "freeCoupon") && onSale == "1".equals(Json.str(coupon, "status"))
                    && (Json.isEmpty(storeId) || storeId.equals(Json.str(coupon, "storeId"))) && store != null
                    && MallRoutes.inCategory(call, store, categoryId)) {
                JsonObject view = couponView(call, coupon);
                view.addProperty("status", onSale ? "PUBLIC" : "OFF");
                items.add(0, view);
            }
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** One CouponCashBean: the coupon with its rules, its store, its image address and its worth. */
    static JsonObject couponView(Call call, JsonObject coupon) {
        JsonObject view = coupon.deepCopy();
        JsonObject store = call.store.get("stores", Json.str(coupon, "storeId"));
        if (store != null) {
            view.add("store", HomeRoutes.storeView(call, store));
        }
        view.addProperty("imageUrl", call.url(Json.text(coupon, "imageUrl")));
        view.addProperty("worth", Json.text(coupon, "worth").isEmpty() ? Json.number(coupon, "marketPrice", 0) : Json.number(coupon, "worth", 0));
        return view;
    }

    // ---- orders and income ----------------------------------------------------------------

    /**
     * Whether order is in list status: UNPAYED, UNSHIPPED (paid, not sent), SHIPPED, RECEIVED
     * or REFUND (a refund asked); any other status matches every order.
     */
    static boolean inStatus(JsonObject order, String status) {
        boolean paid = "PAYED".equals(Json.str(order, "paymentStatus"));
        String shipping = Json.text(order, "shippingStatus");
        boolean refund = !Json.isEmpty(Json.str(order, "refundStatus"));
        switch (Json.isEmpty(status) ? "" : status) {
            case "UNPAYED":
                return !paid;
            case "UNSHIPPED":
                return paid && !refund && "UNSHIPPED".equals(shipping);
            case "SHIPPED":
                return paid && !refund && "SHIPPED".equals(shipping);
            case "RECEIVED":
                return paid && !refund && "RECEIVED".equals(shipping);
            case "REFUND":
                return refund;
            default:
                return true;
        }
    }

    /** The orders of the caller's store storeId (else their only one) in status, newest first; null without a store. */
    static List<JsonObject> ordersOf(Call call, String storeId, String status) {
        JsonObject store = ownStore(call, storeId);
        if (store == null) {
            return null;
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : call.store.list("orders")) {
            if (Json.str(store, "id").equals(Json.str(order, "storeId")) && inStatus(order, status)) {
                result.add(order);
            }
        }
        result.sort((a, b) -> Double.compare(Json.number(b, "createTime", 0), Json.number(a, "createTime", 0)));
        return result;
    }

    /** StoreIncomeData {unpayed, unshipped, shipped, service}: the caller's store's orders counted by status. */
    static JsonObject orderCounts(Call call) {
        String storeId = Json.str(call.filter(), "storeId");
        if (ordersOf(call, storeId, null) == null) {
            return Json.fail(3, "店铺不存在");
        }
        return Json.ok(Json.obj("unpayed", ordersOf(call, storeId, "UNPAYED").size(),
                "unshipped", ordersOf(call, storeId, "UNSHIPPED").size(),
                "shipped", ordersOf(call, storeId, "SHIPPED").size(),
                "service", ordersOf(call, storeId, "REFUND").size()));
    }

    /** The order's products as MallGoodsBean: the goods with the order's number and price. */
    static JsonArray orderProducts(Call call, JsonObject order) {
        JsonArray products = new JsonArray();
        for (JsonElement e : Json.arr(order, "products")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = call.store.get("goods", Json.str(line, "goodsId"));
            JsonObject view = goods == null ? Json.obj("id", Json.str(line, "goodsId")) : HomeRoutes.goodsView(call, goods);
            view.addProperty("number", Json.integer(line, "number", 1));
            view.addProperty("price", Json.number(line, "price", 0));
            view.addProperty("type", "GOODS");
            products.add(view);
        }
        return products;
    }

    /** MallStoreOrderData {list: [MallOrderListBean], page}: the caller's store's orders in filter.status, with their time. */
    static JsonObject storeOrders(Call call) {
        List<JsonObject> orders = ordersOf(call, Json.str(call.filter(), "storeId"), Json.str(call.filter(), "status"));
        if (orders == null) {
            return Json.fail(3, "店铺不存在");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject order : orders) {
            int number = 0;
            for (JsonElement e : Json.arr(order, "products")) {
                number += Json.integer(e.getAsJsonObject(), "number", 1);
            }
            JsonObject store = call.store.get("stores", Json.str(order, "storeId"));
            items.add(Json.obj("id", Json.str(order, "id"), "serialNumber", Json.number(order, "serialNumber", 0),
                    "paymentStatus", Json.str(order, "paymentStatus"), "shippingStatus", Json.str(order, "shippingStatus"),
                    "number", number, "createTime", order.get("createTime"), "totalAmount", OrderRoutes.goodsAmount(order),
                    "discountAmount", Json.number(order, "discountAmount", 0), "expressAmount", Json.number(order, "expressAmount", 0),
                    "address", call.store.get("addresses", Json.str(order, "addressId")), "store", HomeRoutes.storeView(call, store),
                    "products", orderProducts(call, order)));
        }
        return Json.ok(Json.page(items, call.start(), call.limit()));
    }

    /** The caller's store's order id, or null. */
    static JsonObject ownOrder(Call call, String id) {
        JsonObject order = call.store.get("orders", id);
        return order != null && ownStore(call, Json.str(order, "storeId")) != null ? order : null;
    }

    /**
     * MallOrderDetailData: the caller's store's order filter.id, its express ({} before sending)
     * and what the buyer pays for it (paymentAmount); 3 when not theirs.
     */
    static JsonObject storeOrderDetail(Call call) {
        JsonObject order = ownOrder(call, Json.str(call.filter(), "id"));
        if (order == null) {
            return Json.fail(3, "订单不存在");
        }
        JsonObject detail = order.deepCopy();
        detail.addProperty("actionType", "GOODS");
        detail.addProperty("totalAmount", OrderRoutes.goodsAmount(order));
        detail.addProperty("paymentAmount", OrderRoutes.paymentAmount(order));
        detail.add("address", call.store.get("addresses", Json.str(order, "addressId")));
        detail.add("express", Json.object(order, "express") == null ? new JsonObject() : Json.object(order, "express"));
        detail.add("products", orderProducts(call, order));
        return Json.ok(detail);
    }

    /**
     * BindData: sends the caller's store's paid, unsent order data.id with express company
     * data.code and waybill data.number; 3 when the order is not theirs or not waiting, or the
     * company or number is missing.
     */
    static JsonObject deliver(Call call) {
        JsonObject data = call.data();
        JsonObject order = ownOrder(call, Json.str(data, "id"));
        if (order == null || !inStatus(order, "UNSHIPPED")) {
            return Json.fail(3, "订单不存在或不是待发货");
        }
        JsonObject company = call.store.get("expressCompanies", Json.str(data, "code"));
        if (company == null || Json.isEmpty(Json.str(data, "number"))) {
            return Json.fail(3, "请选择物流公司并填写物流单号");
        }
        order.add("express", Json.obj("code", Json.str(company, "code"), "name", Json.text(company, "name"),
                "number", Json.str(data, "number").trim()));
        order.addProperty("shippingStatus", "SHIPPED");
        order.addProperty("shippingTime", System.currentTimeMillis());
        return Json.ok();
    }

    /** What the store may withdraw: the payments of its received orders less its withdrawals. */
    static double withdrawable(Call call, JsonObject store) {
        double amount = 0;
        for (JsonObject order : ordersOf(call, Json.str(store, "id"), "RECEIVED")) {
            amount += OrderRoutes.goodsAmount(order) + Json.number(order, "expressAmount", 0)
                    - Json.number(order, "discountAmount", 0);
        }
        for (JsonObject w : call.store.list("withdrawals")) {
            if (Json.str(store, "id").equals(Json.str(w, "storeId"))) {
                amount -= Json.number(w, "amount", 0);
            }
        }
        return Math.round(amount * 100) / 100.0;
    }

    /** UserStoreIncomeData {amount}: the income the caller's store filter.storeId may withdraw. */
    static JsonObject income(Call call) {
        JsonObject store = ownStore(call, Json.str(call.filter(), "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        return Json.ok(Json.obj("amount", withdrawable(call, store)));
    }

    /** BindData: withdraws data.amount (above 0, at most the withdrawable income) from the caller's store data.storeId. */
    static JsonObject withdraw(Call call) {
        JsonObject store = ownStore(call, Json.str(call.data(), "storeId"));
        if (store == null) {
            return Json.fail(3, "店铺不存在");
        }
        double amount = Json.number(call.data(), "amount", 0);
        if (amount <= 0 || amount > withdrawable(call, store)) {
            return Json.fail(3, "没有可提现的收入");
        }
        call.store.put("withdrawals", Json.obj("id", call.store.newId("wd"), "storeId", Json.str(store, "id"),
                "userId", call.uid(), "amount", amount, "time", System.currentTimeMillis()));
        return Json.ok();
    }

    // ---- flash sales ----------------------------------------------------------------------

    /**
     * SeckillData: puts the caller's goods data.goodsId (on sale) into flash-sale slot
     * data.seckillId at the store's discount, with the goods' stock and the time it is added
     * (createTime); 3 when either is unknown,
     * the goods is not the caller's or it is in that slot already.
     */
    static JsonObject addToSeckill(Call call) {
        JsonObject data = call.data();
        JsonObject goods = call.store.get("goods", Json.str(data, "goodsId"));
        JsonObject store = goods == null ? null : ownStore(call, Json.str(goods, "storeId"));
        JsonObject slot = call.store.get("seckillSlots", Json.str(data, "seckillId"));
        if (store == null || !"1".equals(Json.str(goods, "status"))) {
            return Json.fail(3, "请选择店铺在售的商品");
        }
        if (slot == null) {
            return Json.fail(3, "请选择秒杀场次");
        }
        for (JsonElement e : Json.arr(slot, "goods")) {
            if (Json.str(goods, "id").equals(Json.str(e.getAsJsonObject(), "goodsId"))) {
                return Json.fail(3, "该商品已在此场次中");
            }
        }
        double price = Math.round(Json.number(goods, "price", 0) * Json.number(store, "discount", 10) * 10) / 100.0;
        JsonArray entries = Json.arr(slot, "goods");
        entries.add(Json.obj("goodsId", Json.str(goods, "id"), "price", price, "quantity", Json.integer(goods, "quantity", 0),
                "createTime", System.currentTimeMillis()));
        slot.add("goods", entries);
        return Json.ok();
    }

    /** SeckillData: takes the caller's goods data.ids out of every flash-sale slot; 3 when none was in one. */
    static JsonObject removeFromSeckill(Call call) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : Json.arr(call.data(), "ids")) {
            JsonObject goods = e.isJsonPrimitive() ? call.store.get("goods", e.getAsString()) : null;
            if (goods != null && ownStore(call, Json.str(goods, "storeId")) != null) {
                ids.add(e.getAsString());
            }
        }
        int removed = 0;
        for (JsonObject slot : call.store.list("seckillSlots")) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : Json.arr(slot, "goods")) {
                if (ids.contains(Json.str(e.getAsJsonObject(), "goodsId"))) {
                    removed++;
                } else {
                    kept.add(e);
                }
            }
            slot.add("goods", kept);
        }
        return removed == 0 ? Json.fail(3, "商品不在秒杀活动中") : Json.ok();
    }

    // ---- payment code and customers' coupons ----------------------------------------------

    /**
     * BaseData with body "ADDRESS?storeId=ID&amp;storeName=NAME": what the caller's reviewed store's
     * payment QR holds (ScannerActivity reads the store id from it); 3 without such a store.
     */
    static JsonObject payCode(Call call) {
        for (JsonObject store : call.store.list("stores")) {
            if (call.uid().equals(Json.str(store, "userId")) && "PASSED".equals(Json.str(store, "reviewStatus"))) {
                return Json.ok(call.url("capital/v1/pay/scan?storeId=" + Json.str(store, "id"))
                        + "&storeName=" + Json.text(store, "name"));
            }
        }
        return Json.fail(3, "您还没有通过审核的店铺");
    }

    /** The customer's unused coupon code of the caller's store with its coupon, or a failure reply. */
    static Object[] customerCoupon(Call call, String code) {
        JsonObject owned = null;
        for (JsonObject c : call.store.list("userCoupons")) {
            owned = code != null && code.equals(Json.str(c, "code")) ? c : owned;
        }
        JsonObject coupon = owned == null ? null : call.store.get("coupons", Json.str(owned, "couponId"));
        if (coupon == null || ownStore(call, Json.str(coupon, "storeId")) == null) {
            return new Object[]{null, null, Json.fail(3, "不是本店的优惠券")};
        }
        if (!"NORMAL".equals(Json.str(owned, "status"))) {
            return new Object[]{null, null, Json.fail(3, "该优惠券已使用")};
        }
        return new Object[]{owned, coupon, null};
    }

    /** CouponDetailData: the coupon behind the customer's code filter.code, for the store that takes it. */
    static JsonObject scanCoupon(Call call) {
        Object[] found = customerCoupon(call, Json.str(call.filter(), "code"));
        if (found[2] != null) {
            return (JsonObject) found[2];
        }
        JsonObject coupon = ((JsonObject) found[1]).deepCopy();
        coupon.addProperty("imageUrl", call.url(Json.text(coupon, "imageUrl")));
        coupon.addProperty("worth", Json.number(coupon, "worth", Json.number(coupon, "marketPrice", 0)));
        coupon.addProperty("code", Json.str((JsonObject) found[0], "code"));
        return Json.ok(coupon);
    }

    /** BindData: uses up the customer's cash (or gift) coupon data.code at the caller's store. */
    static JsonObject consumeCoupon(Call call, boolean gift) {
        Object[] found = customerCoupon(call, Json.str(call.data(), "code"));
        if (found[2] != null) {
            return (JsonObject) found[2];
        }
        if (gift != Json.bool((JsonObject) found[1], "freeCoupon")) {
            return Json.fail(3, gift ? "这不是礼品券" : "这不是代金券");
        }
        JsonObject owned = (JsonObject) found[0];
        owned.addProperty("status", "USED");
        owned.addProperty("usedTime", System.currentTimeMillis());
        return Json.ok();
    }
}
