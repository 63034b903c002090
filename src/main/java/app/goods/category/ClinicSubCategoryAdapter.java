/*
 * Adapter for the nested two-column subcategory grid, reading from a list its owner fills and
 * refreshes. It creates holders wired for clicks and binds each with margins chosen by its column.
 */
package app.goods.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.CateItem;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;

import java.util.ArrayList;

public final class ClinicSubCategoryAdapter extends RecyclerView.Adapter {

    /**
     * Must be set before the grid first asks for its item count.
     */
    public ArrayList categories;
    /**
     * Gap in pixels put on the inner side of each item.
     */
    public int spacing;
    public ClinicCateActivity activity;

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClinicSubCategoryHolder vh = (ClinicSubCategoryHolder) holder;
        int spaceSize = spacing;
        ArrayList list = categories;
        // Two columns: the gap goes on the inner side of each item
        if (position % 2 == 0) {
            CateItem cate = (CateItem) list.get(position);
            // Even positions are the left column: position 0 gets left 0 and right equal to
            // spacing, while position 3 gets left equal to spacing and right 0.
            vh.bind(cate, 0, spaceSize);
        } else {
            CateItem cate = (CateItem) list.get(position);
            vh.bind(cate, spaceSize, 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClinicCateActivity ctx = activity;
        // The activity is used as the inflation context, so it must be set before the grid creates
        // its first holder.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_cate_content_item_sub, parent, false);
        ClinicSubCategoryHolder holder = new ClinicSubCategoryHolder(view);
        // The whole row opens the holder's category, and the holder fields filled below are the
        // ones its bind and onClick read.
        view.setOnClickListener(holder);
        holder.activity = ctx;
        holder.rowView = view;
        TextView nameView = view.findViewById(R.id.tv_name);
        holder.nameView = nameView;
        TextView countView = view.findViewById(R.id.tv_num);
        holder.countView = countView;
        return holder;
    }
}
