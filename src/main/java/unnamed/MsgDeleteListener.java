package unnamed;

import android.content.DialogInterface;

import com.telbevio.gui.entity.response.MineMessageListPersonal;
import com.telbevio.gui.ui.pub.MsgPersonalPagerItemFragment;

/** "删除" of a message's menu: removes it from the list (T has no request for it). */
public class MsgDeleteListener implements DialogInterface.OnClickListener {

    private final MsgPersonalPagerItemFragment fragment;
    private final MineMessageListPersonal message;

    public MsgDeleteListener(MsgPersonalPagerItemFragment fragment, MineMessageListPersonal message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getItems().remove(message);
        MsgPersonalPagerItemFragment.getListFragment(fragment);
    }
}
