/*
 * Receives WeChat SDK callbacks through the intent it is started with or the one it is later
 * given; handleIntent dispatches them to onReq or onResp. A pay response with errCode 0 sends the
 * local WE_CHAT_PAY_SUCCESS broadcast through BroadcastManager, reaching any receiver registered
 * for that action there. Every response then finishes the activity.
 */
package com.melsanex.shopping.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melsanex.shopping.receiver.connection.BroadcastManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's result screen: a paid result is passed on as the WE_CHAT_PAY_SUCCESS broadcast.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent after it is re-delivered.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and any non-zero errCode send nothing, so a cancelled or failed
        // payment reaches no listener.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            BroadcastManager.getInstance(this).sendBroadcast("WE_CHAT_PAY_SUCCESS");
        }
        // Finishes on every response, so the screen never stays open after the SDK answers.
        finish();
    }
}
