/*
 * Declares the group operations, each taking a request object and a callback: create, query,
 * modify, mute and unmute of a whole group or of one user, close, join, leave and member listing.
 * It also declares listener registration and release. CppProxy implements every operation and both
 * listener methods by forwarding the arguments, with its nativeRef, to a private native method
 * named after it; destroy instead calls djinniPrivateDestroy. Every operation returns void, so
 * outcomes reach the caller only through the callback.
 */
package com.aliyun.im.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 *  IM组接口，支持创建群组、修改群信息、禁言解禁群成员等功能
 *  
 **/
@androidx.annotation.Keep
public abstract class ImGroupInterface {

    /**
     * 创建一个指定群ID的群。
     * 
     * @param req    创建群的必要参数, 参考ImCreateGroupReq
     * @param callback    结果回调，在正确的时候返回ImCreateGroupRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback);
    
    /**
     * 查询群信息
     * 
     * @param req    群基本信息, 参考ImQueryGroupReq
     * @param callback    结果回调，在正确的时候返回ImQueryGroupRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback);
    
    /**
     * 修改群信息
     * @param req    被修改的群基本信息, 参考ImModifyGroupReq
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void modifyGroup(ImModifyGroupReq req, ImSdkCallback callback);
    
    /**
     * 群禁言
     * @param req    禁言群
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void muteAll(ImMuteAllReq req, ImSdkCallback callback);
    
    /**
     * 取消群禁言，允许所有用户发言
     * @param req    需要取消禁言的群信息
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback);
    
    /**
     * 获取群禁言用户列表
     * 
     * @param req  需要查询的群基本信息, 参考ImListMuteUsersReq
     * @param callback    结果回调，在正确的时候返回ImListMuteUsersRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback);
    
    /**
     * 禁言群内用户，限制用户发言
     * @param req    群信息
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void muteUser(ImMuteUserReq req, ImSdkCallback callback);
    
    /**
     * 取消用户禁言，允许用户发言
     * @param req    需要取消禁言的群信息
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void cancelMuteUser(ImCancelMuteUserReq req, ImSdkCallback callback);
    
    /**
     * 关闭群
     * 
     * @param req    需要关闭的群
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void closeGroup(ImCloseGroupReq req, ImSdkCallback callback);
    
    /**
     * 加入某个群聊
     * 
     * @param req    加入的群ID, 参考ImJoinGroupReq
     * @param callback    结果回调，在正确的时候返回ImJoinGroupRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback);
    
    /**
     * 离开某个群聊
     * @param req    离开的群ID, 参考ImLeaveGroupReq
     * @param callback    结果回调，在正确的时候返回成功，否则返回异常。具体参考异常错误信息
     */
    public abstract void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback);
    
    /**
     * 获取群内最近活跃的成员
     * @param req  请求数据, 参考ImListRecentGroupUserReq
     * @param callback    结果回调，在正确的时候返回ImListRecentGroupUserRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);
    
    /**
     * 分页获取群成员列表
     * @param req  请求数据, 参考ImListGroupUserReq
     * @param callback    结果回调，在正确的时候返回ImListGroupUserRsp，否则返回异常。具体参考异常错误信息
     */
    public abstract void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback);
    
    /**
     * 添加监听者，监听群事件，通过继承ImGroupListener类获取回调
     * @param value    群监听者的一个实例
     */
    public abstract void addGroupListener(ImGroupListener value);
    
    /**
     * 移除监听者
     * @param value    群监听者的一个实例
     */
    public abstract void removeGroupListener(ImGroupListener value);

    /**
     * 释放ImGroupInterface对象
     */
    public abstract void destroy();

    /**
     * 由原生对象支持的实现
     */
    @androidx.annotation.Keep
    public static final class CppProxy extends ImGroupInterface
    {
        /**
         * Flips to true on the first release, so nativeDestroy is called once, whichever of
         * destroy, djinniPrivateDestroy or finalize comes first.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * Handle passed as the first argument to every native method of this proxy.
         */
        private final long nativeRef;

        @Override
        public void finalize() throws Throwable {
            // Releases the native object if no explicit destroy did so before the proxy is
            // collected.
            djinniPrivateDestroy();
            super.finalize();
        }

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused up front, because every forwarding call would pass it on.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value atomically, so repeated or concurrent calls reach
            // nativeDestroy only once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void destroy()
        {
            // Same as djinniPrivateDestroy, so calling destroy again after ImInterface.destroy or
            // after finalization does nothing more.
            djinniPrivateDestroy();
        }

        private native void createGroupNative(long _nativeRef, ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback);
        @Override
        public void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback)
        {
            // req and callback go to the native side with no Java check. The value callback is
            // typed with ImCreateGroupRsp, whose alreadyExist flag reports an existing group.
            createGroupNative(this.nativeRef, req, callback);
        }

        private native void queryGroupNative(long _nativeRef, ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback);
        @Override
        public void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback)
        {
            // Forwards unchanged; the query result arrives through the callback typed as
            // ImQueryGroupRsp.
            queryGroupNative(this.nativeRef, req, callback);
        }

        private native void modifyGroupNative(long _nativeRef, ImModifyGroupReq req, ImSdkCallback callback);
        @Override
        public void modifyGroup(ImModifyGroupReq req, ImSdkCallback callback)
        {
            // Uses the plain ImSdkCallback, which is not parameterized with a response type.
            // muteAll, cancelMuteAll, muteUser, cancelMuteUser, closeGroup and leaveGroup do the
            // same.
            modifyGroupNative(this.nativeRef, req, callback);
        }

        private native void muteAllNative(long _nativeRef, ImMuteAllReq req, ImSdkCallback callback);
        @Override
        public void muteAll(ImMuteAllReq req, ImSdkCallback callback)
        {
            // Mutes the whole group named in req; cancelMuteAll reverses it through its own native
            // method.
            muteAllNative(this.nativeRef, req, callback);
        }

        private native void cancelMuteAllNative(long _nativeRef, ImCancelMuteAllReq req, ImSdkCallback callback);
        @Override
        public void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback)
        {
            // Forwarded the same way as muteAll, with only success or failure reported.
            cancelMuteAllNative(this.nativeRef, req, callback);
        }

        private native void listMuteUsersNative(long _nativeRef, ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback);
        @Override
        public void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback)
        {
            // ImListMuteUsersReq carries only a group ID, and the muted users come back typed as
            // ImListMuteUsersRsp.
            listMuteUsersNative(this.nativeRef, req, callback);
        }

        private native void muteUserNative(long _nativeRef, ImMuteUserReq req, ImSdkCallback callback);
        @Override
        public void muteUser(ImMuteUserReq req, ImSdkCallback callback)
        {
            // Targets one user instead of the whole group; compare muteAll.
            muteUserNative(this.nativeRef, req, callback);
        }

        private native void cancelMuteUserNative(long _nativeRef, ImCancelMuteUserReq req, ImSdkCallback callback);
        @Override
        public void cancelMuteUser(ImCancelMuteUserReq req, ImSdkCallback callback)
        {
            // Counterpart of muteUser, forwarded in the same form.
            cancelMuteUserNative(this.nativeRef, req, callback);
        }

        private native void closeGroupNative(long _nativeRef, ImCloseGroupReq req, ImSdkCallback callback);
        @Override
        public void closeGroup(ImCloseGroupReq req, ImSdkCallback callback)
        {
            // ImCloseGroupReq holds only the group ID, so that one field names the group to close.
            closeGroupNative(this.nativeRef, req, callback);
        }

        private native void joinGroupNative(long _nativeRef, ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback);
        @Override
        public void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback)
        {
            // The join result comes back as ImJoinGroupRsp through the value callback, whereas
            // leaveGroup reports through a plain ImSdkCallback.
            joinGroupNative(this.nativeRef, req, callback);
        }

        private native void leaveGroupNative(long _nativeRef, ImLeaveGroupReq req, ImSdkCallback callback);
        @Override
        public void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback)
        {
            // Leaving reports only success or failure; no response object is typed.
            leaveGroupNative(this.nativeRef, req, callback);
        }

        private native void listRecentGroupUserNative(long _nativeRef, ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback);
        @Override
        public void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback)
        {
            // Forwards unchanged; the recent members come back typed as ImListRecentGroupUserRsp.
            listRecentGroupUserNative(this.nativeRef, req, callback);
        }

        private native void listGroupUserNative(long _nativeRef, ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback);
        @Override
        public void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback)
        {
            // The request's sortType, nextPageToken and pageSize pass through untouched, and no
            // paging happens in Java.
            listGroupUserNative(this.nativeRef, req, callback);
        }

        private native void addGroupListenerNative(long _nativeRef, ImGroupListener value);
        @Override
        public void addGroupListener(ImGroupListener value)
        {
            // Registers the listener natively; no list of listeners is kept in Java.
            addGroupListenerNative(this.nativeRef, value);
        }

        private native void removeGroupListenerNative(long _nativeRef, ImGroupListener value);
        @Override
        public void removeGroupListener(ImGroupListener value)
        {
            // Forwards the instance it is given, in the same way as addGroupListener.
            removeGroupListenerNative(this.nativeRef, value);
        }
    }
}
