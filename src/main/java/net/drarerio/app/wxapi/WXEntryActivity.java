/*
 * Receives WeChat SDK callbacks and turns a login authorization into the app's own login. The
 * WeChat API object is built when arguments are set up, and it also handles any later intent,
 * which makes the SDK call onResp here. A successful response's code goes to LoginViewModel, and
 * the result decides whether the user must bind a phone or can pick a host. Each onResp branch
 * ends in finish. Two private helpers trade a code for a token and then for a user profile
 * directly with WeChat's web API, and they share one progress dialog.
 */
package net.drarerio.app.wxapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import net.drarerio.app.Navigation;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.LoginViewModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends PEActivityBase implements IWXAPIEventHandler {

    private IWXAPI api;
    private ProgressDialog mProgressDialog;

    @Override
    protected void doInitArgs() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passing this as the handler makes the SDK route the parsed request or response to onReq
        // or onResp.
        api.handleIntent(this.getIntent(), this);
    }


    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void doInitView() {

    }

    @Override
    protected void doLoadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent when the activity is reused, so later getIntent calls see the
        // newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast holds only for responses to a SendAuth login request.
                String code = ((SendAuth.Resp) resp).code;
                LogUtil.d("wxlogin", "" + code.toString());
                new LoginViewModel().loginByWechat(code, model -> {
                    // A null model, an empty phone number, or a number containing the text "null"
                    // all send the user to bind a phone. Otherwise the host screen receives the
                    // model's bind flag.
                    if (model == null || TextUtils.isEmpty(model.getTel()) || model.getTel().contains("null")) {
                        Navigation.GoToBindPhone(this);
                    } else {
                        Navigation.GoToSelectHost(this, model.isBind());
                    }
                    // Finishing inside the callback keeps the activity open until the login result
                    // arrives.
                    finish();
                });
                break;
            default:
                finish();
                break;
        }
    }

    private void getAccessToken(String code) {
        createProgressDialog();
        // Builds the token URL from the app id, the secret, the authorization code and the fixed
        // authorization_code grant type.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        stringBuffer.append("?");
        stringBuffer.append("appid=");
        stringBuffer.append("YOUR_WECHAT_APP_ID");
        stringBuffer.append("&");
        stringBuffer.append("secret=");
        stringBuffer.append("YOUR_WECHAT_APP_SECRET");
        stringBuffer.append("&");
        stringBuffer.append("code=");
        stringBuffer.append(code);
        stringBuffer.append("&");
        stringBuffer.append("grant_type=");
        stringBuffer.append("authorization_code");
        // 只记录接口地址，不记录密钥和授权码
        LogUtil.d("urlurl", "https://api.weixin.qq.com/sns/oauth2/access_token");
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(stringBuffer.toString())
                .get()
                .build();
        // Runs asynchronously. The progress dialog stays up until a failure callback or the
        // user-info step dismisses it.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("fan12", "onFailure: ");
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so it is kept in a local before parsing.
                String body = response.body().string();
                LogUtil.d("fan12", "onResponse");
                JSONObject jsonObject = null;
                String access_token = null;
                String openid = null;
                try {
                    jsonObject = new JSONObject(body);
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getUserInfo(access_token, openid);
            }
        });
    }

    /**
     * Must run before either request, because both failure callbacks and the user-info response
     * dismiss this dialog.
     */
    private void createProgressDialog() {
        mContext = WXEntryActivity.this;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setTitle("提示");
        mProgressDialog.setMessage("登录中，请稍后");
        mProgressDialog.show();
    }

    private void getUserInfo(String access_token, String openId) {
        String s = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openId;
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(s)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("fan12", "onFailure: ");
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtil.d("fan123", "onResponse: " + response.body().string());
                // Finishes without using the profile data, which is only written to the log.
                finish();
                mProgressDialog.dismiss();
            }
        });
    }
}
