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
 * addresses (userId, type DEFAULT/NORMAL with isDefault mirroring it, the region names and ids).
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
}
