/*
 * Shows two tappable layouts, each with an image and a text, as a two-way selector. iniView looks
 * up the layouts and their children. initListener then gives each layout a selection listener
 * built with this view. setState picks an option by simulating a click on one layout, so a
 * selection always runs through those listeners.
 */
package com.ralvotro.angpai.main.page_min.invoice_manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;

import invoice.state.InvoiceSelectFirstListener;
import invoice.state.InvoiceSelectSecondListener;

public class InvoStateView extends BaseXViewGroup {

    /**
     * Starts at 2 and is not assigned anywhere else in this class; it is public, so other code
     * holding this view can change it.
     */
    public int state = 2;

    public int getState() {
        return state;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_state_invo;
    }

    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;

    public InvoStateView(Context context) {
        super(context);
    }

    public InvoStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        layoutOne=findViewById(R.id.invo_state_one);
        layoutTwo=findViewById(R.id.invo_state_two);
        imgOne=findViewById(R.id.invo_state_img1);
        imgTwo=findViewById(R.id.invo_state_img2);
        txtOne=findViewById(R.id.invo_state_txt1);
        txtTwo=findViewById(R.id.invo_state_txt2);
    }

    public ImageView imgOne;
    public ImageView imgTwo;
    public TextView txtOne;
    public TextView txtTwo;

    @Override
    public final void initListener() {
        super.initListener();
        // Tapping layoutOne runs InvoiceSelectSecondListener and tapping layoutTwo runs
        // InvoiceSelectFirstListener.
        layoutOne.setOnClickListener(new InvoiceSelectSecondListener(this));
        layoutTwo.setOnClickListener(new InvoiceSelectFirstListener(this));
    }

    public void setState(int state ){
       // Only 2 clicks layoutOne; any other value, such as 0 or 1, clicks layoutTwo. iniView and
       // initListener must run first: before iniView the layouts are null, and before initListener
       // the click reaches no listener.
       if (state==2){
           layoutOne.performClick();
       }else {
           layoutTwo.performClick();
       }
    }
}
