/*
 * Lets a sorting routine order UpdateInfo entries through MainActivity.compareEntries. One shared
 * instance is reused, because the comparator holds no state.
 */
package com.qualevel.stbemu.activities;

import com.qualevel.stbemu.database.UpdateInfo;

import java.util.Comparator;

final class EntryComparator implements Comparator {

  private static final EntryComparator INSTANCE = new EntryComparator();

  private EntryComparator() {
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object lhs, Object rhs) {
    return MainActivity.compareEntries((UpdateInfo) lhs, (UpdateInfo) rhs);
  }
}
