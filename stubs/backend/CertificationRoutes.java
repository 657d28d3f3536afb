/*
 * Stand-in for the app's backend HTTP API (api.service.example), which cannot be had here: the
 * endpoints of the certification jobs (binding self-media groups, upgrading a group).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A bound group is a record of the table groups (ownerId, name, members, type 2 WeChat / 4 QQ,
 * groupType 0 plain / 1 patriarch / 2 class, status 1 under review / 2 passed), which
 * ResourceRoutes lists as the caller's self-media (boke/user/mySelf).
 */
public final class CertificationRoutes {

    private CertificationRoutes() {
    }

    public static void register(BackendServer server) {
        server.post("boke/init/groupType", Handler.Auth.TOKEN, CertificationRoutes::groupTrades);
        server.post("boke/user/groupBind", Handler.Auth.TOKEN, CertificationRoutes::bindGroup);
    }

    /** IndustryTypeData: the trades a group can belong to, from the table groupTrades. */
    static JsonObject groupTrades(Call call) {
        List<JsonObject> trades = new ArrayList<>();
        for (JsonObject trade : call.store.list("groupTrades")) {
            trades.add(Json.obj("tradeid", Json.integer(trade, "id", 0), "tradename", Json.text(trade, "name")));
        }
        return Json.ok(Json.array(trades));
    }

    /**
     * BindResourceMediaData {body: int}: query.group (a MyResourceMediaBean) saved as a group of
     * the caller, waiting for review (status 1, which the body repeats). A group whose name the
     * caller already bound on the same platform is updated and reviewed again. Refused (code 1)
     * when the name, the screenshot, the head image or the platform is missing, or with fewer
     * than 20 members.
     */
    static JsonObject bindGroup(Call call) {
        JsonObject sent = Json.object(call.query, "group");
        int type = Json.integer(sent, "type", 0);
        if (sent == null || Json.isEmpty(Json.str(sent, "groupName")) || Json.isEmpty(Json.str(sent, "shot"))
                || Json.isEmpty(Json.str(sent, "icon")) || (type != 2 && type != 4)) {
            return Json.fail(1, "请填写群资料");
        }
        if (Json.integer(sent, "memberNum", 0) < 20) {
            return Json.fail(1, "群人数不能少于20人");
        }
        String name = Json.str(sent, "groupName").trim();
        JsonObject group = null;
        for (JsonObject mine : call.store.list("groups")) {
            if (call.uid().equals(Json.str(mine, "ownerId")) && name.equals(Json.str(mine, "name"))
                    && Json.integer(mine, "type", 2) == type) {
                group = mine;
            }
        }
        if (group == null) {
            group = Json.obj("id", call.store.newId("gp"), "ownerId", call.uid(), "groupType", 0);
        }
        group.addProperty("name", name);
        group.addProperty("type", type);
        group.addProperty("members", Json.integer(sent, "memberNum", 0));
        group.addProperty("status", 1);
        for (String field : new String[]{"trade", "ext", "shot", "icon", "pid", "cid", "did"}) {
            if (Json.str(sent, field) != null) {
                group.add(field, sent.get(field));
            }
        }
        call.store.put("groups", group);
        return Json.ok(1);
    }
}
