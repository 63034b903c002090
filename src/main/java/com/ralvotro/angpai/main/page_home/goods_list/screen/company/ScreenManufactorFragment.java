/*
 * Shows the manufacturers that match the current GoodsWords filter and lets the user pick one.
 * onCreateView inflates once and caches rootView, wiring a vertical RecyclerView to a
 * ScreenAdapter that holds this fragment. Every onResume requests the list through CommonApi,
 * stores it in selectedManufacturers, copies it into the adapter's items and rebinds. A non-200
 * code shows the server message as a toast; the start and failure callbacks are empty, so a failed
 * request leaves the old list on screen. The back button closes the panel through the hosting
 * GoodsListActivity's screenFragment.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.company;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.main.page_home.goods_list.screen.base.BaseScreenFragment;
import com.ralvotro.angpai.main.page_home.goods_list.screen.bottom.ScreenAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScreenManufactorFragment extends BaseScreenFragment {

    public RecyclerView contentList;
    public ScreenAdapter adapter;

    /**
     * Despite the name, this holds the last successful server list, not the user's choice; each
     * 200 response replaces it wholesale.
     */
    public final ArrayList<String> selectedManufacturers = new ArrayList<>();

    public final void requestManufacturers() {

        GoodsWords words = getWords();
        // Without filter words there is nothing to query, so no request is sent and the list keeps
        // whatever it showed before.
        if (words == null) {
            return;
        }
        CommonApi.buildScreenCompany(words).submit(new RequestBack<ResponseData<List<String>>>() {
            @Override
            public void onSuccess(ResponseData<List<String>> data) {

                if (200 == data.getCode()) {

                    // Clearing first stops repeated onResume calls from stacking duplicate
                    // entries; a null content leaves the list empty.
                    selectedManufacturers.clear();
                    if (data.getContent() != null) {
                        selectedManufacturers.addAll(data.getContent());
                    }
                    // Copy the loaded manufacturers into the adapter's list
                    ArrayList<String> items = adapter.items;
                    // The adapter's own list is emptied and refilled in place, then rebound. The
                    // adapter exists by now because onCreateView runs before onResume.
                    items.clear();
                    if (selectedManufacturers != null) {
                        items.addAll(selectedManufacturers);
                    }
                    adapter.notifyDataSetChanged();

                } else {

                    CmToast.showLong(ScreenManufactorFragment.this.getContext(), data.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    /**
     * UI数据回显: rebinding re-highlights the manufacturer that words now holds, e.g. after a reset.
     */
    public final void refreshViews() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Caching rootView means a second onCreateView returns the same view, list and adapter
        // instead of building new ones.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_screen_manufactor, container, false);
            RecyclerView titleList = rootView.findViewById(R.id.rv_title);


            contentList = rootView.findViewById(R.id.rv_content);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contentList.setLayoutManager(layoutManager);
            adapter = new ScreenAdapter(this, getContext());
            contentList.setAdapter(adapter);

            // Closing goes through the activity's screenFragment, so getScreenUI must return a
            // GoodsListActivity here.
            rootView.findViewById(R.id.iv_back).setOnClickListener(v -> {
                ((GoodsListActivity) getScreenUI()).screenFragment.showCompany(false, true);
            });
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The request runs on every resume, so the list follows any filter change made while the
        // panel was hidden.
        requestManufacturers();
    }

}
