/*
 * Image row holder for the category list whose count text opens a goods list for the category held
 * in its public field. The image view is looked up here but not filled in this class.
 */
package app.goods.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import clinic.adapter.CateAdapter;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.CateItem;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;

public final class ClinicCategoryImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final CateAdapter host;
    public final TextView countView;
    public final ImageView imageView;
    public CateItem category;

    public ClinicCategoryImageHolder(CateAdapter host, View view) {
        super(view);
        this.host = host;
        imageView = view.findViewById(R.id.iv_img);
        countView = view.findViewById(R.id.tv_num);
        countView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Taps do nothing while category is null.
        if (category != null) {
            CateAdapter adpt = host;
            GoodsWords words = new GoodsWords();
            words.columnType = 2;
            words.clinicCategoryId = category.getId();
            String name = category.getCategoryName();
            words.cateName = name;
            // Unlike the text row holder, the screen title here is the category's own name.
            GoodsListActivity.start((ClinicCateActivity) adpt.activity, category.getCategoryName(), words);
        }
    }
}
