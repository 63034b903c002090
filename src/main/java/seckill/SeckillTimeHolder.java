/*
 * View holder for one time slot in the seckill title list, holding the time, status text and
 * status background views found in the item layout. Clicking it makes its position the adapter's
 * selection and rebinds all rows to move the highlight. If an item click listener is set, it also
 * switches SeckillActivity to the fragment at the same index.
 */
package seckill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evil.rlayout.RoundLinearLayout;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.module.activits.SeckillActivity;

import java.util.ArrayList;

public final class SeckillTimeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView timeView;
    public final TextView statusView;
    public final RoundLinearLayout statusBg;
    public final SeckillTitleAdapter adapter;
    /**
     * Rewritten by onBindViewHolder on every bind, so it follows whichever row this recycled
     * holder currently shows.
     */
    public int position;

    public SeckillTimeHolder(SeckillTitleAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        statusView = (TextView) itemView.findViewById(R.id.tv_status);
        statusBg = (RoundLinearLayout) itemView.findViewById(R.id.tv_status_bg);
        itemView.setOnClickListener(this);
    }


    @Override
    public final void onClick(View v) {
        adapter.selected = position;
        // A full rebind is needed so that the previously selected row loses its highlight as well.
        adapter.notifyDataSetChanged();
        ItemClickListener listener = adapter.itemClickListener;
        // The listener is never invoked; it only gates the page switch, so without
        // setOnItemClickListener a click only moves the highlight.
        if (listener != null) {
            // 切换到所选时间段对应的页面
            SeckillActivity activity = adapter.activity;
            ArrayList fragments = activity.fragments;
            // Skips the switch when there are more time slots than fragments; e.g. position 3 with
            // 3 fragments keeps the new highlight but shows no page.
            if (position < fragments.size()) {
                activity.showFragment((Fragment) fragments.get(position));
                activity.scrollToItem(position);
            }
        }
    }
}
