/*
 * Plain JUnit tests of MainMessageRecycleviewDiffUtil, with one message in each list, compared at
 * position 0 of both. Two rows count as one conversation when the type matches and the pair of
 * users matches in either order; the unread count decides whether the content changed.
 */
package com.veltera.im.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltera.baseim.model.ChatMessage;

import org.junit.Test;

import java.util.Collections;

public class MainMessageRecycleviewDiffUtilTest {

    private static ChatMessage conversation(String type, String from, String to, int unread) {
        ChatMessage m = new ChatMessage();
        m.setType(type);
        m.setFromuser(from);
        m.setTouser(to);
        m.setContent("hi");
        m.setUnreadCount(unread);
        return m;
    }

    private static MainMessageRecycleviewDiffUtil diff(ChatMessage newItem, ChatMessage oldItem) {
        // The new list goes first and the old one second in the constructor.
        return new MainMessageRecycleviewDiffUtil(Collections.singletonList(newItem), Collections.singletonList(oldItem));
    }

    @Test
    public void sameConversationInEitherDirectionAndChangedByUnreadCount() {
        // From and to are swapped, yet the item is the same; an unread count of 2 against 0 makes
        // the contents differ.
        MainMessageRecycleviewDiffUtil d = diff(conversation("friend", "b", "a", 2), conversation("friend", "a", "b", 0));
        assertTrue(d.areItemsTheSame(0, 0));
        assertFalse(d.areContentsTheSame(0, 0));
    }

    @Test
    public void otherPartnerOrTypeIsAnotherConversation() {
        assertFalse(diff(conversation("friend", "a", "c", 0), conversation("friend", "a", "b", 0)).areItemsTheSame(0, 0));
        assertFalse(diff(conversation("group", "a", "b", 0), conversation("friend", "a", "b", 0)).areItemsTheSame(0, 0));
    }
}
