// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.must;

/** About links, rule texts, bank card, other members. */
class CommonRoutes {
    static void register(Map<String, Route> routes) {
        routes.put("about", r -> {
            JsonObject about = must("about", "type", r.need("type"), "暂无内容"), url = new JsonObject(), data = new JsonObject();
            url.add("logo", about.get("logo"));
            url.add("erweima", about.get("erweima"));
            data.add("url", url);
            return data;
        });
        routes.put("webRule", r -> copy(must("rules", "type", r.need("type"), "暂无内容"), new JsonObject(), "title", "content"));
        routes.put("addBankCard", r -> {
            JsonObject user = r.user();
            int id = 0;
            for (JsonElement u : list("users")) {
                JsonElement card = u.getAsJsonObject().get("bank_card");
                if (card != null && card.isJsonObject()) id = Math.max(id, card.getAsJsonObject().get("id").getAsInt());
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", id + 1);
            user.add("bank_card", fillCard(r, card));
            return card;
        });
        routes.put("modifyBankCard", r -> {
            JsonElement card = r.user().get("bank_card");
            if (card == null || !card.isJsonObject()) throw new Refused("请先添加银行卡");
            fillCard(r, card.getAsJsonObject());
            return null;
        });
        routes.put("userDetail", r -> {
            JsonObject me = r.user();
            String id = r.need("member_id");
            JsonObject data = copy(must("users", "member_id", id, "用户不存在"), new JsonObject(),
                    "member_id", "member_name", "member_avatar", "member_mobile", "online");
            JsonElement note = obj(me, "notes").get(id);
            if (note != null) data.add("note_name", note);
            return data;
        });
        routes.put("addFriend", r -> {
            JsonObject me = r.user();
            String id = r.need("member_id");
            JsonObject target = must("users", "member_id", id, "用户不存在");
            if (target == me) throw new Refused("不能添加自己为好友");
            if (!target.has("friend_requests")) target.add("friend_requests", new JsonArray());
            JsonArray requests = target.getAsJsonArray("friend_requests");
            JsonPrimitive mine = new JsonPrimitive(me.get("member_id").getAsString());
            if (requests.contains(mine)) throw new Refused("已发送过好友请求");
            requests.add(mine);
            return null;
        });
        routes.put("modifyNoteName", r -> {
            JsonObject me = r.user();
            String id = r.need("member_id");
            must("users", "member_id", id, "用户不存在");
            obj(me, "notes").addProperty(id, r.need("note_name"));
            return null;
        });
    }

    /** Checks all four fields before changing the card. */
    private static JsonObject fillCard(Req r, JsonObject card) {
        String trueName = r.need("true_name"), mobile = r.need("mobile"), bankName = r.need("bank_name"),
                bankCode = r.need("bank_code");
        if (!mobile.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        card.addProperty("true_name", trueName);
        card.addProperty("mobile", mobile);
        card.addProperty("bank_name", bankName);
        card.addProperty("bank_code", bankCode);
        return card;
    }

    private static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) if (from.has(k)) to.add(k, from.get(k));
        return to;
    }

    private static JsonObject obj(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonObject());
        return o.getAsJsonObject(name);
    }
}
