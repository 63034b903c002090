/*
 * Reads the node list again from the popup's groupSource on each call, so when the selection
 * changes, p0_2 only needs to call notifyDataSetChanged. Row state lives in the popup's
 * selectedKeys and is not copied into the adapter.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.ralvotro.angpai.tools.group_ywy.YwyGroupPop;

import java.util.List;

/**
 * List adapter of the salesman group popup (kind 1): one checkable row per shown group node,
 * checked while the node is among the popup's selected keys.
 */
public class w2_2 extends BaseAdapter {
    public final Object target;
    public final int kind;

    public w2_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private List<?> nodes() {
        return (List<?>) ((YwyGroupPop) target).groupSource.target;
    }

    @Override
    public int getCount() {
        // A null groupSource gives zero rows, so getItem and getView are never reached with it.
        return ((YwyGroupPop) target).groupSource == null ? 0 : nodes().size();
    }

    @Override
    public Object getItem(int position) {
        return nodes().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is cast without a check, on the premise that it came from this
        // same multiple-choice layout.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        Object node = getItem(position);
        row.setText(String.valueOf(node));
        // The same node objects that p0_2 adds and removes, so a tap there changes this check on
        // the next redraw.
        row.setChecked(((YwyGroupPop) target).selectedKeys.contains(node));
        return row;
    }
}
