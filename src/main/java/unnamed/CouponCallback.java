package unnamed;

import com.telbevio.gui.ui.people.MineFragment;

/** After the login gate of Mine entry 5 (coupons): T has no coupon screen, so the user is told so. */
public class CouponCallback implements Runnable {

    private final MineFragment fragment;

    public CouponCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ToastUtils.show("该功能暂未开放");
    }
}
