// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static shopserver.ShopServer.list;
import static shopserver.ShopServer.str;

/** The buyer's cart lines ("carts", by buyer_id), grouped by store as the cart screen reads them. */
class CartRoutes {
    static void register(Map<String, Route> routes) {
        routes.put("shopCart", r -> {
            String me = str(r.user(), "member_id");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : list("carts")) {
                if (!str(e, "buyer_id").equals(me)) continue;
                groups.computeIfAbsent(str(e, "store_id"), id -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("store_name", str(e, "store_name"));
                    g.add("goods", new JsonArray());
                    return g;
                }).getAsJsonArray("goods").add(e);
            }
            JsonArray all = new JsonArray();
            groups.values().forEach(all::add);
            return all;
        });
        routes.put("modifyShopCartCount", r -> {
            int number = r.integer("number", 0);
            if (number < 1) throw new Refused("数量不正确");
            line(r).addProperty("goods_num", "" + number);
            return null;
        });
        routes.put("deleteShopCart", r -> {
            list("carts").remove(line(r));
            return null;
        });
    }

    private static JsonObject line(Req r) {
        return ShopServer.mine(r, "carts", "cart_id", "buyer_id", "购物车商品不存在");
    }
}
