// Stand-in of the shop's HTTP API server, for runs and tests.
package shopserver;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Map;

import static shopserver.ShopServer.GSON;
import static shopserver.ShopServer.list;

/** Bank card, withdraw, recharge, transaction and bill detail. */
class WalletRoutes {
    static void register(Map<String, Route> routes) {
        routes.put("bankCard", r -> r.user().get("bank_card"));
        routes.put("withDraw", r -> {
            JsonObject user = r.user();
            JsonObject card = user.getAsJsonObject("bank_card");
            String id = r.str("id");
            if (card == null || id != null && !id.equals(card.get("id").getAsString())) throw new Refused("银行卡不存在");
            if (!user.get("pay_password").getAsString().equals(r.str("password"))) throw new Refused("支付密码错误");
            double money = r.num("money"), balance = user.get("predeposit").getAsDouble();
            if (money <= 0 || money > balance) throw new Refused(money > 0 ? "余额不足" : "金额不正确");
            user.addProperty("predeposit", String.format("%.2f", balance - money));
            list("bills").add(GSON.toJsonTree(Map.of("pdr_id", ShopServer.nextId("bills", "pdr_id"), "member_id", id(user),
                    "amount", String.format("-%.2f", money), "time", String.format("%tF %<tR", new Date()),
                    "description", "提现到" + r.need("bank_name"))));
            return null;
        });
        routes.put("transactionDetail", r -> ShopServer.mine(r, "orders", "order_id", "buyer_id", "订单不存在"));
        routes.put("billDetail", r -> ShopServer.mine(r, "bills", "pdr_id", "member_id", "账单不存在"));
        routes.put("weChatRecharge", r -> ShopServer.wxpay(recharge(r)));
        routes.put("aliRecharge", r -> ShopServer.alipay(recharge(r), r.str("recharge_amount")));
    }

    private static String id(JsonObject user) {
        return user.get("member_id").getAsString();
    }

    /** Keeps an unpaid recharge record; answers its recharge_sn. */
    private static String recharge(Req r) {
        String member = id(r.user()), sn = r.need("recharge_sn");
        double amount = r.num("recharge_amount");
        if (amount <= 0) throw new Refused("金额不正确");
        list("recharges").add(GSON.toJsonTree(Map.of("recharge_sn", sn, "member_id", member,
                "amount", String.format("%.2f", amount), "pay_type", r.need("pay_type"), "paid", false)));
        return sn;
    }
}
