/*
 * Loads the shopping cart, changes item counts and removes items, reporting each outcome to the
 * attached ShopCartView. The cart list is fetched without RxHelper.handleResult. It shows its own
 * progress dialog, subscribes on the IO scheduler and observes on the main thread. It then reads
 * the raw HttpResult and chooses between success, a server message, or a login-expired reset. The
 * modify and delete calls pass the index, position and cart id they were given back to the view,
 * so it can update the right row.
 */
package com.melsanex.shopping.mvp.presenter.activity;

import android.app.Activity;

import com.melsanex.shopping.R;
import com.melsanex.shopping.api.HttpResult;
import com.melsanex.shopping.api.RxHelper;
import com.melsanex.shopping.base.BasePresenter;
import com.melsanex.shopping.mvp.view.activity.ShopCartView;
import com.melsanex.shopping.utils.AppUtils;
import com.melsanex.shopping.utils.ResUtils;
import com.melsanex.shopping.utils.ToastUtils;
import com.melsanex.shopping.widget.RxProgressDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopCartPresenter extends BasePresenter<ShopCartView> {

    public ShopCartPresenter(ShopCartView view) {
        super(view);
    }

    /**
     * 获得购物车列表
     *
     * @param activity activity引用
     * @param token    用户token
     */
    public void shopCart(Activity activity, String token) {
        e("--- ShoppingCartActivity --- 开始获取购物车列表");
        // The dialog is set up before subscribing and shown only if the activity is not finishing,
        // because showing a dialog over a finishing activity can fail on Android.
        final RxProgressDialog progressDialog = new RxProgressDialog(activity, R.style.DialogStyle);
        progressDialog.setLoadingText(getStr(R.string.load_shop_card));
        if (!activity.isFinishing()) {
            progressDialog.show();
        }
        // The Disposable is kept in the mDisposableList inherited from BasePresenter. Network work
        // runs on io, and the handlers run on the main thread so they can show toasts and touch
        // the view. The dialog is dismissed by onComplete on success or by dismissDialogOnError on
        // failure, and RxJava delivers only one of the two.
        mDisposableList.add(mApi.shopCart(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleShopCartResult(result),
                        e -> dismissDialogOnError(progressDialog, e),
                        progressDialog::dismiss));
    }

    /**
     * isSuccess hands the data to the view, and ret_code 0 shows the server's message. ret_code -1
     * shows the login-expired toast and calls AppUtils.clear. Any other unsuccessful code falls
     * through with no toast and no view callback.
     */
    private void handleShopCartResult(HttpResult result) throws Exception {
        if (result.isSuccess()) {
            e("--- ShoppingCartActivity --- 购物车列表获取成功");
            mView.success(result.getData());
        } else if (result.getRet_code() == 0) {
            ToastUtils.showShortToast(result.getMsg());
        } else if (result.getRet_code() == -1) {
            ToastUtils.showShortToast(ResUtils.getStringRes(R.string.toast_login_out_of_date));
            AppUtils.clear();
        }
    }

    /**
     * Closes the dialog and shows the error's message.
     */
    private static void dismissDialogOnError(RxProgressDialog progressDialog, Throwable throwable) throws Exception {
        // This is shopCart's error path, where onComplete will not run, so it is the only place
        // the dialog closes on failure.
        progressDialog.dismiss();
        ToastUtils.showShortToast(throwable.getMessage());
    }

    /**
     * 修改购物车商品数量
     *
     * @param token    token
     * @param cartId   购物车id
     * @param number   商品数量
     * @param index    组序号
     * @param position 位置
     */
    public void modifyShopCartCount(String token, String cartId, String number, int index,int position) {
        e("--- ShoppingCartActivity --- 开始修改商品数量,商品id是 ---> " + cartId+",修改的数量是 ---> "+number);
        // Success is signalled from onComplete, and the view gets back the number string it was
        // asked to set, not a value read from the server. index and position pass through
        // untouched so the view can locate the item.
        mApi.modifyShopCartCount(token, cartId, number).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_shop_card_modify_count)) {
            @Override
            public void onComplete() {
                super.onComplete();
                e("--- ShoppingCartActivity --- 修改商品数量成功");
                mView.modifyShopCartCountSuccess(number,index,position);
            }

            @Override
            public void next(Object o) {

            }
        });
    }

    /**
     * 删除购物车商品
     *
     * @param token    用户token
     * @param cartId   商品Id
     * @param position 位置
     */
    public void deleteShopCart(String token, String cartId,int position) {
        e("--- ShoppingCartActivity --- 开始删除商品,商品id是 ---> " + cartId);
        // As with count changes, the view hears of the deletion only on completion and gets back
        // the position and cartId passed in, e.g. deleteShopCart(t, "12", 3) ends in
        // deleteShopCartSuccess(3, "12").
        mApi.deleteShopCart(token, cartId).compose(RxHelper.handleResult())
                .subscribe(new RxHelper.MyObserver<Object>(getStr(R.string.load_shop_card_delete)) {
            @Override
            public void onComplete() {
                super.onComplete();
                e("--- ShoppingCartActivity --- 删除商品成功");
                mView.deleteShopCartSuccess(position,cartId);
            }

            @Override
            public void next(Object o) {

            }
        });
    }
}
