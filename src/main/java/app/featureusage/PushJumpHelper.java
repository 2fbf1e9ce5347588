/*
 * Turns push-notification jump data into an AdItem and opens its target. handlePushMessage reads
 * jumpType, jumpUrl and jumpAppId from the message extras, falling back to the raw body.extra.
 * handleIntent reads the same values back from intent extras, and both pass through buildJumpBean
 * and then openJumpTarget. openJumpTarget navigates directly when a live BaseActivity is at hand.
 * Otherwise it starts MainActivity with the values as extras, which handleIntent can later read
 * and remove.
 */
package app.featureusage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.easy.core.AppConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeReader;
import com.milaren.asp.bean.AdItem;
import com.milaren.asp.ui.index.ContestNavigator;
import com.milaren.asp.ui.index.MainActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import ui.base.BaseActivity;
import app.json.JsonParseFailure;
import json.JsonUtil;
import logging.Logger2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PushJumpHelper {

    /**
     * A null bean, which buildJumpBean returns when the type or URL is missing, is only logged.
     */
    public static void openJumpTarget(Context context, AdItem bean) {
        if (bean == null) {
            Logger2.log(MissingJumpParamMessage.INSTANCE);
            return;
        }
        Activity topActivity = null;
        // The given context is used only if it is a BaseActivity. Otherwise the top activity from
        // AppConfig is tried, again only when it is a BaseActivity.
        if (context instanceof Activity && context instanceof BaseActivity) {
            topActivity = (Activity) context;
        } else {
            if (AppConfig.instance == null) {
                synchronized (AppConfig.class) {
                    if (AppConfig.instance == null) {
                        AppConfig.instance = new AppConfig();
                    }
                }
            }
            AppConfig mApp = AppConfig.instance;
            Intrinsics.checkNotNull(mApp);
            // 获取栈顶 Activity
            Activity top = mApp.getTopActivity();
            if (top != null && (top instanceof BaseActivity)) {
                topActivity = top;
            }
        }

        // A finishing or destroyed activity is not used, so navigation falls back to launching
        // MainActivity.
        if (topActivity != null && !topActivity.isFinishing() && !topActivity.isDestroyed()) {
            new ContestNavigator().navigate(topActivity, bean);
            return;
        }

        Intent newIntent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP with SINGLE_TOP
        // reuses an existing MainActivity instance instead of creating a new one.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The ad name extra carries the push title, so it comes back as adName when handleIntent
        // rebuilds the bean.
        newIntent.putExtra("umeng_push_jump_type", bean.getJumpType());
        newIntent.putExtra("umeng_push_jump_url", bean.getJumpUrl());
        newIntent.putExtra("umeng_push_jump_app_id", bean.getJumpAppId());
        newIntent.putExtra("umeng_push_ad_name", bean.getAdName());
        context.startActivity(newIntent);
    }

    public static void handlePushMessage(Context context, UMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0. 取原始消息 body.extra，用于 extra 中缺少参数时兜底
        JSONObject bodyExtra = null;
        if (message != null) {
            JSONObject rawObj = message.getRaw();
            if (rawObj != null) {
                JSONObject body = rawObj.optJSONObject("body");
                if (body != null) {
                    bodyExtra = body.optJSONObject("extra");
                }
            }
        }

        // 1. 优先取消息 extra 中的跳转参数，缺失时从 body.extra 兜底，组装为 Bean
        String jumpType = message != null && message.extra != null ? message.extra.get("jumpType") : null;
        if (jumpType == null) {
            jumpType = optExtraString("jumpType", bodyExtra);
        }
        String jumpUrl = message != null && message.extra != null ? message.extra.get("jumpUrl") : null;
        if (jumpUrl == null) {
            jumpUrl = optExtraString("jumpUrl", bodyExtra);
        }
        String jumpAppId = message != null && message.extra != null ? message.extra.get("jumpAppId") : null;
        if (jumpAppId == null) {
            jumpAppId = optExtraString("jumpAppId", bodyExtra);
        }
        // The notification title becomes the ad name.
        AdItem jumpBean = buildJumpBean(jumpType, jumpUrl, jumpAppId, message != null ? message.title : null);

        // 2. 将 Bean 转发给接收的页面
        openJumpTarget(context, jumpBean);
    }

    public static void handleIntent(MainActivity activity, Intent intent) {
        // Either the type or the URL extra is enough to go on here, but buildJumpBean still needs
        // both to be non-blank.
        boolean hasPushJumpExtra = intent != null && (intent.hasExtra("umeng_push_jump_type") || intent.hasExtra("umeng_push_jump_url")) ? true : false;
        if (!hasPushJumpExtra) {
            return;
        }

        AdItem jumpBean = buildJumpBean(
                intent.getStringExtra("umeng_push_jump_type"),
                intent.getStringExtra("umeng_push_jump_url"),
                intent.getStringExtra("umeng_push_jump_app_id"),
                intent.getStringExtra("umeng_push_ad_name")
        );

        // 读取完清除跳转参数
        intent.removeExtra("umeng_push_jump_type");
        intent.removeExtra("umeng_push_jump_url");
        intent.removeExtra("umeng_push_jump_app_id");
        intent.removeExtra("umeng_push_ad_name");

        // Because the extras were already removed, handling this intent again returns early at the
        // hasExtra check.
        openJumpTarget(activity, jumpBean);
    }

    public static AdItem buildJumpBean(String jumpType, String jumpUrl, String jumpAppId, String title) {
        // isBlank also treats whitespace-only strings as missing. A missing app ID or title
        // becomes an empty string, not null.
        boolean jumpTypeBlank = jumpType == null || StringsKt.isBlank(jumpType);
        boolean jumpUrlBlank = jumpUrl == null || StringsKt.isBlank(jumpUrl);
        if (jumpTypeBlank || jumpUrlBlank) {
            return null;
        }

        JsonObject json = new JsonObject();
        json.addProperty("jumpType", jumpType);
        json.addProperty("jumpUrl", jumpUrl);
        json.addProperty("jumpAppId", jumpAppId != null ? jumpAppId : "");
        json.addProperty("adName", title != null ? title : "");

        Object parsed = null;
        try {
            // The in-memory JsonObject tree is bound to AdItem through the shared Gson parser.
            // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast. A
            // JsonParseException is logged and gives null.
            Object value = JsonUtil.parser.fromJson(new JsonTreeReader(json), AdItem.class);
            parsed = Primitives.wrap(AdItem.class).cast(value);
        } catch (JsonParseException ex) {
            Logger2.log(new JsonParseFailure(ex));
        }
        return (AdItem) parsed;
    }

    /**
     * 从原始消息的 body.extra 中取指定 key 的值
     *
     * @param key   需要获取的key
     * @param extra 消息的 body.extra
     * @return 对应的值，extra 为空或值为空白时返回 null
     */
    public static String optExtraString(String key, JSONObject extra) {
        if (extra == null) return null;
        // optString returns an empty string for a missing key, and the blank check then turns it
        // into null.
        String value = extra.optString(key);
        return (value == null || StringsKt.isBlank(value)) ? null : value;
    }

    /**
     * Lazy log message for a push click that has no usable jump data, shared as a singleton.
     */
    public static final class MissingJumpParamMessage extends Lambda<Object> implements Function0<Object> {
        public static final MissingJumpParamMessage INSTANCE = new MissingJumpParamMessage();

        public MissingJumpParamMessage() {
            super(0);
        }

        @Override
        public Object invoke() {
            return "友盟推送点击缺少跳转参数";
        }
    }
}
