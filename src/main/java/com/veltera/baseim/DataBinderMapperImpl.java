/*
 * Maps layout tags and binding ids for Android data binding, and delegates to the library's base
 * adapter mapper through collectDependencies. Both layout tables are empty, so layout lookups
 * yield 0 or null, while InnerBrLookup turns ids 0 to 22 back into property names.
 */
package com.veltera.baseim;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key and INTERNAL_LAYOUT_ID_LOOKUP holds no
    // entries, so this branch is skipped and null is returned for any layoutId.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is turned into 0 instead of being unboxed,
    // because unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids it does not hold, such as 23 through 44 from BR.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * As a nested holder class, its static block fills the table on the first convertBrIdToString
   * call; the 23 entries fit the initial capacity of 24.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(24);

    static {
      sKeys.put(1, "utime");
      sKeys.put(2, "isFriends");
      sKeys.put(3, "sex");
      sKeys.put(4, "icon");
      sKeys.put(5, "link");
      sKeys.put(6, "remark");
      sKeys.put(7, "initialLetter");
      sKeys.put(8, "check");
      sKeys.put(9, "type");
      sKeys.put(10, "pingin");
      sKeys.put(11, "number");
      sKeys.put(12, "diamond");
      sKeys.put(13, "password");
      sKeys.put(14, "inviteInfo");
      sKeys.put(15, "money");
      sKeys.put(16, "phone");
      sKeys.put(17, "name");
      sKeys.put(18, "addFriendSetting");
      sKeys.put(19, "ctime");
      sKeys.put(20, "id");
      sKeys.put(21, "info");
      sKeys.put(22, "status");
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
