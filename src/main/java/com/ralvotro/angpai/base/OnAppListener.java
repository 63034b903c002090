/*
 * Groups the callback interfaces used for page interaction, fragments, views, network work,
 * windows, error retry and sharing. Most of them pass an integer action code plus free arguments.
 */
package com.ralvotro.angpai.base;

public interface OnAppListener {

    interface OnInteractionListener {
        /*
         * 页面间的交互
         * */
        void onInteraction(int action, Object var);
    }

    interface OnfragListener {

        /**
         * Action codes are plain ints and repeat across interfaces: ACTION_LOGIN_LOGINPASSWORD is
         * 0 in each of three, so the code alone does not tell which interface sent it.
         */
        int ACTION_LOGIN_LOGINPASSWORD = 0;
        int ACTION_LOGIN_LOGINDYNAMIC = 1;

        void onFragmentCallback(int action, Object... args);
    }

    interface OnViewChangeListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;

        void onCallback(int action, Object... args);
    }

    interface OnHttpListener {
        int ACTION_LOGIN_LOGINPASSWORD = 0;

        void onCallback(int action, Object... args);
    }

    interface OnWindowListener {
        void onCallback(int action, Object... args);
    }

    interface OnErrorListener {
        /*用来进行点击后的重试*/
        void onRetry();
    }

    interface OnShareListener {
        void success();

        void error();

        void cancel();
    }
}
