/*
 * Turns Retrofit's HttpResult streams into plain data for the UI. handleResult unwraps each result
 * and maps failures to errors. handleObservable and handleCompleted subscribe with a MyObserver,
 * which shows a loading dialog from subscription until completion or error and toasts the error
 * message. The static isShowLoading switch is read when each observer is built, so changing it
 * affects only later requests.
 */
package com.melsanex.shopping.api;

import android.app.Activity;

import com.melsanex.shopping.App;
import com.melsanex.shopping.R;
import com.melsanex.shopping.utils.AppUtils;
import com.melsanex.shopping.utils.ResUtils;
import com.melsanex.shopping.utils.ToastUtils;
import com.melsanex.shopping.widget.RxProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {

    /**
     * Shared across all requests; MyObserver checks it only in its constructor.
     */
    private static boolean isShowLoading = true;

    public static void setIsShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    /**
     * Unwraps HttpResult on the io thread and delivers on the main thread. A success without data
     * completes without an item; 0 fails with the server's message; -1 clears the token.
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            if (result.isSuccess()) {
                // Empty data ends the stream with onComplete alone, so handleObservable's consumer
                // never runs for it.
                return result.getData() == null ? Observable.<T>empty() : Observable.just(result.getData());
            }
            if (result.getRet_code() == -1) {
                AppUtils.clear();
                return Observable.<T>error(new Exception(ResUtils.getStringRes(R.string.toast_login_out_of_date)));
            }
            // Any other code, 0 included, becomes an error carrying the server's msg.
            return Observable.<T>error(new Exception(result.getMsg()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> void handleObservable(Observable<HttpResult<T>> observable, Consumer<T> consumer, String loadingText) {
        observable.compose(handleResult()).subscribe(new MyObserver<T>(loadingText) {
            @Override
            public void next(T t) {
                try {
                    consumer.accept(t);
                } catch (Exception e) {
                    // A consumer exception is treated like a request error: the dialog is
                    // dismissed and the message toasted.
                    onError(e);
                }
            }
        });
    }

    /** For replies that carry no data: done runs once the request has succeeded. */
    public static <T> void handleCompleted(Observable<HttpResult<T>> observable, Runnable done, String loadingText) {
        observable.compose(handleResult()).subscribe(new MyObserver<T>(loadingText) {
            @Override
            public void next(T t) {
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Runs on the main thread after the dialog is dismissed. It also runs when data
                // was present, but never after an error.
                done.run();
            }
        });
    }

    public abstract static class MyObserver<T> implements Observer<T> {

        private RxProgressDialog mDialog;

        /**
         * No dialog: this observer only forwards items and toasts errors.
         */
        public MyObserver() {
        }

        public MyObserver(String loadingText) {
            Activity activity = App.getCurrentActivity();
            // The dialog needs a live activity; without one the request runs with no loading
            // indicator.
            if (isShowLoading && activity != null && !activity.isFinishing()) {
                mDialog = new RxProgressDialog(activity, R.style.DialogStyle);
                mDialog.setLoadingText(loadingText);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Called on the subscribing thread before the request starts.
            if (mDialog != null) mDialog.show();
        }

        @Override
        public void onNext(T t) {
            next(t);
        }

        @Override
        public void onError(Throwable e) {
            dismiss();
            ToastUtils.showShortToast(e.getMessage());
        }

        @Override
        public void onComplete() {
            dismiss();
        }

        private void dismiss() {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        }

        public abstract void next(T t);
    }
}
