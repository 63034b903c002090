/*
 * Session-level API covering an int app event, login and logout through callbacks, SDK listeners,
 * login and logout state, the current user ID, and access to the message, group and attachment
 * managers. CppProxy forwards each of these, with its nativeRef, to a private native counterpart.
 * Its destroy releases the three managers first and then its own native object. That native object
 * is released at most once, whether by destroy, djinniPrivateDestroy or finalization.
 */
package com.aliyun.im.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  IM总接口，包含登录、登出、监听及获取各功能管理器等功能
 *  
 **/
@androidx.annotation.Keep
public abstract class ImInterface {

    /**
     * 设置当前切到前后台
     * @param value    应用前后台状态
     */
    public abstract void notifyAppEvent(int value);
    
    /**
     * 登录IM云服务
     * 
     * @param loginReq    登录信息
     * @param callback    登录结果返回回调
     */
    public abstract void login(ImLoginReq loginReq, ImSdkCallback callback);
    
    /**
     * 登出IM云服务
     * 
     * @param callback    结果回调
     */
    public abstract void logout(ImSdkCallback callback);

    /**
     * 添加一个user监听者，通过继承ImSdkListener获取回调
     * 
     * @param value    user监听者的一个实例
     */
    public abstract void addSdkListener(ImSdkListener value);
    
    /**
     * 移除一个user监听者
     * 
     * @param value    user监听者的一个实例
     */
    public abstract void removeSdkListener(ImSdkListener value);
    
    /**
     * 判断是否已经登录的状态
     * 
     * @return  是否已经登录
     */
    public abstract boolean isLogin();
    
    /**
     * 判断是否是注销状态
     * 
     * @return 是否已经注销
     */
    public abstract boolean isLogout();
    

    /**
     * 获取当前的用户ID
     * 
     * @return 当前用户ID
     */
    public abstract String getCurrentUserId();
    
    /**
     * 返回ImMessageInterface对象
     */
    public abstract ImMessageInterface getMessageManager();
    
    /**
     * 返回ImGroupInterface对象
     */
    public abstract ImGroupInterface getGroupManager();
    
    /**
     * 返回ImAttachmentInterface对象
     */
    public abstract ImAttachmentInterface getAttachManager();

    /**
     * 释放掉ImInterface对象
     */
    public abstract void destroy();

    /**
     * 由原生对象支持的实现
     */
    @androidx.annotation.Keep
    public static final class CppProxy extends ImInterface
    {
        /**
         * Shared by destroy and djinniPrivateDestroy: once it is true, destroy returns at once and
         * nativeDestroy is not repeated.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle passed first to each native method here.
         */
        private final long nativeRef;

        @Override
        public void finalize() throws Throwable {
            // Runs on collection and releases only this object's native side; the managers are not
            // destroyed from here.
            djinniPrivateDestroy();
            super.finalize();
        }

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle, which every forwarding call would otherwise pass on.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // Atomic getAndSet makes the first caller the only one that reaches nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void destroy()
        {
            // Checked before the manager getters, so a released interface does not ask its native
            // side for managers again.
            if (this.destroyed.get())
                return;
            // Each getter goes to native code, and the returned manager's destroy releases it. For
            // an ImGroupInterface.CppProxy, a second destroy does nothing.
            getMessageManager().destroy();
            getGroupManager().destroy();
            getAttachManager().destroy();
            // Releases this interface last, after message, group and attachment managers. A
            // repeated destroy returns early, and nativeDestroy for this object runs only once.
            djinniPrivateDestroy();
        }

        private native void notifyAppEventNative(long _nativeRef, int value);
        @Override
        public void notifyAppEvent(int value)
        {
            // The int is passed through unchanged, with no check of its value in Java.
            notifyAppEventNative(this.nativeRef, value);
        }

        private native void loginNative(long _nativeRef, ImLoginReq loginReq, ImSdkCallback callback);
        @Override
        public void login(ImLoginReq loginReq, ImSdkCallback callback)
        {
            // The login outcome is reported only through the callback, since the method returns
            // void.
            loginNative(this.nativeRef, loginReq, callback);
        }

        private native void logoutNative(long _nativeRef, ImSdkCallback callback);
        @Override
        public void logout(ImSdkCallback callback)
        {
            // Logout also reports only through the callback.
            logoutNative(this.nativeRef, callback);
        }

        private native void addSdkListenerNative(long _nativeRef, ImSdkListener value);
        @Override
        public void addSdkListener(ImSdkListener value)
        {
            addSdkListenerNative(this.nativeRef, value);
        }

        private native void removeSdkListenerNative(long _nativeRef, ImSdkListener value);
        @Override
        public void removeSdkListener(ImSdkListener value)
        {
            removeSdkListenerNative(this.nativeRef, value);
        }

        private native boolean isLoginNative(long _nativeRef);
        @Override
        public boolean isLogin()
        {
            // Read from the native side on every call; nothing is cached in Java.
            return isLoginNative(this.nativeRef);
        }

        private native boolean isLogoutNative(long _nativeRef);
        @Override
        public boolean isLogout()
        {
            return isLogoutNative(this.nativeRef);
        }

        private native String getCurrentUserIdNative(long _nativeRef);
        @Override
        public String getCurrentUserId()
        {
            // Returns whatever String the native side gives, with no Java default.
            return getCurrentUserIdNative(this.nativeRef);
        }

        private native ImMessageInterface getMessageManagerNative(long _nativeRef);
        @Override
        public ImMessageInterface getMessageManager()
        {
            // No manager is cached in Java, so each call goes to the native side.
            return getMessageManagerNative(this.nativeRef);
        }

        private native ImGroupInterface getGroupManagerNative(long _nativeRef);
        @Override
        public ImGroupInterface getGroupManager()
        {
            return getGroupManagerNative(this.nativeRef);
        }

        private native ImAttachmentInterface getAttachManagerNative(long _nativeRef);
        @Override
        public ImAttachmentInterface getAttachManager()
        {
            return getAttachManagerNative(this.nativeRef);
        }
    }
}
