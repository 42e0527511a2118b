// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

import static shopserver.ShopServer.*;

/** The seller's side: the shop is the token user's store_id. */
class ShopRoutes {
    static void register(Map<String, Route> routes) {
        routes.put("setupShop", ShopRoutes::figures);
        routes.put("setupShopIncome", ShopRoutes::figures);
        routes.put("shopBinaryCode", r -> code(r.need("id")));
        routes.put("couponMoneyList", r -> {
            store(r);
            return list("coupon_prices");
        });
        routes.put("couponManageList", r -> page(mine("coupons", store(r)), r.integer("p", 1), 10));
        routes.put("customManage", r -> {
            JsonArray found = new JsonArray();
            String key = r.str("key") == null ? "" : r.str("key");
            for (JsonElement c : mine("customers", store(r))) if (str(c, "member_name").contains(key)) found.add(c);
            return page(found, r.integer("p", 1), r.integer("limit", 10));
        });
        routes.put("deleteCoupon", r -> {
            JsonObject c = find("coupons", "voucher_t_id", r.need("id"));
            if (c == null || !str(c, "store_id").equals(store(r))) throw new Refused("优惠券不存在");
            list("coupons").remove(c);
            return null;
        });
        routes.put("addCoupon", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("voucher_t_id", "" + nextId("coupons", "voucher_t_id"));
            c.addProperty("store_id", store(r));
            r.need("voucher_t_title");
            if (find("coupon_prices", "voucher_price", r.need("voucher_t_price")) == null) throw new Refused("面额不正确");
            for (String k : "voucher_t_title voucher_t_price start_time end_time voucher_t_total voucher_t_point voucher_t_description".split(" ")) {
                c.addProperty(k, r.str(k));
            }
            list("coupons").add(c);
            return null;
        });
    }

    /** Sales of all the shop's orders, income of the paid ones. */
    private static JsonObject figures(Req r) {
        String id = store(r), today = LocalDate.now().toString();
        JsonObject d = code(id);
        d.addProperty("goods_count", mine("goods", id).size());
        d.addProperty("order_count", mine("shop_orders", id).size());
        d.addProperty("today_sales", sum(id, today, false));
        d.addProperty("total_sales", sum(id, "", false));
        d.addProperty("today_income", sum(id, today, true));
        d.addProperty("total_income", sum(id, "", true));
        return d;
    }

    private static String sum(String store, String day, boolean paid) {
        double s = 0;
        for (JsonElement o : mine("shop_orders", store)) {
            if ((!paid || str(o, "paid").equals("1")) && str(o, "add_time").startsWith(day)) s += Double.parseDouble(str(o, "amount"));
        }
        return String.format("%.2f", s);
    }

    private static String store(Req r) {
        JsonElement id = r.user().get("store_id");
        if (id == null) throw new Refused("您还没有开店");
        return id.getAsString();
    }

    private static JsonObject code(String id) {
        JsonObject d = new JsonObject();
        d.add("store_name", must("stores", "store_id", id, "店铺不存在").get("store_name"));
        d.addProperty("code", "http://127.0.0.1:8089/img/code_" + id + ".png");
        return d;
    }

    private static JsonArray mine(String listName, String store) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(listName)) if (str(e, "store_id").equals(store)) out.add(e);
        return out;
    }
}
