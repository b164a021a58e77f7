/*
 * Shows a provider's contact details and a vertical list of its brief images, all taken from the
 * "data" Serializable argument rather than from a network reply, so onData does nothing here.
 * onCreateView inflates and binds the layout, fills the four text views and turns the
 * comma-separated image names into full picture URLs for ProviderDetailImageAdatper.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telbevio.gui.R;
import com.velmelio.app.android.velmelio.android.base.BaseFragment;
import com.velmelio.app.android.velmelio.android.ui.serviceui.adapter.ProviderDetailImageAdatper;
import com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle.ProviderItemBean;
import com.velmelio.app.android.velmelio.configer.enums.UrlRes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ProviderDetailFragmentThree extends BaseFragment {


    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.user_time)
    TextView userTime;
    @Bind(R.id.memo)
    TextView memo;
    @Bind(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;

    View view;
    private ProviderDetailImageAdatper providerDetailImageAdatper;
    private ProviderItemBean.DataBean data;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.service_fragment_provider_msg,container,false);
        ButterKnife.bind(this,view);
        data = (ProviderItemBean.DataBean) getArguments().getSerializable("data");
        // With no data argument the views stay as inflated and no adapter is attached.
        if(data!=null){
            userName.setText(data.getContacts());
            userPhone.setText(data.getMobile());
            userTime.setText(data.getWorkTime());
            memo.setText(data.getBrief());

            // An empty or null briefImg yields no images; "a.jpg,b.jpg" splits into the two names
            // "a.jpg" and "b.jpg".
            String[] briefImg = TextUtils.isEmpty(data.getBriefImg()) ? new String[0] : data.getBriefImg().split(",");
            ArrayList<String> images = new ArrayList<>();
            for(String s :briefImg){
                // Each name is prefixed with the picture base URL from UrlRes, so "a.jpg" becomes
                // that base followed by "a.jpg".
                images.add(UrlRes.getInstance().getPictureUrl()+s);
            }
            // Vertical scrolling is disabled on the layout manager, so the image list does not
            // scroll by itself.
            LinearLayoutManager layout =new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            imageRecyclerView.setLayoutManager(layout);
            providerDetailImageAdatper = new ProviderDetailImageAdatper(getContext(),images);
            imageRecyclerView.setAdapter(providerDetailImageAdatper);

        }

        return view;
    }

    @Override
    public void onData(Serializable result, int flag, boolean fromNet, Object obj, Map<String, Object> param) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
