/*
 * A list view whose page footer layout comes from a pluggable EachInter. Setting one calls the
 * inherited updateFooter, and getItemFooterLayoutId forwards to it, giving 0 while none is set.
 */
package com.lornelio.xbase.xui.list;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list whose item settings come from an EachInter.
 */
public class XXSuperListView extends XXBaseListView {

    private EachInter eachInter;

    public XXSuperListView(Context context) {
        super(context);
    }

    public XXSuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXSuperListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEachInter(EachInter eachInter) {
        this.eachInter = eachInter;
        updateFooter();
    }

    @Override
    public int getItemFooterLayoutId() {
        // With no EachInter set this returns 0, the same value the default EachInter gives, so
        // there is no footer either way.
        return eachInter == null ? 0 : eachInter.getItemFooterLayoutId();
    }

    /**
     * It declares no abstract method, so a subclass overrides only what it needs.
     */
    public abstract static class EachInter {

        /**
         * The layout of the page footer; 0 for none.
         */
        public int getItemFooterLayoutId() {
            return 0;
        }
    }
}
