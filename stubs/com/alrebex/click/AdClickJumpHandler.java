// Stand-in for the Roulax (RX) ad SDK (com.alrebex): a click opens the offer's click url in a viewer.
package com.alrebex.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alrebex.cache.database.entity.OfferSplash;
import com.alrebex.click.bean.ClickableBean;
import com.alrebex.click.listener.ClickJumpListener;
import com.alrebex.out.RXAdInfo;

public class AdClickJumpHandler {
    private final Context context;
    private final String unitId;

    public AdClickJumpHandler(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void handle(OfferSplash offer, ClickJumpListener listener) {
        ClickableBean bean = new ClickableBean(new RXAdInfo(unitId));
        ClickableBean.JumpResult result = new ClickableBean.JumpResult(offer.getClickUrl());
        listener.onStart(bean);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getClickUrl()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            listener.onClickJumpFailure(bean, result);
            return;
        }
        listener.onClickJumpSuccess(bean, result);
        listener.onJump2TargetSuccess(bean, result);
    }
}
