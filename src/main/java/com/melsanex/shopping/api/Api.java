/*
 * Declares the server's POST routes for Retrofit. Each method returns an Observable of HttpResult
 * whose data type is the model the route answers with. Most routes send form fields. The few that
 * take a @Body RequestBody send a body the caller builds in full. Retrofit makes the request only
 * when the Observable is subscribed, which RxHelper does after unwrapping the result. Paging keys
 * differ between routes: curr_page, curpage, p and page.
 */
package com.melsanex.shopping.api;

import com.melsanex.shopping.bean.BannerItem;
import com.melsanex.shopping.bean.inter.activity.HotSearch;
import com.melsanex.shopping.bean.inter.activity.Shop;
import com.melsanex.shopping.bean.inter.fragment.SecondShopList;
import com.melsanex.shopping.mvp.model.Search;
import com.melsanex.shopping.mvp.model.activity.PayInfo;
import com.melsanex.shopping.mvp.model.activity.TopLine;
import com.melsanex.shopping.mvp.model.activity.WeChatPayDetail;
import com.melsanex.shopping.mvp.model.activity.Web;
import com.melsanex.shopping.mvp.model.activity.connection.UserDetail;
import com.melsanex.shopping.mvp.model.activity.my.About;
import com.melsanex.shopping.mvp.model.activity.my.TransactionDetail;
import com.melsanex.shopping.mvp.model.activity.my.Withdraw;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.BillDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityClassify;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityEditDetail;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CommodityManage;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponManage;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CouponMoney;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.CustomManage;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Evaluate;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Income;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.Refund;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.SetupShop;
import com.melsanex.shopping.mvp.model.activity.my.open_shop.ShopBinaryCode;
import com.melsanex.shopping.mvp.model.fragment.my.Order;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The shop server's routes. Every token is sent as the form field "token"; null fields are left
 * out by Retrofit.
 */
public interface Api {
    // 首页 / 搜索 / 店铺
    @POST("hotSearch")
    Observable<HttpResult<HotSearch>> hotSearch();

    /**
     * curr_page is a primitive int, so it is always sent; te_se and gc_id may be omitted.
     */
    @FormUrlEncoded @POST("search")
    Observable<HttpResult<Search>> search(@Field("keyword") String keyword, @Field("te_se") Integer teSe,
            @Field("curr_page") int curr_page, @Field("gc_id") String gcId);

    /**
     * Answers with the same Search model as search, built from keyword and page only.
     */
    @FormUrlEncoded @POST("searchShop")
    Observable<HttpResult<Search>> searchShop(@Field("keyword") String keyword, @Field("curr_page") int curr_page);

    /**
     * The coordinates go as strings, not numbers, and all five fields are optional.
     */
    @FormUrlEncoded @POST("secondHomePage")
    Observable<HttpResult<SecondShopList>> secondHomePage(@Field("longitude") String longitude,
            @Field("latitude") String latitude, @Field("frist_class") String firstClass, @Field("etype") String etype,
            @Field("areaid") String areaid);

    /**
     * Shares the Shop model with moreShopList; the area id is sent as my_last_area_id.
     */
    @FormUrlEncoded @POST("shopDetail")
    Observable<HttpResult<Shop>> shopDetail(@Field("store_id") String store_id, @Field("token") String token,
            @Field("my_last_area_id") String myLastAreaId);

    /**
     * Data is typed as a list of Object, so the reply's content is not modelled.
     */
    @FormUrlEncoded @POST("shopCollection")
    Observable<HttpResult<List<Object>>> shopCollection(@Field("token") String token,
            @Field("store_id") String storeId);

    /**
     * The favoritesId argument goes out as fav_id, with the type string alongside it.
     */
    @FormUrlEncoded @POST("cancelCollection")
    Observable<HttpResult<List<Object>>> cancelCollection(@Field("type") String type,
            @Field("fav_id") String favoritesId, @Field("token") String token);

    /**
     * Unlike search, curr_page here is an Integer and may be left out.
     */
    @FormUrlEncoded @POST("moreShopList")
    Observable<HttpResult<Shop>> moreShopList(@Field("store_id") String store_id,
            @Field("store_area_id") String store_area_id, @Field("etype") String etype, @Field("gc_id") String gc_id,
            @Field("keyword") String keyword, @Field("curr_page") Integer curr_page);

    /**
     * Pages with curpage, not the curr_page that the search routes use.
     */
    @FormUrlEncoded @POST("tieZi")
    Observable<HttpResult<TopLine>> tieZi(@Field("curpage") Integer curpage, @Field("type") Integer type);

    /**
     * Takes the same type parameter as tieZi and answers with a BannerItem.
     */
    @FormUrlEncoded @POST("tieZiTopBanner")
    Observable<HttpResult<BannerItem>> tieZiTopBanner(@Field("type") Integer type);

    /**
     * Takes one Integer type and answers with a Web model.
     */
    @FormUrlEncoded @POST("webRule")
    Observable<HttpResult<Web>> webRule(@Field("type") Integer type);

    /**
     * Same shape as webRule, but answers with About.
     */
    @FormUrlEncoded @POST("about")
    Observable<HttpResult<About>> about(@Field("type") Integer type);
    // 购物车 / 结算
    @FormUrlEncoded @POST("shopCart")
    Observable<HttpResult> shopCart(@Field("token") String token);

    /**
     * The new quantity is sent as a string field named number.
     */
    @FormUrlEncoded @POST("modifyShopCartCount")
    Observable<HttpResult<Object>> modifyShopCartCount(@Field("token") String token, @Field("cart_id") String cartId,
            @Field("number") String number);

    /**
     * Takes the token and one string cart_id.
     */
    @FormUrlEncoded @POST("deleteShopCart")
    Observable<HttpResult<Object>> deleteShopCart(@Field("token") String token, @Field("cart_id") String cartId);

    /**
     * Four fields; the last is an Integer sent as ifcart.
     */
    @FormUrlEncoded @POST("shopCartPayInfo")
    Observable<HttpResult<PayInfo>> shopCartPayInfo(@Field("token") String token,
            @Field("address_id") String addressId, @Field("cart_id") String cartId, @Field("ifcart") Integer ifCart);

    /**
     * Body routes bypass form encoding: the caller's RequestBody is sent as is, with a token only
     * if the caller puts one in.
     */
    @POST("shopCartPay")
    Observable<HttpResult<Object>> shopCartPay(@Body RequestBody body);

    /**
     * Like orderWeChatPay and weChatRecharge, answers with a WeChatPayDetail model.
     */
    @POST("shopCartWeChatPay")
    Observable<HttpResult<WeChatPayDetail>> shopCartWeChatPay(@Body RequestBody body);

    /**
     * Like orderAliPay and aliRecharge, answers with a plain string map rather than a model.
     */
    @POST("shopCartAliPay")
    Observable<HttpResult<Map<String, String>>> shopCartAliPay(@Body RequestBody body);
    // 订单
    @FormUrlEncoded @POST("orderList")
    Observable<HttpResult<Order>> orderList(@Field("token") String token, @Field("state_type") String state_type,
            @Field("curr_page") Integer curr_page);

    /**
     * A string type field chooses the action.
     */
    @FormUrlEncoded @POST("orderOperation")
    Observable<HttpResult<Object>> orderOperation(@Field("token") String token, @Field("type") String type,
            @Field("order_id") String order_id);

    /**
     * pay_type is a string here; orderWeChatPay and orderAliPay take no pay type at all.
     */
    @FormUrlEncoded @POST("orderPay")
    Observable<HttpResult<Object>> orderPay(@Field("token") String token, @Field("order_id") String orderId,
            @Field("pay_type") String payType);

    /**
     * Same fields as orderAliPay; only the reply type differs.
     */
    @FormUrlEncoded @POST("orderWeChatPay")
    Observable<HttpResult<WeChatPayDetail>> orderWeChatPay(@Field("token") String token,
            @Field("order_id") String order_id);

    /**
     * Data is a map of strings, as in shopCartAliPay.
     */
    @FormUrlEncoded @POST("orderAliPay")
    Observable<HttpResult<Map<String, String>>> orderAliPay(@Field("token") String token,
            @Field("order_id") String order_id);

    /**
     * The refund amount travels as a string, not a number.
     */
    @FormUrlEncoded @POST("orderBack")
    Observable<HttpResult<Object>> orderBack(@Field("token") String token, @Field("order_id") String order_id,
            @Field("refund_amount") String refund_amount, @Field("buyer_message") String buyer_message);

    /**
     * Answers with one order in the same ListDataBean shape that the Order list uses.
     */
    @FormUrlEncoded @POST("orderDetail")
    Observable<HttpResult<Order.ListDataBean>> orderDetail(@Field("token") String token, @Field("order_id") String order_id);

    /**
     * score is a primitive int, so it is always sent.
     */
    @FormUrlEncoded @POST("orderEvaluate")
    Observable<HttpResult<Object>> orderEvaluate(@Field("token") String token, @Field("rec_id") String rec_id,
            @Field("score") int score, @Field("content") String content);

    /**
     * order_id is an Integer here, while the other order routes send it as a string.
     */
    @FormUrlEncoded @POST("transactionDetail")
    Observable<HttpResult<TransactionDetail>> transactionDetail(@Field("token") String token,
            @Field("order_id") Integer order_id);
    // 钱包
    @FormUrlEncoded @POST("billDetail")
    Observable<HttpResult<BillDetail>> billDetail(@Field("token") String token, @Field("pdr_id") Integer pdr_id);

    /**
     * recharge_sn is a primitive int and always sent; the amount is a string.
     */
    @FormUrlEncoded @POST("weChatRecharge")
    Observable<HttpResult<WeChatPayDetail>> weChatRecharge(@Field("token") String token,
            @Field("recharge_amount") String recharge_amount, @Field("pay_type") String payType,
            @Field("recharge_sn") int recharge_sn);

    /**
     * Same four fields as weChatRecharge; the reply is a string map.
     */
    @FormUrlEncoded @POST("aliRecharge")
    Observable<HttpResult<Map<String, String>>> aliRecharge(@Field("token") String token,
            @Field("recharge_amount") String recharge_amount, @Field("pay_type") String payType,
            @Field("recharge_sn") int recharge_sn);

    /**
     * Only the token is sent, and the reply is a Withdraw model.
     */
    @FormUrlEncoded @POST("bankCard")
    Observable<HttpResult<Withdraw>> bankCard(@Field("token") String token);

    /**
     * Same five fields as modifyBankCard; only the route differs.
     */
    @FormUrlEncoded @POST("addBankCard")
    Observable<HttpResult<Object>> addBankCard(@Field("token") String token, @Field("bank_code") String bank_code,
            @Field("bank_name") String bank_name, @Field("true_name") String true_name, @Field("mobile") String mobile);

    /**
     * The field set matches addBankCard exactly.
     */
    @FormUrlEncoded @POST("modifyBankCard")
    Observable<HttpResult<Object>> modifyBankCard(@Field("token") String token, @Field("bank_code") String bank_code,
            @Field("bank_name") String bank_name, @Field("true_name") String true_name, @Field("mobile") String mobile);

    /**
     * id is an Integer and may be omitted; the other five fields are strings.
     */
    @FormUrlEncoded @POST("withDraw")
    Observable<HttpResult<Object>> withDraw(@Field("token") String token, @Field("money") String money,
            @Field("password") String password, @Field("id") Integer id, @Field("bank_name") String bankName,
            @Field("bank_code") String bankCode);
    // 人脉
    @FormUrlEncoded @POST("userDetail")
    Observable<HttpResult<UserDetail>> userDetail(@Field("token") String token, @Field("member_id") String member_id);

    /**
     * Takes the token and the other member's id.
     */
    @FormUrlEncoded @POST("addFriend")
    Observable<HttpResult<Object>> addFriend(@Field("token") String token, @Field("member_id") String member_id);

    /**
     * note_name is the value set for that member.
     */
    @FormUrlEncoded @POST("modifyNoteName")
    Observable<HttpResult<Object>> modifyNoteName(@Field("token") String token, @Field("member_id") String member_id,
            @Field("note_name") String note_name);
    // 我要开店
    @FormUrlEncoded @POST("setupShop")
    Observable<HttpResult<SetupShop>> setupShop(@Field("token") String token);

    /**
     * Its Income model is the type that IncomeActivity.success renders.
     */
    @FormUrlEncoded @POST("setupShopIncome")
    Observable<HttpResult<Income>> setupShopIncome(@Field("token") String token);

    /**
     * Sends no token, only an id field.
     */
    @FormUrlEncoded @POST("shopBinaryCode")
    Observable<HttpResult<ShopBinaryCode>> shopBinaryCode(@Field("id") String id);

    /**
     * Data is a bare list of CouponMoney, not a paged wrapper.
     */
    @FormUrlEncoded @POST("couponMoneyList")
    Observable<HttpResult<List<CouponMoney>>> couponMoneyList(@Field("token") String token);

    /**
     * All seven coupon fields go as strings, dates and amounts included.
     */
    @FormUrlEncoded @POST("addCoupon")
    Observable<HttpResult<Object>> addCoupon(@Field("token") String token,
            @Field("voucher_t_title") String voucher_t_title, @Field("voucher_t_price") String voucher_t_price,
            @Field("start_time") String start_time, @Field("end_time") String end_time,
            @Field("voucher_t_total") String voucher_t_total, @Field("voucher_t_point") String voucher_t_point,
            @Field("voucher_t_description") String voucher_t_description);

    /**
     * Pages with p, the same key that customManage uses.
     */
    @FormUrlEncoded @POST("couponManageList")
    Observable<HttpResult<CouponManage>> couponManageList(@Field("token") String token, @Field("p") Integer p);

    /**
     * The coupon is named by a string id.
     */
    @FormUrlEncoded @POST("deleteCoupon")
    Observable<HttpResult<Object>> deleteCoupon(@Field("token") String token, @Field("id") String id);

    /**
     * CustomManage is the model that CustomerManageActivity pages through.
     */
    @FormUrlEncoded @POST("customManage")
    Observable<HttpResult<CustomManage>> customManage(@Field("token") String token, @Field("p") Integer p,
            @Field("limit") Integer limit, @Field("sale_flag") Integer sale_flag, @Field("key") String key,
            @Field("key_type") Integer key_type);

    /**
     * Takes a string id besides the token and answers with Evaluate.
     */
    @FormUrlEncoded @POST("evaluateList")
    Observable<HttpResult<Evaluate>> evaluateList(@Field("token") String token, @Field("id") String id);

    /**
     * Sends content for the given id; the reply's data is not modelled.
     */
    @FormUrlEncoded @POST("evaluateExplain")
    Observable<HttpResult<Object>> evaluateExplain(@Field("token") String token, @Field("id") String id,
            @Field("content") String content);

    /**
     * Answers with a Refund model for the given id.
     */
    @FormUrlEncoded @POST("orderRefundDetail")
    Observable<HttpResult<Refund>> orderRefundDetail(@Field("token") String token, @Field("id") String id);

    /**
     * type is an Integer; remark goes as free text.
     */
    @FormUrlEncoded @POST("handleRefund")
    Observable<HttpResult<Object>> handleRefund(@Field("token") String token, @Field("id") String id,
            @Field("type") Integer type, @Field("remark") String remark);
    // 商品管理
    @FormUrlEncoded @POST("commodityManage")
    Observable<HttpResult<CommodityManage>> commodityManage(@Field("token") String token, @Field("p") Integer p,
            @Field("limit") Integer limit, @Field("status") Integer status, @Field("type") Integer type,
            @Field("key") String key, @Field("sorting") Integer sorting, @Field("page") int page);

    /**
     * ids travels as one string, and type selects the batch action.
     */
    @FormUrlEncoded @POST("batchOperation")
    Observable<HttpResult<Object>> batchOperation(@Field("token") String token, @Field("ids") String ids,
            @Field("type") Integer type);

    /**
     * price is a string, while inventory and mark are Integers.
     */
    @FormUrlEncoded @POST("commodityManageDetailEdit")
    Observable<HttpResult<Object>> commodityManageDetailEdit(@Field("token") String token,
            @Field("goods_id") String goodsId, @Field("type") Integer type, @Field("price") String price,
            @Field("inventory") Integer inventory, @Field("mark") Integer mark);

    /**
     * Gives the same CommodityManage reply as commodityManage, from a key and a page.
     */
    @FormUrlEncoded @POST("commoditySearch")
    Observable<HttpResult<CommodityManage>> commoditySearch(@Field("token") String token, @Field("key") String key,
            @Field("page") Integer page);

    /**
     * Data is a bare list of CommodityClassify.
     */
    @FormUrlEncoded @POST("commodityClassifyList")
    Observable<HttpResult<List<CommodityClassify>>> commodityClassifyList(@Field("token") String token);

    /**
     * gc_id is an Integer here but a string in the add and delete routes.
     */
    @FormUrlEncoded @POST("commodityClassify")
    Observable<HttpResult<CommodityManage>> commodityClassify(@Field("token") String token,
            @Field("gc_name") String gc_name, @Field("gc_id") Integer gc_id, @Field("page") Integer page);

    /**
     * Sends gc_name with a string gc_id.
     */
    @FormUrlEncoded @POST("commodityClassifyAdd")
    Observable<HttpResult<Object>> commodityClassifyAdd(@Field("token") String token,
            @Field("gc_name") String gc_name, @Field("gc_id") String gc_id);

    /**
     * Sends gc_id alone besides the token.
     */
    @FormUrlEncoded @POST("commodityClassifyDelete")
    Observable<HttpResult<Object>> commodityClassifyDelete(@Field("token") String token, @Field("gc_id") String gc_id);

    /**
     * Answers with a CommodityEditDetail for one goods id.
     */
    @FormUrlEncoded @POST("commodityEditDetail")
    Observable<HttpResult<CommodityEditDetail>> commodityEditDetail(@Field("token") String token,
            @Field("goods_id") String goods_id);

    /**
     * goods_image_id is a primitive int and always sent, beside the image name.
     */
    @FormUrlEncoded @POST("commodityImgDelete")
    Observable<HttpResult<Object>> commodityImgDelete(@Field("token") String token,
            @Field("goods_id") String goods_id, @Field("goods_image_id") int goods_image_id,
            @Field("goods_image_name") String goods_image_name);

    /**
     * The reply to this prebuilt body is a string map.
     */
    @POST("commodityAddOrEdit")
    Observable<HttpResult<Map<String, String>>> commodityAddOrEdit(@Body RequestBody body);

    /**
     * Also body-based; the reply's data is not modelled.
     */
    @POST("addCommoditySpecifications")
    Observable<HttpResult<Object>> addCommoditySpecifications(@Body RequestBody body);
}
