/*
 * Zero-argument action that opens JoinVipActivity from the stored context. The context is cast to
 * BaseActivity when invoked, so the Activity given to the constructor must be a BaseActivity or
 * invoke throws ClassCastException.
 */
package app.authority;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.milaren.asp.ui.user.vip.JoinVipActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.base.BaseActivity;
import kotlin.Unit;

/**
 * VIP 开通点击事件助手，打开开通会员页面
 */
public final class VipJumpAction extends Lambda<Object> implements Function0<Object> {

    public final Context context;

    public VipJumpAction(Activity activity) {
        super(0);
        this.context = activity;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        ((BaseActivity) context).startActivity(new Intent(context, JoinVipActivity.class));
        return Unit.INSTANCE;
    }
}
