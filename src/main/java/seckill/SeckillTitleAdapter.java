/*
 * Adapter for the row of seckill time slots. items holds SeckillItem objects, activity supplies
 * inflation, colors and fragments, and selected is the highlighted index. Rows are created as
 * SeckillTimeHolder, which changes selected when clicked; binding compares each position with
 * selected to choose highlight or plain colors.
 */
package seckill;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.SeckillItem;
import com.ralvotro.angpai.module.activits.SeckillActivity;

import java.util.ArrayList;

public final class SeckillTitleAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before the RecyclerView asks for a count, because getItemCount dereferences
     * it directly.
     */
    public ArrayList items;
    public SeckillActivity activity;
    public ItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first slot is highlighted until a row is clicked.
     */
    public int selected;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SeckillTimeHolder hol = (SeckillTimeHolder) holder;
        // Stores the bound position so the holder's click handler knows which slot and fragment
        // index it stands for.
        hol.position=position;
        // The same object as this adapter, since onCreateViewHolder always passes this.
        SeckillTitleAdapter adapter = hol.adapter;
        SeckillItem seckillItem = (SeckillItem) adapter.items.get(position);
        String time = seckillItem.getTime();
        hol.timeView.setText(time);

        // Status 0, 1 and 2 map to ended, in-progress and upcoming labels; any other value leaves
        // whatever text the recycled view last displayed.
        switch (seckillItem.getStatus()){
            case 0:
                hol.statusView.setText("已结束");
                break;
            case 1:
                hol.statusView.setText("抢购中");
                break;
            case 2:
                hol.statusView.setText("即将开始");
                break;
        }

        // Both branches set all four properties (status text color, status background, time color,
        // outer background), so a recycled holder never keeps the other state's styling.
        if (adapter.selected==position){
            hol.statusView.setTextColor(adapter.activity.getColor(R.color.C7));
            hol.statusView.setBackgroundResource(R.drawable.bg_seckill_title);
            hol.timeView.setTextColor(adapter.activity.getColor(R.color.C8));
            hol.statusBg.setBackgroundColor(Color.parseColor("#F7D1AD"));
        }else {
            hol.statusView.setTextColor(adapter.activity.getColor(R.color.C2));
            hol.statusView.setBackgroundColor(adapter.activity.getColor(R.color.C7));
            hol.timeView.setTextColor(adapter.activity.getColor(R.color.C2));
            hol.statusBg.setBackgroundColor(adapter.activity.getColor(R.color.C7));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives itemView layout params, which the width
        // adjustment below edits.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_activit_seckill_title, parent, false);
        // 获取布局管理器
        if (parent instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) parent;
            androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // 设置 ItemView 的宽度为 match_parent
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // 设置 ItemView 的宽度为包裹内容（wrap_content）
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        return new SeckillTimeHolder(this, itemView);
    }

    /**
     * 给页面单击处理RV的item
     *
     * @param itemClickListener
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // SeckillTimeHolder only checks whether this is non-null; it never calls the listener's
        // methods.
        this.itemClickListener = itemClickListener;
    }

}
