package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.ralvotro.angpai.tools.group_ywy.YwyGroupPop;

/**
 * Row click of the salesman group popup (kind 3): selects the tapped group node, or unselects it.
 */
public class p0_2 implements AdapterView.OnItemClickListener {
    public final Object target;
    public final int kind;

    public p0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YwyGroupPop pop = (YwyGroupPop) target;
        Object node = pop.adapter.getItem(position);
        if (!pop.selectedKeys.remove(node)) {
            pop.selectedKeys.add(node);
        }
        pop.adapter.notifyDataSetChanged();
    }
}
