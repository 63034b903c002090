/*
 * Shows the goods list for the room id passed under "ids", and opens PlayAddPop with type 1 for
 * the goods of the row whose child view was tapped.
 */
package live.replay;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;
import com.ralvotro.angpai.bean.live_bean.LiveGoods;
import com.ralvotro.angpai.main.page_home.live.hv_play.pop.PlayAddPop;
import com.ralvotro.angpai.main.page_home.live.hv_play.view.PlayShopListView;

/**
 * 直播商品 tab of the replay player: the goods of the room under "ids"; a row's button opens the
 * add-to-cart popup.
 */
public class ProductListFragment extends BaseXFragment {
    public PlayShopListView shopListView;

    @Override
    public int getLayoutId() {
        return R.layout.live_replay_goods;
    }

    @Override
    public void initView() {
        super.initView();
        shopListView = findViewById(R.id.live_replay_goods_list);
    }

    @Override
    public void initListener() {
        super.initListener();
        // This is a child-click listener, so only a row's inner clickable views fire it. The row
        // at position is cast to LiveGoods.
        shopListView.getAdapter().setOnItemChildClickListener((adapter, view, position) ->
                new PlayAddPop(getContext(), 1, (LiveGoods) adapter.getData().get(position)).show());
    }

    @Override
    public void initData() {
        super.initData();
        // The id is handed over in initData, after initView has bound shopListView.
        shopListView.setIds(getArguments().getInt("ids"));
    }
}
