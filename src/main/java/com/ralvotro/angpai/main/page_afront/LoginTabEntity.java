/*
 * One tab of the login screen's tab bar: its title is read live from LoginActivity.tabTitles at
 * position index, and it supplies 0 for both icon resources.
 */
package com.ralvotro.angpai.main.page_afront;

import com.flyco.tablayout.listener.CustomTabEntity;

public final class LoginTabEntity implements CustomTabEntity {
    public final LoginActivity activity;

    /** 标题下标 */
    public final int index;

    public LoginTabEntity(LoginActivity context, int index) {
        this.activity = context;
        this.index = index;
    }

    @Override
    public final String getTabTitle() {
        // index must lie within tabTitles and the element must be a String, or this throws.
        return (String) activity.tabTitles.get(index);
    }

    @Override
    public final int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public final int getTabUnselectedIcon() {
        return 0;
    }
}
