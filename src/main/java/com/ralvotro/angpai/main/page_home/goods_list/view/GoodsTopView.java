/*
 * Sort tab bar with five clickable tabs, where only the first three have arrow icons. Tabs one to
 * four run selectSortItem, then report callback 101 with the tab index and the new sortState.
 * selectSortItem colours the tapped tab C1 and the rest C3, toggles sortState and sets the arrow.
 * Tab five skips selection and reports 101 with 4 alone, leaving highlight and sort state
 * untouched. selectedIndex and sortState persist between clicks and are the view's only sort
 * state.
 */
package com.ralvotro.angpai.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import java.util.ArrayList;

public class GoodsTopView extends BaseXViewGroup {
    public GoodsTopView(Context context) {
        super(context);
    }

    public GoodsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public int getLayoutId() {
        return R.layout.view_goods_top;
    }


    @Override
    public final void iniView() {
        super.iniView();
        oneLayout = findViewById(R.id.view_gtop_one);
        twoLayout = findViewById(R.id.view_gtop_two);
        threeLayout = findViewById(R.id.view_gtop_three);
        fourLayout = findViewById(R.id.view_gtop_four);
        fiveLayout = findViewById(R.id.view_gtop_five);

        oneText = findViewById(R.id.view_gtop_one_text);
        twoText = findViewById(R.id.view_gtop_two_text);
        threeText = findViewById(R.id.view_gtop_three_text);
        fourText = findViewById(R.id.view_gtop_four_text);
        fiveText = findViewById(R.id.view_gtop_five_text);

        oneImage = findViewById(R.id.view_gtop_one_img);
        twoImage = findViewById(R.id.view_gtop_two_img);
        threeImage = findViewById(R.id.view_gtop_three_img);

        // List order is tab order, and the index is what selectedIndex and the callback carry.
        // imageViews holds only three icons, so tabs four and five never get arrows.
        textViews = new ArrayList<>();
        textViews.add(oneText);
        textViews.add(twoText);
        textViews.add(threeText);
        textViews.add(fourText);
        textViews.add(fiveText);


        imageViews = new ArrayList<>();
        imageViews.add(oneImage);
        imageViews.add(twoImage);
        imageViews.add(threeImage);


        // These five layouts are the only ids onClick handles; clicks on the texts or images alone
        // reach no branch.
        setOnClick(oneLayout, twoLayout, threeLayout, fourLayout, fiveLayout);
    }

    public LinearLayout oneLayout;
    public LinearLayout twoLayout;
    public LinearLayout threeLayout;
    public LinearLayout fourLayout;
    public LinearLayout fiveLayout;

    public ImageView oneImage;
    public ImageView twoImage;
    public ImageView threeImage;

    public TextView oneText;
    public TextView twoText;
    public TextView threeText;
    public TextView fourText;
    public TextView fiveText;

    public ArrayList<TextView> textViews;
    public ArrayList<ImageView> imageViews;

    // 存储当前的排序方式：0=默认，1=降序，2=升序
    public int sortState = 0;
    /**
     * Starts at tab index 0 with state 0, so the first tap on tab one counts as the same tab and
     * goes straight to ascending, state 2.
     */
    public int selectedIndex = 0;

    @Override
    public final void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_gtop_one:
                selectSortItem(oneText);
                // The callback runs after selectSortItem, so it carries the already updated index
                // and state.
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_two:
                selectSortItem(twoText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_three:
                selectSortItem(threeText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_four:
                selectSortItem(fourText);
                getListener().onCallback(101, selectedIndex, sortState);
                break;
            case R.id.view_gtop_five:
                // Tab five sends a fixed 4 and no sort state, and leaves every tab's colour and
                // arrow as they were.
                getListener().onCallback(101, 4);
                break;
        }
    }


    /**
     * 设置可排序的文字和图标
     */
    public final void selectSortItem(TextView textView) {
        for (int i = 0; i < textViews.size(); i++) {

            if (textViews.get(i) == textView) {
                // 处理点击的项
                if (selectedIndex != i) {
                    sortState = 1;
                    selectedIndex = i;
                }
                // 更新排序状态
                if (sortState == 0 || sortState == 1) {
                    sortState = 2;
                    textViews.get(i).setTextColor(getContext().getColor(R.color.C1));
                    // 上箭头：升序
                    if (imageViews.size() > i && imageViews.get(i) != null) {
                        imageViews.get(i).setImageResource(R.drawable.icon_list_up);
                    }
                } else if (sortState == 2) {
                    sortState = 1;
                    // 设置为选中状态
                    textViews.get(i).setTextColor(getContext().getColor(R.color.C1));
                    // 下箭头：降序
                    if (imageViews.size() > i && imageViews.get(i) != null) {
                        imageViews.get(i).setImageResource(R.drawable.icon_list_down);
                    }
                }
            } else {
                // 其他项设置为默认状态
                textViews.get(i).setTextColor(getContext().getColor(R.color.C3));
                // 默认状态：空图标
                if (imageViews.size() > i && imageViews.get(i) != null) {
                    imageViews.get(i).setImageResource(R.drawable.icon_list_null);
                }
            }
        }
    }
}
