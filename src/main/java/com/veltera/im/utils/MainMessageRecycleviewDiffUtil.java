/*
 * Lets RecyclerView's DiffUtil compute minimal updates between two snapshots of the conversation
 * list, answering by position against the stored lists. Sizes treat a null list as empty. Identity
 * comes from the message type and the unordered pair of participants. Content equality compares
 * the displayed fields with the null-aware eq and with sameSetting.
 */
package com.veltera.im.utils;

import android.support.v7.util.DiffUtil;

import com.veltera.baseim.model.ChatMessage;
import com.veltera.baseim.model.ChatSettingEntity;

import java.util.List;

/**
 * Diff of the conversation list: a row is the same conversation when type and the two parties
 * match (in either direction); it changed when its last message, unread count, @-hint, names or
 * chat settings differ.
 */
public class MainMessageRecycleviewDiffUtil extends DiffUtil.Callback {
    private final List<ChatMessage> newList;
    private final List<ChatMessage> oldList;

    /**
     * The new list comes first and the old list second, the reverse of the callback's usual
     * naming.
     */
    public MainMessageRecycleviewDiffUtil(List<ChatMessage> newList, List<ChatMessage> oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage o = oldList.get(oldItemPosition);
        ChatMessage n = newList.get(newItemPosition);
        if (!eq(o.getType(), n.getType())) {
            return false;
        }
        // Example: an old row from A to B matches a new row from B to A, so the latest message of
        // a chat may come from either side.
        return (eq(o.getFromuser(), n.getFromuser()) && eq(o.getTouser(), n.getTouser()))
                || (eq(o.getFromuser(), n.getTouser()) && eq(o.getTouser(), n.getFromuser()));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ChatMessage o = oldList.get(oldItemPosition);
        ChatMessage n = newList.get(newItemPosition);
        return eq(o.getClientId(), n.getClientId())
                && eq(o.getTime(), n.getTime())
                && eq(o.getContent(), n.getContent())
                && o.getUnreadCount() == n.getUnreadCount()
                && eq(o.getHintState(), n.getHintState())
                && eq(o.getSendMsgState(), n.getSendMsgState())
                && eq(o.getTousernick(), n.getTousernick())
                && eq(o.getTouserremark(), n.getTouserremark())
                && eq(o.getAvatar(), n.getAvatar())
                && sameSetting(o.getSettingEntity(), n.getSettingEntity());
    }

    private static boolean sameSetting(ChatSettingEntity a, ChatSettingEntity b) {
        // Two null settings are equal; one null and one present counts as a change.
        if (a == null || b == null) {
            return a == b;
        }
        return a.getShield() == b.getShield() && a.getDestroy() == b.getDestroy()
                && a.getScreenshot() == b.getScreenshot();
    }

    private static boolean eq(Object a, Object b) {
        // Null-aware equals: a missing field equals only another missing field.
        return a == null ? b == null : a.equals(b);
    }
}
