/*
 * Shows an order's goods in a RecyclerView built in code, one GoodsItemView per row, bound from
 * goodsList. The adapter's item count limits the rows while collapsed, so expanding or collapsing
 * only flips the flag and has the adapter rebind. Callers that change goodsList must call
 * refreshList themselves.
 */
package goodslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.bean.goods.PlaceGoods;
import com.ralvotro.angpai.tools.item.GoodsItemView;

import java.util.ArrayList;

/**
 * The goods of the order being confirmed. Collapsed it shows the first COLLAPSED_COUNT rows,
 * expanded all of them.
 */
public class GoodsListFragment extends Fragment {
    public static final int COLLAPSED_COUNT = 3;

    public final ArrayList<PlaceGoods> goodsList = new ArrayList<>();
    public boolean expanded;
    public RecyclerView recyclerView;

    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            GoodsItemView view = new GoodsItemView(parent.getContext());
            // Each row spans the list's width and takes its content's height.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((GoodsItemView) holder.itemView).setData(goodsList.get(position));
        }

        @Override
        public int getItemCount() {
            // With 5 goods, collapsed gives min(3, 5) = 3 rows and expanded gives 5. With 2 goods,
            // both give 2.
            return expanded ? goodsList.size() : Math.min(COLLAPSED_COUNT, goodsList.size());
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // With nested scrolling off, drags scroll the enclosing parent instead of this list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        refreshList();
    }

    public void refreshList() {
        // Rebinds everything, because the visible count changes with expanded as well as with the
        // data.
        adapter.notifyDataSetChanged();
    }
}
