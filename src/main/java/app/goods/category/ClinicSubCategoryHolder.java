/*
 * Holder for one subcategory cell that shows its name and count, sets its side margins, and on a
 * tap opens a goods list for it. Its view and activity fields are filled by the adapter when it
 * creates the holder, before any bind.
 */
package app.goods.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.bean.common.CateItem;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;

public final class ClinicSubCategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CateItem category;
    public TextView nameView, countView;
    public ClinicCateActivity activity;
    public View rowView;

    public ClinicSubCategoryHolder(View itemView) {
        super(itemView);
    }

    /**
     * Both margins are set on every bind, because a recycled holder may move between columns and
     * would otherwise keep the old column's gap.
     */
    public final void bind(CateItem c, int left, int right) {
        category = c;
        String name = c.getCategoryName();
        nameView.setText(name);
        String quantity = "共" + c.getCount() + "种";
        countView.setText(quantity);
        View rowView = this.rowView;
        ViewGroup.LayoutParams params = rowView.getLayoutParams();
        ((RecyclerView.LayoutParams) params).leftMargin = left;
        ((RecyclerView.LayoutParams) params).rightMargin = right;
        // Setting the params back makes the view lay out again with the new margins.
        rowView.setLayoutParams(params);
    }

    @Override
    public final void onClick(View v) {
        CateItem c = category;
        if (c != null) {
            GoodsWords info = new GoodsWords();
            info.columnType = 2;
            info.clinicCategoryId = c.getId();
            String name = c.getCategoryName();
            info.cateName = name;
            // The category name serves both as the screen title and as the query's category name.
            String title = c.getCategoryName();
            GoodsListActivity.start(activity, title, info);
        }
    }
}
