/*
 * Fragment that lists qualification type names: initCreate reads a serialized list under the
 * "Item" argument, and initView inflates one row per element into freg3_lyout and shows its
 * qualify_type_name.
 */
package com.ralvotro.angpai.main.page_afront;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXFragment;

import java.util.HashMap;
import java.util.List;

/**
 * 注册
 */
public class RegisterQualifyFragment extends BaseXFragment {
    public List items;

    @Override
    public final void initCreate(View itemView) {
        super.initCreate(itemView);
        Bundle arguments = getArguments();
        // With no arguments items stays null and initView adds no rows.
        if (arguments != null) {
            items = (List) arguments.getSerializable("Item");
        }
    }

    @Override
    public final void initView() {
        super.initView();
        LinearLayout lyout = findViewById(R.id.freg3_lyout);
        if (items != null) {
            // Each element must be a HashMap with a CharSequence under qualify_type_name, or the
            // casts below throw.
            for (int i = 0; i < items.size(); i++) {
                // attachToRoot is false, so the row takes the container's layout params but is
                // attached only by the addView call.
                View view = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_regist_zz, lyout, false);
                ((TextView) view.findViewById(R.id.tv_name)).setText((CharSequence) ((HashMap) items.get(i)).get("qualify_type_name"));
                lyout.addView(view);
            }
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reg3;
    }
}
