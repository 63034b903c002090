/*
 * Shows the points-for-red-packet page: the points total, a three-column grid of packets and a
 * list of rules. initCreate builds both adapters over empty lists, initView binds the views and
 * attaches the adapters, initListener wires the button and grid taps, and initData loads
 * everything from one request. The adapters must exist before initView runs, and the views must
 * exist before initListener runs and before the load succeeds. ExchangeClickListener rewrites the
 * same fields after an exchange.
 */
package com.ralvotro.angpai.main.page_min.duihuan_pack;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.MultiTypeAdapter;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.redp_bean.ReadRoot;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ReadPackActivity extends BaseXActivity {

    /**
     * Passed to the packet adapter as its second argument; the rule adapter is given 1 instead.
     */
    public static final int DEFAULT_ARG = 0;
    public RecyclerView packRecycler, txtRecycler;
    public LinearLayout exchangeButton;
    public TextView pricePoints;
    /**
     * A raw List, replaced wholesale by the server's list on each load. PackItemClickListener
     * reads packets from it by grid position.
     */
    public List packets;
    public MultiTypeAdapter packAdapter;
    public List rules;
    public MultiTypeAdapter ruleAdapter;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_read_pack;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("积分兑换红包");
        packets = new ArrayList<>();
        packAdapter = new MultiTypeAdapter(R.layout.re_redp_pack, DEFAULT_ARG, packets);
        rules = new ArrayList<>();
        ruleAdapter = new MultiTypeAdapter(R.layout.re_redp_txt, 1, rules);

    }


    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.personHongbao().submit(new RequestBack<ResponseData<ReadRoot>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<ReadRoot> response) {
                hideLoadingView();
                if (response.getCode() == 200) {
                    pricePoints.setText(response.getContent().point + "");
                    packets = response.getContent().packet;
                    rules = response.getContent().rule;
                    // The field and the adapter data are set together so the grid and packets stay
                    // in step.
                    packAdapter.setNewData(packets);
                    ruleAdapter.setNewData(rules);
                } else {
                    ToastUtils.show(response.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();

            }
        });

    }

    @Override
    public final void initView() {
        super.initView();
        packRecycler = findViewById(R.id.readp_pack_re);
        txtRecycler = findViewById(R.id.readp_txt_re);
        exchangeButton = findViewById(R.id.repac_ok);
        pricePoints = findViewById(R.id.repac_price);
        ImageView imageView = findViewById(R.id.repac_img);
        packRecycler.setAdapter(packAdapter);
        // Lays out the packets three per row.
        packRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Nested scrolling is turned off for both lists, so they scroll with the page rather than
        // on their own.
        packRecycler.setNestedScrollingEnabled(false);

        txtRecycler.setAdapter(ruleAdapter);
        txtRecycler.setLayoutManager(new LinearLayoutManager(this));
        txtRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Type 1 makes the button open MeansActivity instead of running the claim flow.
        exchangeButton.setOnClickListener(new PackClickListener(this, 1));
        packAdapter.setOnItemClickListener(new PackItemClickListener(this));

    }
}
