// Stand-in for the Roulax (RX) ad SDK (com.alrebex): hears a click's jump.
package com.alrebex.click.listener;

import com.alrebex.click.bean.ClickableBean;

public interface ClickJumpListener {
    void onStart(ClickableBean bean);

    void onClickJumpFailure(ClickableBean bean, ClickableBean.JumpResult result);

    void onClickJumpSuccess(ClickableBean bean, ClickableBean.JumpResult result);

    void onJump2TargetFailure(ClickableBean bean, ClickableBean.JumpResult result);

    void onJump2TargetSuccess(ClickableBean bean, ClickableBean.JumpResult result);
}
