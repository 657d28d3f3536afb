/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints a buyer meets after browsing the mall: delivery addresses, the cart, creating and
 * paying orders, his orders with their logistics, after-sale refunds, store coupons and paying a
 * store by scan.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses MallRoutes' tables (goods, stores, carts, coupons, regions, addresses) and keeps its own:
 * addresses (userId, type DEFAULT/NORMAL with isDefault mirroring it, the region names and ids),
 * orders (one per store and purchase: userId, storeId, serialNumber shared by the orders paid
 * together, addressId, paymentStatus UNPAYED/PAYED, shippingStatus UNSHIPPED/SHIPPED/RECEIVED,
 * refundStatus, expressAmount, express {code, number}, tracks [{time, context}], products
 * [{goodsId, title, price, number, imageUrl}]) and payments (bill, serialNumber, userId,
 * paymentModel, amount, status UNPAYED: nothing can pay here) and refunds (orderId, userId, reason,
 * reasonId, description, received, vouchers, amount, status WAIT_EXPRESS when goods go back,
 * else WAIT_AUDIT; RETURNING once the return's express is given) and userCoupons (userId, type
 * CASH: a store coupon bought, with couponId; GIFT: a gift coupon claimed, with couponId when
 * claimed here, storeId, worth, beginTime, endTime; code to show the store, status NORMAL/USED).
 */
public final class OrderRoutes {

    private OrderRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("shop/v1/user/address/list.do", Handler.Auth.TOKEN, OrderRoutes::addresses);
        server.post("shop/v1/user/address/save.do", Handler.Auth.TOKEN, OrderRoutes::saveAddress);
        server.post("shop/v1/user/address/delete.do", Handler.Auth.TOKEN, OrderRoutes::deleteAddress);
        server.post("shop/v1/cart/change/number.do", Handler.Auth.TOKEN, OrderRoutes::changeCartNumber);
        server.post("shop/v1/cart/delete.do", Handler.Auth.TOKEN, OrderRoutes::deleteFromCart);
        server.post("shop/v1/goods/order/create.do", Handler.Auth.TOKEN, OrderRoutes::createOrder);
        server.post("shop/v1/order/freight/calculate.do", Handler.Auth.TOKEN, OrderRoutes::freight);
        server.post("shop/v1/pay/create/order.do", Handler.Auth.TOKEN, OrderRoutes::payBill);
        server.post("shop/v1/pay/query/result.do", Handler.Auth.TOKEN, OrderRoutes::payResult);
        server.post("shop/v1/user/goods/order/list.do", Handler.Auth.TOKEN, OrderRoutes::orders);
        server.post("shop/v1/user/order/detail.do", Handler.Auth.TOKEN, OrderRoutes::orderDetail);
        server.post("shop/v1/user/order/receive.do", Handler.Auth.TOKEN, OrderRoutes::receive);
        server.post("shop/v1/user/order/logistics/info.do", Handler.Auth.TOKEN, OrderRoutes::logistics);
        server.post("shop/v1/refund/reason/list.do", Handler.Auth.NONE, OrderRoutes::refundReasons);
        server.post("shop/v1/user/order/refund/apply.do", Handler.Auth.TOKEN, OrderRoutes::applyRefund);
        server.post("shop/v1/express/company/list.do", Handler.Auth.NONE, OrderRoutes::expressCompanies);
        server.post("shop/v1/user/order/refund/express.do", Handler.Auth.TOKEN, OrderRoutes::refundExpress);
        server.post("shop/v1/coupon/order/create.do", Handler.Auth.TOKEN, OrderRoutes::createCouponOrder);
        server.post("shop/v1/store/pay/scan.do", Handler.Auth.TOKEN, OrderRoutes::payStore);
        server.post("shop/v1/user/cash/coupon/list.do", Handler.Auth.TOKEN, c -> myCoupons(c, "CASH"));
        server.post("shop/v1/user/gift/coupon/list.do", Handler.Auth.TOKEN, c -> myCoupons(c, "GIFT"));
        server.post("shop/v1/user/coupon/gift/receive.do", Handler.Auth.TOKEN, OrderRoutes::receiveGift);
        server.post("shop/v1/coupon/cash/detail.do", Handler.Auth.NONE, OrderRoutes::couponDetail);
    }

    // ---- addresses ------------------------------------------------------------------------

    /** MallAddressData {list: [Address]}: the caller's addresses, the default one first. */
    static JsonObject addresses(Call call) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : call.store.list("addresses")) {
            if (call.uid().equals(Json.str(a, "userId"))) {
                if (Json.bool(a, "isDefault")) {
                    mine.add(0, a);
                } else {
                    mine.add(a);
                }
            }
        }
        return Json.ok(Json.obj("list", Json.array(mine)));
    }

    /**
     * BindData: saves data as the caller's address (a new one without data.id, else their own
     * data.id). Name, a valid phone, the region and the street are needed (3 otherwise); a
     * DEFAULT address makes the caller's others NORMAL.
     */
    static JsonObject saveAddress(Call call) {
        JsonObject data = call.data();
        String regex = call.store.setting("mobileRegExp");
        String phone = Json.text(data, "phone").trim();
        if (Json.text(data, "name").trim().isEmpty()) {
            return Json.fail(3, "请填写收货人");
        }
        if (phone.isEmpty() || (!Json.isEmpty(regex) && !phone.matches(regex))) {
            return Json.fail(3, "手机号码格式不正确");
        }
        if (Json.isEmpty(Json.str(data, "provinceId")) || Json.isEmpty(Json.str(data, "cityId"))) {
            return Json.fail(3, "请选择所在地区");
        }
        if (Json.text(data, "address").trim().isEmpty()) {
            return Json.fail(3, "请填写详细地址");
        }
        String id = Json.str(data, "id");
        JsonObject address;
        if (Json.isEmpty(id)) {
            address = Json.obj("id", call.store.newId("addr"), "userId", call.uid());
        } else {
            address = call.store.get("addresses", id);
            if (address == null || !call.uid().equals(Json.str(address, "userId"))) {
                return Json.fail(3, "地址不存在");
            }
        }
        for (String field : new String[]{"name", "phone", "province", "provinceId", "city", "cityId",
                "district", "districtId", "address"}) {
            address.addProperty(field, Json.text(data, field).trim());
        }
        boolean isDefault = "DEFAULT".equals(Json.str(data, "type")) || !hasAddress(call);
        if (isDefault) {
            for (JsonObject other : call.store.list("addresses")) {
                if (call.uid().equals(Json.str(other, "userId"))) {
                    other.addProperty("type", "NORMAL");
                    other.addProperty("isDefault", false);
                }
            }
        }
        address.addProperty("type", isDefault ? "DEFAULT" : "NORMAL");
        address.addProperty("isDefault", isDefault);
        address.addProperty("location", Json.text(address, "province") + Json.text(address, "city")
                + Json.text(address, "district") + Json.text(address, "address"));
        call.store.put("addresses", address);
        return Json.ok();
    }

    private static boolean hasAddress(Call call) {
        return call.store.count("addresses", "userId", call.uid()) > 0;
    }

    /** BindData: drops the caller's address data.id; 3 when it is not theirs. */
    static JsonObject deleteAddress(Call call) {
        JsonObject address = call.store.get("addresses", Json.str(call.data(), "id"));
        if (address == null || !call.uid().equals(Json.str(address, "userId"))) {
            return Json.fail(3, "地址不存在");
        }
        call.store.remove("addresses", Json.str(address, "id"));
        return Json.ok();
    }

    // ---- cart -----------------------------------------------------------------------------

    /** BindData: sets the caller's cart entry data.id to data.number; 3 below 1 or beyond the stock. */
    static JsonObject changeCartNumber(Call call) {
        JsonObject entry = cartEntry(call, Json.str(call.data(), "id"));
        if (entry == null) {
            return Json.fail(3, "购物车中没有该商品");
        }
        JsonObject goods = call.store.get("goods", Json.str(entry, "goodsId"));
        int number = Json.integer(call.data(), "number", 0);
        if (number < 1) {
            return Json.fail(3, "数量不能少于1");
        }
        if (goods == null || number > Json.integer(goods, "quantity", 0)) {
            return Json.fail(3, "库存数量不足");
        }
        entry.addProperty("number", number);
        return Json.ok();
    }

    /** BindData: drops the caller's cart entries data.ids; 3 when none of them is in the cart. */
    static JsonObject deleteFromCart(Call call) {
        int removed = 0;
        for (JsonElement id : Json.arr(call.data(), "ids")) {
            JsonObject entry = id.isJsonPrimitive() ? cartEntry(call, id.getAsString()) : null;
            if (entry != null) {
                call.store.remove("carts", Json.str(entry, "id"));
                removed++;
            }
        }
        return removed == 0 ? Json.fail(3, "请选择要删除的商品") : Json.ok();
    }

    private static JsonObject cartEntry(Call call, String id) {
        JsonObject entry = call.store.get("carts", id);
        return entry != null && call.uid().equals(Json.str(entry, "userId")) ? entry : null;
    }

    // ---- orders and paying ----------------------------------------------------------------

    /**
     * ConfirmBuyGoodsData {serialNumber, totalAmount, address, list}: creates unpaid orders, one
     * per store, for data.list (cart entries by id, whose numbers are taken and which leave the
     * cart, or goods by productId, one each); 3 when an item is unknown or short of stock.
     */
    static JsonObject createOrder(Call call) {
        List<JsonObject[]> lines = new ArrayList<>();
        for (JsonElement element : Json.arr(call.data(), "list")) {
            JsonObject item = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
            JsonObject entry = cartEntry(call, Json.str(item, "id"));
            String goodsId = entry != null ? Json.str(entry, "goodsId") : Json.str(item, "productId");
            JsonObject goods = call.store.get("goods", goodsId);
            int number = entry != null ? Json.integer(entry, "number", 1) : 1;
            if (goods == null || !"1".equals(Json.str(goods, "status"))) {
                return Json.fail(3, "商品不存在或已下架");
            }
            if (number > Json.integer(goods, "quantity", 0)) {
                return Json.fail(3, Json.text(goods, "title") + "库存数量不足");
            }
            lines.add(new JsonObject[]{goods, entry, Json.obj("number", number)});
        }
        if (lines.isEmpty()) {
            return Json.fail(3, "请选择要购买的商品");
        }
        long serial = newSerial(call);
        java.util.Map<String, JsonObject> byStore = new java.util.LinkedHashMap<>();
        double total = 0;
        for (JsonObject[] line : lines) {
            String storeId = Json.str(line[0], "storeId");
            JsonObject order = byStore.get(storeId);
            if (order == null) {
                order = newOrder(call, serial, storeId);
                byStore.put(storeId, order);
            }
            int number = Json.integer(line[2], "number", 1);
            order.getAsJsonArray("products").add(Json.obj("goodsId", Json.str(line[0], "id"),
                    "title", Json.text(line[0], "title"), "price", Json.number(line[0], "price", 0),
                    "number", number, "imageUrl", Json.text(line[0], "imageUrl")));
            total += Json.number(line[0], "price", 0) * number;
            if (line[1] != null) {
                call.store.remove("carts", Json.str(line[1], "id"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : byStore.values()) {
            call.store.put("orders", order);
            list.add(orderView(call, order));
        }
        return Json.ok(Json.obj("serialNumber", serial, "totalAmount", String.valueOf(round(total)),
                "address", defaultAddress(call), "list", list));
    }

    /** A serial number for the orders of one purchase. */
    static long newSerial(Call call) {
        return System.currentTimeMillis() * 100 + call.store.list("orders").size() % 100;
    }

    /** A new unpaid, unshipped order of the caller at storeId, without goods yet and not stored. */
    static JsonObject newOrder(Call call, long serial, String storeId) {
        return Json.obj("id", call.store.newId("o"), "serialNumber", serial, "userId", call.uid(),
                "storeId", storeId, "paymentStatus", "UNPAYED", "shippingStatus", "UNSHIPPED",
                "expressAmount", 0, "discountAmount", 0, "createTime", System.currentTimeMillis(),
                "products", new JsonArray());
    }

    /**
     * CalculateFreightData {freightAmount}: delivers the caller's unpaid orders data.serialNumber
     * to their address data.addressId (or keeps the orders' own) and prices it: per store order
     * 8 within the store's province, 12 beyond it, free from 99 of goods. 3 without orders or an
     * address of the caller.
     */
    static JsonObject freight(Call call) {
        List<JsonObject> orders = ordersOf(call, Json.str(call.data(), "serialNumber"));
        if (orders.isEmpty()) {
            return Json.fail(3, "订单不存在");
        }
        double freight = 0;
        for (JsonObject order : orders) {
            String addressId = Json.isEmpty(Json.str(call.data(), "addressId"))
                    ? Json.str(order, "addressId") : Json.str(call.data(), "addressId");
            JsonObject address = call.store.get("addresses", addressId);
            if (address == null || !call.uid().equals(Json.str(address, "userId"))) {
                return Json.fail(3, "请选择收货地址");
            }
            freight += deliverTo(call, order, address);
        }
        return Json.ok(Json.obj("freightAmount", freight));
    }

    /** Sends order to address and returns its freight (kept as its expressAmount), priced as freight says. */
    static double deliverTo(Call call, JsonObject order, JsonObject address) {
        JsonObject store = call.store.get("stores", Json.str(order, "storeId"));
        JsonObject from = store == null ? null : Json.object(store, "address");
        double fee = goodsAmount(order) >= 99 ? 0
                : from != null && Json.text(from, "provinceId").equals(Json.text(address, "provinceId")) ? 8 : 12;
        order.addProperty("addressId", Json.str(address, "id"));
        order.addProperty("expressAmount", fee);
        return fee;
    }

    /**
     * PayBill {bill, ali | wechat}: a bill for the caller's unpaid orders data.serialNumber in
     * data.paymentModel (ALIPAY: an order string for the Alipay SDK; WXPAY: the request the
     * WeChat SDK sends). 3 without orders, an address or a known payment model.
     */
    static JsonObject payBill(Call call) {
        String serial = Json.str(call.data(), "serialNumber");
        String model = Json.text(call.data(), "paymentModel");
        List<JsonObject> orders = ordersOf(call, serial);
        if (orders.isEmpty()) {
            return Json.fail(3, "订单不存在或已支付");
        }
        double amount = 0;
        for (JsonObject order : orders) {
            if (Json.isEmpty(Json.str(order, "addressId")) && !Json.isEmpty(Json.str(call.data(), "addressId"))) {
                order.addProperty("addressId", Json.str(call.data(), "addressId"));
            }
            if (!"COUPON".equals(Json.str(order, "productType"))
                    && call.store.get("addresses", Json.str(order, "addressId")) == null) {
                return Json.fail(3, "请选择收货地址");
            }
            amount += goodsAmount(order) + Json.number(order, "expressAmount", 0);
        }
        String bill = call.store.newId("B" + serial);
        JsonObject reply = Json.obj("bill", bill);
        if ("ALIPAY".equals(model)) {
            reply.addProperty("ali", WalletRoutes.aliOrder(bill, String.valueOf(round(amount)), serial));
        } else if ("WXPAY".equals(model)) {
            reply.add("wechat", WalletRoutes.wechatOrder(bill));
        } else {
            return Json.fail(3, "不支持的支付方式");
        }
        call.store.put("payments", Json.obj("id", bill, "serialNumber", serial, "userId", call.uid(),
                "paymentModel", model, "amount", round(amount), "status", "UNPAYED"));
        return Json.ok(reply);
    }

    /** PayResultData {paymentModel, status}: the caller's latest bill for filter.serialNumber; 3 when none. */
    static JsonObject payResult(Call call) {
        JsonObject found = null;
        for (JsonObject payment : call.store.list("payments")) {
            if (call.uid().equals(Json.str(payment, "userId"))
                    && Json.text(payment, "serialNumber").equals(Json.text(call.filter(), "serialNumber"))) {
                found = payment;
            }
        }
        if (found == null) {
            return Json.fail(3, "支付单不存在");
        }
        return Json.ok(Json.obj("paymentModel", Json.str(found, "paymentModel"), "status", Json.str(found, "status"),
                "tradeId", Json.str(found, "id")));
    }

    /** The caller's unpaid orders of serial. */
    private static List<JsonObject> ordersOf(Call call, String serial) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : call.store.list("orders")) {
            if (call.uid().equals(Json.str(order, "userId")) && serial != null
                    && serial.equals(Json.text(order, "serialNumber")) && "UNPAYED".equals(Json.str(order, "paymentStatus"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    static double goodsAmount(JsonObject order) {
        double amount = 0;
        for (JsonElement p : Json.arr(order, "products")) {
            amount += Json.number(p.getAsJsonObject(), "price", 0) * Json.integer(p.getAsJsonObject(), "number", 1);
        }
        return round(amount);
    }

    /** What the buyer pays for order: its goods and freight less its discount. */
    static double paymentAmount(JsonObject order) {
        return round(goodsAmount(order) + Json.number(order, "expressAmount", 0) - Json.number(order, "discountAmount", 0));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The caller's default delivery address (else their first), or null. */
    private static JsonObject defaultAddress(Call call) {
        JsonObject found = null;
        for (JsonObject a : call.store.list("addresses")) {
            if (call.uid().equals(Json.str(a, "userId"))) {
                if (Json.bool(a, "isDefault")) {
                    return a;
                }
                found = found == null ? a : found;
            }
        }
        return found;
    }

    /** MallOrderListBean: the order with its store, address, goods (as MallGoodsBean) and amounts. */
    static JsonObject orderView(Call call, JsonObject order) {
        JsonObject view = Json.obj("id", Json.str(order, "id"), "serialNumber", order.get("serialNumber"),
                "paymentStatus", Json.str(order, "paymentStatus"), "shippingStatus", Json.str(order, "shippingStatus"),
                "discountAmount", Json.number(order, "discountAmount", 0),
                "expressAmount", Json.number(order, "expressAmount", 0));
        if ("RECEIVED".equals(Json.str(order, "shippingStatus"))) {
            view.addProperty("receiveStatus", "RECEIVED");
        }
        int number = 0;
        JsonArray products = new JsonArray();
        for (JsonElement p : Json.arr(order, "products")) {
            JsonObject line = p.getAsJsonObject();
            number += Json.integer(line, "number", 1);
            products.add(Json.obj("id", Json.str(line, "goodsId"), "title", Json.text(line, "title"),
                    "price", Json.number(line, "price", 0), "number", Json.integer(line, "number", 1),
                    "imageUrl", call.url(Json.text(line, "imageUrl"))));
        }
        view.addProperty("number", number);
        view.addProperty("totalAmount", goodsAmount(order));
        view.add("products", products);
        JsonObject store = call.store.get("stores", Json.str(order, "storeId"));
        if (store != null) {
            view.add("store", HomeRoutes.storeView(call, store));
        }
        JsonObject address = call.store.get("addresses", Json.str(order, "addressId"));
        if (address != null) {
            view.add("address", address);
        }
        return view;
    }

    // ---- my orders ------------------------------------------------------------------------

    /**
     * MallOrderListData {list, page}: the caller's orders of filter.productType (GOODS when
     * none) in the tab filter.status (ALL, UNPAYED, UNSHIPPED, SHIPPED, RECEIVED, SERVICE: with a
     * refund), latest first, paged.
     */
    static JsonObject orders(Call call) {
        String status = Json.isEmpty(Json.str(call.filter(), "status")) ? "ALL" : Json.str(call.filter(), "status");
        String type = Json.isEmpty(Json.str(call.filter(), "productType")) ? "GOODS" : Json.str(call.filter(), "productType");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject order : call.store.list("orders")) {
            String orderType = Json.isEmpty(Json.str(order, "productType")) ? "GOODS" : Json.str(order, "productType");
            if (call.uid().equals(Json.str(order, "userId")) && type.equals(orderType) && inTab(order, status)) {
                result.add(0, orderView(call, order));
            }
        }
        result.sort((a, b) -> Long.compare(b.get("serialNumber").getAsLong(), a.get("serialNumber").getAsLong()));
        return Json.ok(Json.page(result, call.start(), call.limit()));
    }

    private static boolean inTab(JsonObject order, String status) {
        boolean paid = "PAYED".equals(Json.str(order, "paymentStatus"));
        boolean refund = !Json.isEmpty(Json.str(order, "refundStatus"));
        switch (status) {
            case "ALL":
                return true;
            case "UNPAYED":
                return !paid;
            case "SERVICE":
                return refund;
            default:
                return paid && !refund && status.equals(Json.str(order, "shippingStatus"));
        }
    }

    /** The caller's order filter.id (or data.id), or null. */
    private static JsonObject myOrder(Call call) {
        String id = Json.isEmpty(Json.str(call.filter(), "id")) ? Json.str(call.data(), "id") : Json.str(call.filter(), "id");
        JsonObject order = call.store.get("orders", id);
        return order != null && call.uid().equals(Json.str(order, "userId")) ? order : null;
    }

    /**
     * MallOrderDetailData: the caller's order filter.id with its kind (actionType: its
     * productType, GOODS when none), times, payment and express; 3 when not theirs.
     */
    static JsonObject orderDetail(Call call) {
        JsonObject order = myOrder(call);
        if (order == null) {
            return Json.fail(3, "订单不存在");
        }
        JsonObject view = orderView(call, order);
        view.addProperty("userId", Json.str(order, "userId"));
        String model = Json.text(order, "paymentModel");
        view.addProperty("paymentModelName", "ALIPAY".equals(model) ? "支付宝" : "WXPAY".equals(model) ? "微信支付" : "");
        view.addProperty("paymentAmount", paymentAmount(order));
        view.addProperty("actionType", Json.isEmpty(Json.str(order, "productType")) ? "GOODS" : Json.str(order, "productType"));
        for (String time : new String[]{"createTime", "paymentTime", "shippingTime", "finishTime"}) {
            if (order.has(time)) {
                view.add(time, order.get(time));
            }
        }
        JsonObject express = Json.object(order, "express");
        view.add("express", new JsonObject());
        if (express != null) {
            view.add("express", Json.obj("code", Json.str(express, "code"), "name", expressName(call, Json.str(express, "code")),
                    "number", Json.str(express, "number")));
        }
        return Json.ok(view);
    }

    private static String expressName(Call call, String code) {
        for (JsonObject company : call.store.list("expressCompanies")) {
            if (Json.text(company, "code").equals(code)) {
                return Json.text(company, "name");
            }
        }
        return "";
    }

    /** BindData: the caller confirms receiving their shipped order data.id; 3 otherwise. */
    static JsonObject receive(Call call) {
        JsonObject order = myOrder(call);
        if (order == null || !"SHIPPED".equals(Json.str(order, "shippingStatus"))) {
            return Json.fail(3, "订单未发货或已收货");
        }
        order.addProperty("shippingStatus", "RECEIVED");
        order.addProperty("finishTime", System.currentTimeMillis());
        return Json.ok();
    }

    /** LogisticsInformationData {logistics: {tracks: [{context, date, time}]}}: the tracks of the caller's order filter.id, newest first. */
    static JsonObject logistics(Call call) {
        JsonObject order = myOrder(call);
        if (order == null || Json.object(order, "express") == null) {
            return Json.fail(3, "暂无物流信息");
        }
        java.time.format.DateTimeFormatter date = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd");
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("HH:mm");
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonElement t : Json.arr(order, "tracks")) {
            java.time.LocalDateTime at = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(
                    (long) Json.number(t.getAsJsonObject(), "time", 0)), java.time.ZoneId.of("Asia/Shanghai"));
            tracks.add(0, Json.obj("context", Json.text(t.getAsJsonObject(), "context"), "date", at.format(date),
                    "time", at.format(time)));
        }
        return Json.ok(Json.obj("logistics", Json.obj("tracks", Json.array(tracks))));
    }

    // ---- after-sale -----------------------------------------------------------------------

    /** RefundReasonData {list: [{id, title}]}: the refund reasons. */
    static JsonObject refundReasons(Call call) {
        List<JsonObject> reasons = new ArrayList<>();
        for (JsonObject reason : call.store.list("refundReasons")) {
            reasons.add(Json.obj("id", Json.str(reason, "id"), "title", Json.text(reason, "title")));
        }
        return Json.ok(Json.obj("list", Json.array(reasons)));
    }

    /**
     * BindData: the caller asks a refund of their paid order data.orderId for the reason
     * data.reasonId, with data.voucher (uploaded pictures) and data.description. Goods received
     * (data.received) must be sent back first. 3 for an unknown reason, an unpaid order or one
     * already under refund.
     */
    static JsonObject applyRefund(Call call) {
        JsonObject data = call.data();
        JsonObject order = call.store.get("orders", Json.str(data, "orderId"));
        if (order == null || !call.uid().equals(Json.str(order, "userId")) || !"PAYED".equals(Json.str(order, "paymentStatus"))) {
            return Json.fail(3, "订单不存在或未支付");
        }
        if (!Json.isEmpty(Json.str(order, "refundStatus"))) {
            return Json.fail(3, "该订单已申请售后");
        }
        JsonObject reason = call.store.get("refundReasons", Json.str(data, "reasonId"));
        if (reason == null) {
            return Json.fail(3, "请选择退还原因");
        }
        boolean received = Json.bool(data, "received");
        String status = received ? "WAIT_EXPRESS" : "WAIT_AUDIT";
        call.store.put("refunds", Json.obj("id", call.store.newId("rf"), "orderId", Json.str(order, "id"),
                "userId", call.uid(), "reasonId", Json.str(reason, "id"), "reason", Json.text(reason, "title"),
                "description", Json.text(data, "description"), "received", received,
                "vouchers", Json.arr(data, "voucher"), "amount", goodsAmount(order), "status", status,
                "time", System.currentTimeMillis()));
        order.addProperty("refundStatus", status);
        return Json.ok();
    }

    /** ExpressCompanyData {list: [{code, name}]}: the express companies. */
    static JsonObject expressCompanies(Call call) {
        List<JsonObject> companies = new ArrayList<>();
        for (JsonObject company : call.store.list("expressCompanies")) {
            companies.add(Json.obj("code", Json.str(company, "code"), "name", Json.text(company, "name")));
        }
        return Json.ok(Json.obj("list", Json.array(companies)));
    }

    /**
     * BindData: the caller gives the express (data.code, data.number) carrying back the goods of
     * their order data.id, whose refund waits for it; 3 otherwise or for an unknown company.
     */
    static JsonObject refundExpress(Call call) {
        JsonObject order = myOrder(call);
        JsonObject refund = null;
        for (JsonObject r : call.store.list("refunds")) {
            if (order != null && Json.str(order, "id").equals(Json.str(r, "orderId")) && "WAIT_EXPRESS".equals(Json.str(r, "status"))) {
                refund = r;
            }
        }
        if (refund == null) {
            return Json.fail(3, "该订单无需寄回商品");
        }
        if (Json.isEmpty(expressName(call, Json.str(call.data(), "code")))) {
            return Json.fail(3, "物流公司不存在");
        }
        refund.add("express", Json.obj("code", Json.str(call.data(), "code"), "number", Json.text(call.data(), "number").trim()));
        refund.addProperty("status", "RETURNING");
        order.addProperty("refundStatus", "RETURNING");
        return Json.ok();
    }

    // ---- my coupons -----------------------------------------------------------------------

    /**
     * CouponCashData {list, page}: the caller's coupons of type (CASH bought, GIFT claimed),
     * unused first then latest first, each with its code, status and store.
     */
    static JsonObject myCoupons(Call call, String type) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject mine : call.store.list("userCoupons")) {
            if (!call.uid().equals(Json.str(mine, "userId")) || !type.equals(Json.str(mine, "type"))) {
                continue;
            }
            result.add(myCouponView(call, mine));
        }
        result.sort((a, b) -> "NORMAL".equals(Json.str(a, "status")) != "NORMAL".equals(Json.str(b, "status"))
                ? ("NORMAL".equals(Json.str(a, "status")) ? -1 : 1)
                : Long.compare((long) Json.number(b, "time", 0), (long) Json.number(a, "time", 0)));
        return Json.ok(Json.page(result, call.start(), call.limit()));
    }

    /** One of the caller's coupons: the coupon as its store lists it, with the caller's id, code, status and times. */
    private static JsonObject myCouponView(Call call, JsonObject mine) {
        JsonObject coupon = call.store.get("coupons", Json.str(mine, "couponId"));
        JsonObject view = coupon == null ? new JsonObject() : StoreRoutes.couponView(call, coupon);
        view.addProperty("id", Json.str(mine, "id"));
        for (String field : new String[]{"code", "status", "worth", "beginTime", "endTime", "time"}) {
            if (mine.has(field)) {
                view.add(field, mine.get(field));
            }
        }
        JsonObject store = call.store.get("stores", Json.str(mine, "storeId"));
        if (coupon == null && store != null) {
            view.add("store", HomeRoutes.storeView(call, store));
        }
        return view;
    }

    /**
     * CouponDetailData: the coupon filter.id as its store lists it, or, for a logged-in caller,
     * their own coupon filter.id (as myCoupons lists it); 3 when neither is found.
     */
    static JsonObject couponDetail(Call call) {
        String id = Json.str(call.filter(), "id");
        JsonObject coupon = call.store.get("coupons", id);
        if (coupon != null) {
            return Json.ok(StoreRoutes.couponView(call, coupon));
        }
        JsonObject mine = call.store.get("userCoupons", id);
        if (mine == null || !call.uid().equals(Json.str(mine, "userId"))
                || call.store.checkToken(call.uid(), call.token()) != Store.TOKEN_OK) {
            return Json.fail(3, "优惠券不存在");
        }
        return Json.ok(myCouponView(call, mine));
    }

    /**
     * BindData: the caller claims the free gift coupon data.id: it becomes their GIFT coupon
     * (with its store, worth and times and a code to show the store) and one fewer is left. The
     * store gives each user one of each gift coupon: a second claim is refused (3), as is an
     * unknown, off-sale or used-up one.
     */
    static JsonObject receiveGift(Call call) {
        JsonObject coupon = call.store.get("coupons", Json.str(call.data(), "id"));
        if (coupon == null || !Json.bool(coupon, "freeCoupon") || !"1".equals(Json.str(coupon, "status"))) {
            return Json.fail(3, "礼品券不存在或已下架");
        }
        for (JsonObject mine : call.store.list("userCoupons")) {
            if (call.uid().equals(Json.str(mine, "userId")) && Json.str(coupon, "id").equals(Json.str(mine, "couponId"))) {
                return Json.fail(3, "您已领取过该礼品券");
            }
        }
        int left = Json.integer(coupon, "quantity", 0);
        if (left <= 0) {
            return Json.fail(3, "礼品券已领完");
        }
        coupon.addProperty("quantity", left - 1);
        coupon.addProperty("sale", Json.integer(coupon, "sale", 0) + 1);
        String id = call.store.newId("uc");
        JsonObject mine = Json.obj("id", id, "userId", call.uid(), "couponId", Json.str(coupon, "id"),
                "storeId", Json.str(coupon, "storeId"), "type", "GIFT", "code", "G" + id.substring(2) + call.uid(),
                "status", "NORMAL", "worth", Json.number(coupon, "worth", 0), "time", System.currentTimeMillis());
        for (String field : new String[]{"beginTime", "endTime"}) {
            if (coupon.has(field)) {
                mine.add(field, coupon.get(field));
            }
        }
        call.store.put("userCoupons", mine);
        return Json.ok();
    }

    // ---- paying a store by scan -----------------------------------------------------------

    /**
     * ScannerPayResultData {bill, prePayOrderInfo: the Alipay order string} for ALIPAY, or
     * ScannerPayResultObjectData {bill, prePayOrderInfo: the WeChat request} for WXPAY: a bill
     * paying open store data.storeId data.money at its discount (a tenth: "9.5" takes 95%). 3 for
     * an unknown or closed store, a money that is not a positive number, or another model.
     */
    static JsonObject payStore(Call call) {
        JsonObject data = call.data();
        JsonObject store = call.store.get("stores", Json.str(data, "storeId"));
        if (store == null || !"OPEN".equals(Json.str(store, "status"))) {
            return Json.fail(3, "店铺不存在或未营业");
        }
        double money;
        try {
            money = Double.parseDouble(Json.text(data, "money").trim());
        } catch (NumberFormatException e) {
            money = 0;
        }
        if (money <= 0) {
            return Json.fail(3, "请输入正确的金额");
        }
        double discount = Json.number(store, "discount", 10);
        double amount = round(money * (discount > 0 && discount < 10 ? discount / 10 : 1));
        String model = Json.text(data, "paymentModel");
        String bill = call.store.newId("S" + System.currentTimeMillis());
        JsonObject reply = Json.obj("bill", bill);
        if ("ALIPAY".equals(model)) {
            reply.addProperty("prePayOrderInfo", WalletRoutes.aliOrder(bill, String.valueOf(amount), Json.text(store, "name")));
        } else if ("WXPAY".equals(model)) {
            reply.add("prePayOrderInfo", WalletRoutes.wechatOrder(bill));
        } else {
            return Json.fail(3, "不支持的支付方式");
        }
        call.store.put("payments", Json.obj("id", bill, "storeId", Json.str(store, "id"), "userId", call.uid(),
                "paymentModel", model, "money", money, "amount", amount, "status", "UNPAYED"));
        return Json.ok(reply);
    }

    // ---- store coupons --------------------------------------------------------------------

    /**
     * ConfirmBuyGoodsData: an unpaid order of data.number (at least 1) of store coupon
     * data.productId from data.storeId, to pay like goods (it needs no address); 3 when the
     * coupon is unknown, off sale, of another store or short of stock.
     */
    static JsonObject createCouponOrder(Call call) {
        JsonObject data = call.data();
        JsonObject coupon = call.store.get("coupons", Json.str(data, "productId"));
        if (coupon == null || !"1".equals(Json.str(coupon, "status"))
                || !Json.text(coupon, "storeId").equals(Json.text(data, "storeId"))) {
            return Json.fail(3, "优惠券不存在或已下架");
        }
        int number = Math.max(1, Json.integer(data, "number", 1));
        if (number > Json.integer(coupon, "quantity", 0)) {
            return Json.fail(3, "优惠券已抢光");
        }
        long serial = newSerial(call);
        JsonObject order = newOrder(call, serial, Json.str(coupon, "storeId"));
        order.addProperty("productType", "COUPON");
        order.getAsJsonArray("products").add(Json.obj("goodsId", Json.str(coupon, "id"), "title", Json.text(coupon, "title"),
                "price", Json.number(coupon, "price", 0), "number", number, "imageUrl", Json.text(coupon, "imageUrl")));
        call.store.put("orders", order);
        JsonArray list = new JsonArray();
        list.add(orderView(call, order));
        return Json.ok(Json.obj("serialNumber", serial, "totalAmount", String.valueOf(goodsAmount(order)),
                "address", defaultAddress(call), "list", list));
    }
}
