// Stands in for Aliyun IM's native engine: an IM engine inside this process. Groups are shared by
// every engine of the process, so a user who joins a group gets its member, mute and info events
// and every message sent to it here. Callbacks run at once on the caller's thread. Only a login
// that the app server has handed out (issue) signs in.
package com.aliyun.im.interaction;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImLocalEngine extends ImEngine {
    public static final int ERROR_NOT_LOGIN = 1;
    public static final int ERROR_NO_GROUP = 2;
    public static final int ERROR_NOT_IN_GROUP = 3;
    public static final int ERROR_MUTED = 4;
    public static final int ERROR_AUTH = 5;

    private static final Map<String, Group> GROUPS = new HashMap<>();
    /** The logins the app server has handed out: user, nonce, timestamp, role and token. */
    private static final Set<String> ISSUED = new HashSet<>();
    private final User user = new User();
    private boolean inited;

    /** The app server hands out a login to its user (the IM service shares the app's sign key). */
    public static void issue(ImLoginReq login) {
        synchronized (ISSUED) {
            ISSUED.add(key(login));
        }
    }

    private static String key(ImLoginReq login) {
        return login.userId + "|" + login.nonce + "|" + login.timestamp + "|" + login.role + "|" + login.token;
    }

    @Override
    public int init(Context context, ImSdkConfig config) {
        // Context and config are ignored and init always returns 0, whereas the Aliyun engine
        // takes its app settings from the config.
        inited = true;
        return 0;
    }

    @Override
    public int unInit() {
        user.destroy();
        inited = false;
        return 0;
    }

    @Override
    public ImInterface getInterface() {
        return user;
    }

    @Override
    public boolean isInited() {
        return inited;
    }

    private static final class Group {
        final String id;
        String name;
        String meta;
        boolean muteAll;
        final Set<String> muted = new LinkedHashSet<>();
        final Set<User> members = new LinkedHashSet<>();

        Group(String id, String name, String meta) {
            this.id = id;
            this.name = name;
            this.meta = meta;
        }

        List<User> members() {
            synchronized (GROUPS) {
                return new ArrayList<>(members);
            }
        }

        List<String> memberIds() {
            List<String> ids = new ArrayList<>();
            for (User u : members()) ids.add(u.userId);
            return ids;
        }
    }

    private static Group group(String groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }

    private static final class User extends ImInterface {
        String userId;
        boolean login;
        final List<ImSdkListener> sdkListeners = new CopyOnWriteArrayList<>();
        final List<ImGroupListener> groupListeners = new CopyOnWriteArrayList<>();
        final List<ImMessageListener> messageListeners = new CopyOnWriteArrayList<>();
        final Groups groups = new Groups(this);
        final Messages messages = new Messages(this);
        final ImAttachmentInterface attachments = new ImAttachmentInterface() {
            @Override
            public void destroy() {
                // no attachment is kept in process
            }
        };

        @Override
        public void notifyAppEvent(int value) {
            // the in-process link does not depend on the app being in front
        }

        @Override
        public void login(ImLoginReq loginReq, ImSdkCallback callback) {
            synchronized (ISSUED) {
                if (!ISSUED.contains(key(loginReq))) {
                    callback.onFailure(ERROR_AUTH, "auth of " + loginReq.userId + " not issued");
                    return;
                }
            }
            userId = loginReq.userId;
            login = true;
            for (ImSdkListener l : sdkListeners) l.onConnectionStatusChanged(ImLinkState.CONNECTED);
            callback.onSuccess();
        }

        @Override
        public void logout(ImSdkCallback callback) {
            groups.destroy();
            login = false;
            for (ImSdkListener l : sdkListeners) l.onConnectionStatusChanged(ImLinkState.DISCONNECTED);
            callback.onSuccess();
        }

        @Override
        public void addSdkListener(ImSdkListener value) {
            sdkListeners.add(value);
        }

        @Override
        public void removeSdkListener(ImSdkListener value) {
            sdkListeners.remove(value);
        }

        @Override
        public boolean isLogin() {
            return login;
        }

        @Override
        public boolean isLogout() {
            return !login;
        }

        @Override
        public String getCurrentUserId() {
            return userId;
        }

        @Override
        public ImMessageInterface getMessageManager() {
            return messages;
        }

        @Override
        public ImGroupInterface getGroupManager() {
            return groups;
        }

        @Override
        public ImAttachmentInterface getAttachManager() {
            return attachments;
        }

        @Override
        public void destroy() {
            messages.destroy();
            groups.destroy();
            attachments.destroy();
            sdkListeners.clear();
        }
    }

    private static final class Groups extends ImGroupInterface {
        private final User user;

        Groups(User user) {
            this.user = user;
        }

        /** The group, or null after telling the callback that it does not exist. */
        private Group find(String groupId, ImSdkCallback callback, ImSdkValueCallback<?> valueCallback) {
            Group g = group(groupId);
            if (g == null) {
                String msg = "group " + groupId + " does not exist";
                if (callback != null) callback.onFailure(ERROR_NO_GROUP, msg);
                else valueCallback.onFailure(ERROR_NO_GROUP, msg);
            }
            return g;
        }

        private static void muteChanged(Group g) {
            List<String> muted;
            synchronized (GROUPS) {
                muted = new ArrayList<>(g.muted);
            }
            for (User u : g.members()) for (ImGroupListener l : u.groupListeners) l.onMuteChange(g.id, g.muteAll, muted);
        }

        private static void memberChanged(Group g, List<String> joined, List<String> left) {
            List<User> members = g.members();
            for (User u : members) for (ImGroupListener l : u.groupListeners) l.onMemberChange(g.id, members.size(), joined, left);
        }

        @Override
        public void createGroup(ImCreateGroupReq req, ImSdkValueCallback<ImCreateGroupRsp> callback) {
            boolean exists;
            synchronized (GROUPS) {
                exists = GROUPS.containsKey(req.groupId);
                if (!exists) GROUPS.put(req.groupId, new Group(req.groupId, req.groupName, req.groupMeta));
            }
            callback.onSuccess(new ImCreateGroupRsp(exists, req.groupId));
        }

        @Override
        public void queryGroup(ImQueryGroupReq req, ImSdkValueCallback<ImQueryGroupRsp> callback) {
            Group g = find(req.groupId, null, callback);
            if (g != null) callback.onSuccess(new ImQueryGroupRsp(g.id, g.name, g.meta, g.members().size()));
        }

        @Override
        public void modifyGroup(ImModifyGroupReq req, ImSdkCallback callback) {
            Group g = find(req.groupId, callback, null);
            if (g == null) return;
            g.meta = req.groupMeta;
            for (User u : g.members()) for (ImGroupListener l : u.groupListeners) l.onInfoChange(g.id, g.meta);
            callback.onSuccess();
        }

        @Override
        public void muteAll(ImMuteAllReq req, ImSdkCallback callback) {
            setMuteAll(req.groupId, true, callback);
        }

        @Override
        public void cancelMuteAll(ImCancelMuteAllReq req, ImSdkCallback callback) {
            setMuteAll(req.groupId, false, callback);
        }

        private void setMuteAll(String groupId, boolean mute, ImSdkCallback callback) {
            Group g = find(groupId, callback, null);
            if (g == null) return;
            g.muteAll = mute;
            muteChanged(g);
            callback.onSuccess();
        }

        @Override
        public void listMuteUsers(ImListMuteUsersReq req, ImSdkValueCallback<ImListMuteUsersRsp> callback) {
            Group g = find(req.groupId, null, callback);
            if (g == null) return;
            synchronized (GROUPS) {
                callback.onSuccess(new ImListMuteUsersRsp(g.id, g.muteAll, new ArrayList<>(g.muted)));
            }
        }

        @Override
        public void muteUser(ImMuteUserReq req, ImSdkCallback callback) {
            setMuted(req.groupId, req.userList, true, callback);
        }

        @Override
        public void cancelMuteUser(ImCancelMuteUserReq req, ImSdkCallback callback) {
            setMuted(req.groupId, req.userList, false, callback);
        }

        private void setMuted(String groupId, List<String> users, boolean mute, ImSdkCallback callback) {
            Group g = find(groupId, callback, null);
            if (g == null) return;
            synchronized (GROUPS) {
                if (mute) g.muted.addAll(users);
                else g.muted.removeAll(users);
            }
            muteChanged(g);
            callback.onSuccess();
        }

        @Override
        public void closeGroup(ImCloseGroupReq req, ImSdkCallback callback) {
            Group g = find(req.groupId, callback, null);
            if (g == null) return;
            List<User> members = g.members();
            synchronized (GROUPS) {
                GROUPS.remove(g.id);
            }
            for (User u : members) for (ImGroupListener l : u.groupListeners) l.onExit(g.id);
            callback.onSuccess();
        }

        /** The room is there whenever someone joins it: a missing group is created. */
        @Override
        public void joinGroup(ImJoinGroupReq req, ImSdkValueCallback<ImJoinGroupRsp> callback) {
            if (!user.login) {
                callback.onFailure(ERROR_NOT_LOGIN, "not logged in");
                return;
            }
            Group g;
            synchronized (GROUPS) {
                g = GROUPS.get(req.groupId);
                if (g == null) GROUPS.put(req.groupId, g = new Group(req.groupId, "", ""));
                g.members.add(user);
            }
            memberChanged(g, Collections.singletonList(user.userId), Collections.emptyList());
            callback.onSuccess(new ImJoinGroupRsp(g.id, g.members().size()));
        }

        @Override
        public void leaveGroup(ImLeaveGroupReq req, ImSdkCallback callback) {
            Group g = find(req.groupId, callback, null);
            if (g == null) return;
            leave(g);
            callback.onSuccess();
        }

        private void leave(Group g) {
            boolean removed;
            synchronized (GROUPS) {
                removed = g.members.remove(user);
            }
            if (removed) memberChanged(g, Collections.emptyList(), Collections.singletonList(user.userId));
        }

        @Override
        public void listRecentGroupUser(ImListRecentGroupUserReq req, ImSdkValueCallback<ImListRecentGroupUserRsp> callback) {
            Group g = find(req.groupId, null, callback);
            if (g == null) return;
            List<String> ids = g.memberIds();
            Collections.reverse(ids);
            callback.onSuccess(new ImListRecentGroupUserRsp(ids.size(), ids));
        }

        /** Members in join order; nextPageToken is the index the page starts at. */
        @Override
        public void listGroupUser(ImListGroupUserReq req, ImSdkValueCallback<ImListGroupUserRsp> callback) {
            Group g = find(req.groupId, null, callback);
            if (g == null) return;
            List<String> ids = g.memberIds();
            int from = (int) Math.min(req.nextPageToken, ids.size());
            int to = Math.min(from + Math.max(req.pageSize, 0), ids.size());
            callback.onSuccess(new ImListGroupUserRsp(to < ids.size(), to, ids.size(), new ArrayList<>(ids.subList(from, to))));
        }

        @Override
        public void addGroupListener(ImGroupListener value) {
            user.groupListeners.add(value);
        }

        @Override
        public void removeGroupListener(ImGroupListener value) {
            user.groupListeners.remove(value);
        }

        /** Leaves every group the user is in. */
        @Override
        public void destroy() {
            List<Group> all;
            synchronized (GROUPS) {
                all = new ArrayList<>(GROUPS.values());
            }
            for (Group g : all) leave(g);
        }
    }

    private static final class Messages extends ImMessageInterface {
        private final User user;

        Messages(User user) {
            this.user = user;
        }

        @Override
        public void sendGroupMessage(ImSendMessageToGroupReq req, ImSdkValueCallback<ImSendMessageToGroupRsp> callback) {
            Group g = group(req.groupId);
            if (!user.login) {
                callback.onFailure(ERROR_NOT_LOGIN, "not logged in");
            } else if (g == null || !g.members().contains(user)) {
                callback.onFailure(ERROR_NOT_IN_GROUP, "not in group " + req.groupId);
            } else if (g.muteAll || g.muted.contains(user.userId)) {
                callback.onFailure(ERROR_MUTED, "muted in group " + req.groupId);
            } else {
                ImMessage message = new ImMessage(UUID.randomUUID().toString(), g.id, user.userId, req.type, req.data,
                        System.currentTimeMillis());
                for (User u : g.members()) for (ImMessageListener l : u.messageListeners) l.onRecvGroupMessage(message);
                callback.onSuccess(new ImSendMessageToGroupRsp(message.messageId));
            }
        }

        @Override
        public void addMessageListener(ImMessageListener listener) {
            user.messageListeners.add(listener);
        }

        @Override
        public void removeMessageListener(ImMessageListener listener) {
            user.messageListeners.remove(listener);
        }

        @Override
        public void destroy() {
            user.messageListeners.clear();
        }
    }
}
