/*
 * Tests CommonUtil's sorting letter for contacts, its date parsing and its blank check on plain
 * values.
 */
package com.veltera.im.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltera.baseim.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonUtilTest {

    @Test
    public void initialLetterComesFromThePinyinOfAChineseName() {
        UserInfo user = new UserInfo();
        user.setName("张三");
        CommonUtil.setUserInitialLetter(user);
        // With no pinyin set, the pinyin comes from the name, and its first letter, upper-cased,
        // becomes the initial: "zhangsan" gives "Z".
        assertEquals("zhangsan", user.getPingin());
        assertEquals("Z", user.getInitialLetter());
    }

    @Test
    public void serverPinyinIsKeptAndNonLettersSortUnderHash() {
        UserInfo user = new UserInfo();
        user.setName("李四");
        user.setPingin("lisi");
        CommonUtil.setUserInitialLetter(user);
        // A pinyin that is already set is not overwritten.
        assertEquals("lisi", user.getPingin());
        assertEquals("L", user.getInitialLetter());

        UserInfo digits = new UserInfo();
        digits.setName("123");
        CommonUtil.setUserInitialLetter(digits);
        // A name made of digits files under "#".
        assertEquals("#", digits.getInitialLetter());
    }

    @Test
    public void dateTextBecomesEpochMillisText() throws Exception {
        String date = "2020-01-02 03:04:05";
        // The expected value uses the same pattern in the default time zone, so the test holds
        // whatever the machine's zone is.
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        assertEquals(String.valueOf(millis), CommonUtil.getStringToDate(date));
        // Text that doesn't parse gives an empty string instead of an exception.
        assertEquals("", CommonUtil.getStringToDate("bad"));
    }

    @Test
    public void blankMeansNullEmptyOrJsonNull() {
        assertTrue(CommonUtil.isBlank(null) && CommonUtil.isBlank("") && CommonUtil.isBlank("null"));
        // A non-string object counts as not blank.
        assertTrue(!CommonUtil.isBlank(new UserInfo()));
    }
}
