package com.ralvotro.angpai.main.page_home.home.z_one_home;

/**
 * This class adds nothing; all of its behaviour comes from the superclass.
 */
public final class OneHomeAppBarBehavior extends com.google.android.material.appbar.AppBarLayout.Behavior {
}
