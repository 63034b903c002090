/*
 * Fragment that fetches the HTML description of one goods id and renders it into a TextView, with
 * images resolved through HtmlImageGetter. onResume calls loadData each time, and loadState gates
 * the request. A request in flight or a successful load leaves it at 1, so later resumes skip the
 * call. A non-200 response or a network failure resets it to 0 and shows the failure view, so the
 * next resume or a refresh from the load view retries.
 */
package com.ralvotro.angpai.module.goods.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.q_2;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.HtmlImageGetter;

public class DetailFragment extends Fragment {
    public View rootView;
    public TextView infoText;
    public int goodsId;
    public DefaultLoadView loadView;

    /**
     * 加载状态
     */
    public int loadState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Falls back to -1 when the key is missing. With no arguments at all, goodsId stays 0.
            goodsId = bundle.getInt("goodsId", -1);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view reuses the same widgets instead of
        // inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_detail_goods_2, container, false);
            loadView = rootView.findViewById(R.id.v_load);
            infoText = rootView.findViewById(R.id.tv_info);
            ImageView imageView = rootView.findViewById(R.id.iv_img);
            // Registers the retry hook on the load view.
            loadView.setLoadRefresh(new q_2(this, 21));

        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * A value above 0 means a load is running or has succeeded. synchronized only covers the check
     * and set here, not the async callbacks.
     */
    public final synchronized void loadData() {
        if (loadState > 0) {
            return;
        }
        loadState = 1;
        loadView.showLoad();

        CommonApi.buildGoodsSmsApi(goodsId, null).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> data) {
                // Only code 200 renders the content and leaves loadState at 1. Any other code is
                // treated like a failure and shows the server message.
                if (data.getCode() == 200) {
                    loadView.showData();
                    String html = data.getContent();

                    HtmlImageGetter imageGetter = new HtmlImageGetter();
                    // The getter receives the target TextView before parsing, so the images it
                    // fetches are tied to infoText.
                    imageGetter.textView = infoText;
                    Spanned spanned = Html.fromHtml(html, imageGetter, null);
                    infoText.setText(spanned);
                } else {
                    loadState = 0;
                    loadView.showFaill();
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR t) {
                // The flag is reset before the failure UI is shown, so a retry can start a new
                // request.
                loadState = 0;
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
                loadView.showFaill();
            }
        });
    }
}
