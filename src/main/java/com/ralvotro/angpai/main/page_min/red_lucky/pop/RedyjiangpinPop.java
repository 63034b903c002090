/*
 * Centered popup that lists the user's prizes for one rain, whose id arrives through the
 * constructor. initView installs an empty adapter. initData then requests my_award for that id
 * and, if any prizes come back, replaces the adapter's data. The text line reads 暂无奖品 when there
 * are none and is cleared otherwise, and a failed request only shows a toast.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.base.xxbase.http.bean.XPageData;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.redyu_bean.RedyJpBean;

import java.util.ArrayList;

import app.click2.ViewClickAction;
import app.home.gallery.HomeMultiTypeAdapter;
import toast.ToastUtils;

/**
 * 我的奖品 of one red-packet rain.
 */
public class RedyjiangpinPop extends BaseXPopup {
    /**
     * RedLuckyActivity passes the loaded rain's id here.
     */
    public int drawId;
    public HomeMultiTypeAdapter adapter;

    public RedyjiangpinPop(Context context, int drawId) {
        super(context, BASE_POP_CENTER, new Object[]{drawId});
    }

    @Override
    public void iniCreateData(Object... params) {
        // Unboxes the Integer that the constructor placed in params[0].
        drawId = (int) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_redy;
    }

    @Override
    public final void initView() {
        super.initView();
        ((TextView) findViewById(R.id.pages_redy_title)).setText("我的奖品");
        // Starts empty, so the list shows nothing until the request answers.
        adapter = new HomeMultiTypeAdapter(17, new ArrayList<>());
        RecyclerView recyclerView = findViewById(R.id.pages_redy_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.pages_redy_close).setOnClickListener(new ViewClickAction(this, 9));
    }

    @Override
    public final void initData() {
        super.initData();
        CommonApi.my_award(drawId).submit(new RequestBack<ResponseData<XPageData<RedyJpBean>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show(err.msg);
            }

            @Override
            public void onSuccess(ResponseData<XPageData<RedyJpBean>> data) {
                // A non-200 code, a null page list and an empty page list all count as no prizes.
                boolean none = data.getCode() != 200 || data.getContent().data == null || data.getContent().data.isEmpty();
                ((TextView) findViewById(R.id.pages_redy_text)).setText(none ? "暂无奖品" : "");
                if (!none) {
                    // Replaces the empty starting data with the returned page's items.
                    adapter.setNewData(data.getContent().data);
                }
            }
        });
    }
}
