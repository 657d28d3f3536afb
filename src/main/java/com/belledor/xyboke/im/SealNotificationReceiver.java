package com.belledor.xyboke.im;

import android.content.Context;
import android.content.Intent;

import app.util.JsonUtils;
import app.util.LogUtil;
import app.util.VoicePlayer;

import com.belledor.xyboke.activity.MallHomeActivity;
import com.belledor.xyboke.bean.NotificationMessageBean;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送消息接收器。
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    /**
     * 接收新消息提示方法，订单支付消息会播报金额。
     *
     * @param context     Context
     * @param pushType    Push 类别
     * @param pushMessage 收到的新消息内容
     * @return true 表示该消息不会弹出到通知栏，false表示弹出
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushMessage) {
        LogUtil.logError("pushType="+pushType+"message="+pushMessage.getExtra());
        NotificationMessageBean messageBean = JsonUtils.fromJson(pushMessage.getExtra(), NotificationMessageBean.class);
        // Only a pay message (model "PAY", type "2") plays the order amount by voice. Every other
        // message is only logged.
        if(messageBean!=null && "PAY".equals(messageBean.getModel()) && "2".equals(messageBean.getType())){//订单支付
            LogUtil.logError("messageBean="+messageBean.getOrderMoney());
            VoicePlayer.playVoice(context,messageBean.getOrderMoney());
        }

        // Always false, so the notification is shown in the bar even after the voice plays.
        return false;
    }


    /**
     * 通知被点击时调用，打开会话列表或商城首页。
     *
     * @param context     Context
     * @param pushType    Push 类别
     * @param pushMessage 被点击的消息内容
     * @return true 表示已自行处理点击
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushMessage) {
        LogUtil.logError("pushType="+pushType+"message.getExtra()="+pushMessage.getExtra()+"message.getConversationType().getName()="+
                pushMessage.getConversationType().getName()+"message.getSourceType()="+pushMessage.getSourceType());
        Intent intent;
        // Any source other than the admin backend opens the conversation list. Admin pushes open
        // the mall home page.
        if(!pushMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)){//非管理后台推送
            intent = new Intent(context, ConversationListActivity.class);//会话列表
        }else{
            intent = new Intent(context, MallHomeActivity.class);//商城首页
        }
        // NEW_TASK is needed because the receiver context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Returning true marks the click as handled here.
        return true;
    }

    /**
     * 第三方 Push 返回注册信息。
     *
     * @param pushType    Push 类别
     * @param token       第三方 Push 返回的注册 id
     * @param errorResult 第三方 Push 注册结果
     */
    @Override
    public void onThirdPartyPushState(PushType pushType, String token, long errorResult) {
        super.onThirdPartyPushState(pushType, token, errorResult);
    }

}
