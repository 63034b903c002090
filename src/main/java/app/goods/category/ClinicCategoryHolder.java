/*
 * Row holder for a category list that shows a category's name and count above a nested two-column
 * grid of its subcategories. bind fills the shared subItems list that the nested adapter reads,
 * then refreshes it. Tapping the count opens a goods list for the bound category, using the title
 * given to bind.
 */
package app.goods.category;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import clinic.adapter.CateAdapter;

import com.lornelio.xbase.badge.DisplayUtil;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.bean.common.CateItem;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;

import java.util.ArrayList;

public final class ClinicCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CateAdapter host;
    public final TextView countView;
    public final TextView titleView;
    /**
     * This same list object is handed to the nested adapter, so clearing and refilling it in bind
     * changes what the grid shows without a new adapter.
     */
    public final ArrayList subItems = new ArrayList();
    public final ClinicSubCategoryAdapter subAdapter;
    public String title;
    public CateItem category;

    public ClinicCategoryHolder(CateAdapter host, View view) {
        super(view);
        this.host = host;
        titleView = view.findViewById(R.id.tv_name);
        countView = view.findViewById(R.id.tv_num);
        RecyclerView rv = view.findViewById(R.id.rv_content);
        BaseActivity hostActivity = host.activity;
        // Orientation 1 is vertical in RecyclerView, so subcategories fill two columns row by row.
        GridLayoutManager lm = new GridLayoutManager(hostActivity, 2);
        lm.setReverseLayout(false);
        lm.setOrientation(1);
        RecyclerView.LayoutManager manager = lm;
        rv.setLayoutManager(manager);
        ClinicSubCategoryAdapter adapter = new ClinicSubCategoryAdapter();
        // The host's activity must be a ClinicCateActivity, or this cast throws when the holder is
        // created.
        ClinicCateActivity clinicActivity = adapter.activity = (ClinicCateActivity) host.activity;
        adapter.categories = subItems;
        adapter.spacing = DisplayUtil.dp2px(clinicActivity, 4.0F);
        subAdapter = adapter;
        rv.setAdapter(subAdapter);
        // Only the count text opens the goods list; the row itself is not made clickable here.
        countView.setOnClickListener(this);
    }

    public final void bind(String title, CateItem category) {
        this.title = title;
        this.category = category;
        // The old subcategories are cleared first, so a null category leaves the grid empty and
        // not showing the previous row's items.
        subItems.clear();
        TextView countView = this.countView;
        TextView titleView = this.titleView;
        if (category == null) {
            titleView.setText("______");
            countView.setText("共0种");
        } else {
            titleView.setText(category.getCategoryName());
            // A count of 12, for example, shows as 共12种.
            countView.setText("共" + category.getCount() + "种");
            subItems.addAll(category.getSubList());
        }
        // The nested adapter is refreshed after every bind, whether or not a category was given.
        subAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onClick(View v) {
        // Taps before a non-null category is bound do nothing.
        if (category != null) {
            CateAdapter adpt = host;
            GoodsWords info = new GoodsWords();
            info.columnType = 2;
            info.clinicCategoryId = category.getId();
            String name = category.getCategoryName();
            info.cateName = name;
            // The screen title is the title passed to bind, while the category name goes into the
            // query.
            GoodsListActivity.start((ClinicCateActivity) adpt.activity, title, info);
        }
    }
}
