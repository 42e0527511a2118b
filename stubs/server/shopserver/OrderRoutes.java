package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import static shopserver.ShopServer.find;
import static shopserver.ShopServer.list;
import static shopserver.ShopServer.str;

/** The buyer's orders; the list flags follow from the state (state_new, _pay, _send, _noeval, _done, _cancel, _refund). */
class OrderRoutes {
    static void register(Map<String, Route> routes) {
        routes.put("orderList", r -> {
            String type = r.str("state_type");
            JsonArray all = new JsonArray();
            for (JsonElement e : list("orders")) {
                // "to receive" holds the paid orders not yet shipped too
                if (mine(r, e, type == null || type.isEmpty() ? ".*" : type.equals("state_send") ? "state_pay|state_send" : type)) {
                    all.add(view(e.getAsJsonObject()));
                }
            }
            return ShopServer.page(all, r.integer("curr_page", 1), 3);
        });
        routes.put("orderDetail", r -> view(order(r, ".*")));
        routes.put("orderOperation", r -> {
            if ("order_cancel".equals(r.str("type"))) setState(order(r, "state_new"), "state_cancel", "已取消");
            else setState(order(r, "state_send"), "state_noeval", "待评价");
            return null;
        });
        routes.put("orderPay", r -> {
            JsonObject user = r.user(), o = order(r, "state_new");
            BigDecimal left = user.get("predeposit").getAsBigDecimal().subtract(o.get("order_amount").getAsBigDecimal());
            if (left.signum() < 0) throw new Refused("余额不足");
            user.addProperty("predeposit", left.toString());
            setState(o, "state_pay", "待发货");
            return null;
        });
        routes.put("orderWeChatPay", r -> ShopServer.wxpay(str(order(r, "state_new"), "order_id")));
        routes.put("orderAliPay", r -> {
            JsonObject o = order(r, "state_new");
            return ShopServer.alipay(str(o, "order_id"), str(o, "order_amount"));
        });
        routes.put("orderBack", r -> {
            JsonObject o = order(r, "state_pay|state_send");
            double amount = r.num("refund_amount");
            if (amount <= 0 || amount > o.get("order_amount").getAsDouble()) throw new Refused("退款金额不正确");
            o.addProperty("refund_amount", amount);
            o.addProperty("buyer_message", r.need("buyer_message"));
            setState(o, "state_refund", "退款中");
            return null;
        });
        // one goods of a received order; the order is done when all its goods are
        routes.put("orderEvaluate", r -> {
            int score = r.integer("score", 0);
            String content = r.str("content");
            if (score < 1 || score > 5 || content == null || content.isBlank()) throw new Refused("请填写评分和评价内容");
            for (JsonElement e : list("orders")) {
                JsonArray goods = e.getAsJsonObject().getAsJsonArray("extend_order_goods");
                for (JsonElement g : goods) {
                    JsonObject one = g.getAsJsonObject();
                    if (!str(one, "rec_id").equals(r.str("rec_id")) || !mine(r, e, "state_noeval") || one.has("score")) continue;
                    one.addProperty("score", score);
                    one.addProperty("content", content);
                    boolean done = true;
                    for (JsonElement x : goods) done &= x.getAsJsonObject().has("score");
                    if (done) setState(e.getAsJsonObject(), "state_done", "已完成");
                    return one;
                }
            }
            throw new Refused("该商品不能评价");
        });
    }

    private static boolean mine(Req r, JsonElement o, String states) {
        return o.getAsJsonObject().get("buyer_id").equals(r.user().get("member_id")) && str(o.getAsJsonObject(), "state").matches(states);
    }

    // the caller's order of the order_id field, refused unless its state matches
    private static JsonObject order(Req r, String states) {
        JsonObject o = find("orders", "order_id", r.need("order_id"));
        if (o == null || !mine(r, o, states)) throw new Refused("订单状态不允许此操作");
        return o;
    }

    private static void setState(JsonObject o, String state, String desc) {
        o.addProperty("state", state);
        o.addProperty("state_desc", desc);
    }

    // the order with the flags and the goods count the list reads
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        String s = str(o, "state");
        v.addProperty("pay_amount", s.equals("state_new") ? o.get("order_amount").getAsDouble() : 0);
        v.addProperty("if_cancel", s.equals("state_new"));
        v.addProperty("if_deliver", o.has("shipping_code") && s.matches("state_send|state_refund"));
        v.addProperty("if_receive", s.equals("state_send"));
        v.addProperty("if_evaluation", s.equals("state_noeval"));
        v.addProperty("if_refund_cancel", s.matches("state_pay|state_send"));
        int count = 0;
        for (JsonElement g : o.getAsJsonArray("extend_order_goods")) count += g.getAsJsonObject().get("goods_num").getAsInt();
        v.addProperty("order_total_count", count);
        return v;
    }
}
