/*
 * A RecyclerView adapter whose mode is fixed by the constructor used. In mode 0 it shows a grid of
 * images from a list of URL strings, and each cell opens a preview when tapped. In mode 1 it shows
 * one category: a header row at position 0 with the icon and total count, then one row per
 * sub-item. The items field holds the data for the current mode and is cast at each use. Mode 1
 * casts activity to ClinicCateActivity. The no-arg constructor leaves activity and items null.
 */
package clinic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.bean.common.CateItem;
import com.ralvotro.angpai.module.columnclinic.ClinicCateActivity;
import com.ralvotro.angpai.tools.ImageLoader;

import java.util.ArrayList;

import app.goods.category.ClinicCategoryHolder;
import app.goods.category.ClinicCategoryImageHolder;

public final class CateAdapter extends RecyclerView.Adapter {
    /**
     * Adapter mode: 0 is the image grid and 1 is the category list. It is not the per-row view
     * type, which onCreateViewHolder receives through a parameter of the same name.
     */
    public final int viewType;
    public BaseActivity activity;
    /**
     * Holds an ArrayList<String> of image URLs in mode 0, and a CateItem, which may be null, in
     * mode 1.
     */
    public Object items;

    public CateAdapter() {
        this.viewType = 1;
    }

    public CateAdapter(BaseActivity activity, ArrayList<String> items) {
        this.viewType = 0;
        this.activity = activity;
        this.items = items;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Switches on the adapter's mode field. The row type passed in is only consulted inside
        // the category branch.
        switch (this.viewType) {
            case 0:
                return new ImageViewHolder(this,
                        LayoutInflater.from(activity).inflate(R.layout.item_grid_img_1, parent, false));
            default:
                ClinicCateActivity clinicCate = (ClinicCateActivity) activity;

                RecyclerView.ViewHolder holder;
                // Row type 1 comes from getItemViewType for position 0 and selects the header
                // layout. Every other position gets a sub-item row.
                if (viewType == 1) {
                    View view =
                            LayoutInflater.from(clinicCate).inflate(R.layout.item_cate_content_top, parent, false);
                    holder = new ClinicCategoryImageHolder(this, view);
                } else {
                    View view =
                            LayoutInflater.from(clinicCate).inflate(R.layout.item_cate_content_item, parent, false);
                    holder = new ClinicCategoryHolder(this, view);
                }
                return holder;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0:
                ImageViewHolder holder1 = (ImageViewHolder) viewHolder;
                String url = ((ArrayList<String>) items).get(i);
                holder1.url = url;
                ImageLoader.loadImageWithPlaceholders(holder1.image, url, R.drawable.icon_img_default_1, R.drawable.icon_img_default_1);
                break;
            default:
                // Positions from 1 up map to sub-list index i - 1, so position 3 binds
                // getSubList().get(2).
                if (i > 0) {
                    CateItem e = (CateItem) items;
                    // Guards the i - 1 index: with a sub-list of size 2, position 3 gives 2 < 3
                    // and binds an empty name and a null item.
                    if (e == null || e.getSubList() == null || ((CateItem) items).getSubList().size() < i) {
                        ((ClinicCategoryHolder) viewHolder).bind("", null);
                    } else {
                        ((ClinicCategoryHolder) viewHolder).bind(((CateItem) items).getCategoryName(), ((CateItem) items).getSubList().get(i - 1));
                    }
                } else {
                    // Position 0 is the header row, and it keeps a reference to the whole
                    // category.
                    ClinicCategoryImageHolder holder = (ClinicCategoryImageHolder) viewHolder;
                    CateItem category = (CateItem) items;
                    holder.category = category;
                    ImageView imageView = holder.imageView;
                    //判断传过来的model是不是空，加载图片
                    if (category != null) {
                        ImageLoader.loadGoodsImage(imageView, category.getIcon());
                        String num = "全部：" + category.getCount() + "种";
                        holder.countView.setText(num);
                    } else {
                        // With no category, the header shows the default goods icon and its count
                        // text is left unchanged.
                        imageView.setImageResource(R.drawable.icon_default_goods);
                    }
                }
                break;
        }
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((ArrayList<String>) items).size();
            default:
                CateItem e = (CateItem) this.items;
                // The count is the number of sub-items plus one for the header. A null category or
                // sub-list still yields the single header row.
                return e != null && e.getSubList() != null ? ((CateItem) items).getSubList().size() + 1 : 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                // Position 0 becomes type 1 (header) and every later position becomes type 2.
                return position == 0 ? 1 : 2;
            default:
                // The image grid uses one row type, the base class default.
                return super.getItemViewType(position);
        }
    }
}
