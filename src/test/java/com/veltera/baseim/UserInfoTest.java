/*
 * Checks UserInfo's JSON round trip and its ordering. The toString output, parsed back by
 * getInstanceFromJson, must give an equal string and the same fields. Sorting with a UserInfo as
 * the Comparator must put letter-initial pinyin first and leave the rest under "#" at the end.
 */
package com.veltera.baseim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltera.baseim.model.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserInfoTest {

    private static UserInfo user(String id, String pingin) {
        UserInfo u = new UserInfo();
        u.setId(id);
        u.setPingin(pingin);
        return u;
    }

    @Test
    public void toStringReadsBackThroughGetInstanceFromJson() throws Exception {
        UserInfo u = user("7", "zhang");
        u.setName("张三");
        u.token = "tk";
        u.setSex(1);
        u.addFriendSetting = 1;
        u.setLink(true);

        // toString must produce valid JSON text for JSONObject to parse; comparing the two strings
        // catches any field that is written but not read back.
        UserInfo back = UserInfo.getInstanceFromJson(new JSONObject(u.toString()));
        assertEquals(u.toString(), back.toString());
        assertEquals("张三", back.getName());
        assertEquals("tk", back.getToken());
        assertEquals(1, back.getSex());
        assertTrue(back.isLink());
        // The initial letter is expected from the pinyin "zhang", uppercased, not from the name.
        assertEquals("Z", back.getInitialLetter());
    }

    @Test
    public void missingPinyinReadsAsHashAndSortsLast() {
        // An empty JSON object carries no pinyin, and the reader is expected to fill in "#".
        UserInfo noPinyin = UserInfo.getInstanceFromJson(new JSONObject());
        assertEquals("#", noPinyin.getPingin());

        List<UserInfo> list = new ArrayList<>(Arrays.asList(user("1", "1abc"), user("2", "bob"), user("3", "Ann")));
        list.add(noPinyin);
        // A fresh UserInfo serves as the Comparator. The expected order is "Ann" (id 3), then
        // "bob" (id 2), then "1abc" and the user with no pinyin, both with initial "#". The
        // relative order of those last two is not asserted.
        Collections.sort(list, new UserInfo());
        assertEquals("3", list.get(0).getId());
        assertEquals("2", list.get(1).getId());
        assertEquals("#", list.get(2).getInitialLetter());
        assertEquals("#", list.get(3).getInitialLetter());
    }
}
