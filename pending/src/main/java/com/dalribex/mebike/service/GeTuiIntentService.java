/*
 * Receives push SDK callbacks: it stores the client id and binds it to the logged-in user, turns
 * pass-through payloads into screen launches, and logs command results. onReceiveMessageData
 * parses the payload into a PushBean and branches on its type string. For types "1" and "3" it
 * opens the target screen directly when MainActivity540 is on the ActivityStack. Otherwise it
 * opens SplashActivity with a pushType extra, so the app starts up first. The client id is kept in
 * the static UserSession.clientId for other code to read, and the remaining callbacks do nothing.
 */
package com.dalribex.mebike.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalribex.mebike.data.UserSession;
import com.dalribex.mebike.data.response.PushBean;
import com.dalribex.mebike.feature.appstart.SplashActivity;
import com.dalribex.mebike.feature.main.MainActivity540;
import com.dalribex.mebike.feature.person_company.mirebex.MireBexActivity;
import com.dalribex.mebike.feature.usercenter.mycards.MyCardsActivity;
import com.dalribex.mebike.util.ActivityStack;
import com.dalribex.mebike.util.JsonUtils;
import com.dalribex.mebike.util.LogUtil;
import com.dalribex.mebike.util.ResourceUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/*
 *  GeTuiIntentService 个推推送服务事件接收类
 *  1. onReceiveClientId 接收 cid 并在已登录时绑定别名
 *  2. onReceiveMessageData 处理透传消息
 *  3. onReceiveCommandResult 记录命令回执
 */
public class GeTuiIntentService extends GTIntentService {

    // 获取到clientid时回调该方法
    @Override
    public void onReceiveClientId(Context context, String clientid) {

        // Saved before the login check, so the id is kept even when no user is logged in yet.
        UserSession.clientId = clientid;

        LogUtil.d("onReceiveClientId:" + clientid);

        // Both checks must pass: a logged-in state with a userId of 0 or below binds no alias.
        if (ResourceUtil.isLoggedIn()&&UserSession.userId>0) {
            // 已登录时以用户id绑定别名
            PushManager.getInstance().bindAlias(context, "" + UserSession.userId);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();

        if (payload == null) {
            LogUtil.d("receiver payload = null");
        } else {
            // Decoded with the platform default charset, then logged in full before parsing.
            String data = new String(payload);
            LogUtil.d("receiver payload = " + data);

            PushBean bean = JsonUtils.fromJson(data, PushBean.class);

            // A null parse result ends handling here, so nothing is launched.
            if (bean == null) {
                return;
            }

            if (TextUtils.equals(bean.getType(), "1")) {
                // 类型1：跳转到我的卡页面；主页不在时经启动页跳转
                if(ActivityStack.getInstance().hasActivity(MainActivity540.class)){
                    Intent intent = new Intent();
                    intent.setClass(context, MyCardsActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because the context here is a service, not
                    // an activity; SINGLE_TOP reuses the screen if it is already on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, SplashActivity.class);
                    intent.putExtra("pushType", 1);//向下传递一个标记位
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }

            } else if(TextUtils.equals(bean.getType(), "3")) {
                // 类型3：跳转到用车页面，需要带车辆参数

                if(bean.getData()==null){
                    // Type 3 needs the data block for the bike id; without it nothing is launched.
                    return;
                }

                if(ActivityStack.getInstance().hasActivity(MainActivity540.class)){
                    Intent intent = new Intent();
                    intent.setClass(context, MireBexActivity.class);//进了APP直接进行跳转
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // orderNo is sent as an empty string, so MireBexActivity gets a bike id but no
                    // order.
                    intent.putExtra("bikeId", bean.getData().getBikeId());
                    intent.putExtra("orderNo", "");
                    context .startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(context, SplashActivity.class);//主页不在时经启动页跳转
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("pushType", 3);//向下传递一个标记位
                    // Only the bike id travels through the splash path; no orderNo extra is added
                    // here.
                    intent.putExtra("bikeId", bean.getData().getBikeId());
                    context.startActivity(intent);
                }

            }else {
                // 其他类型暂不处理
                TextUtils.equals(bean.getType(), "来产品过来确定个跳转类型");
            }

        }
    }

    /**
     * The online state, notification arrival, notification click and service pid callbacks are
     * left empty, so these events are ignored.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.d("onReceiveCommandResult:" + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
