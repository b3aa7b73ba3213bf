/*
 * Binds RestoreSettingsFragment's title and list fields to views looked up by id in the given
 * root. As the Unbinder returned by ButterKnife.bind, it also clears those fields again.
 */
package com.qualevel.stbemu.gui.activities.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tvge.iptvstore.com.R;

public class RestoreSettingsFragment_ViewBinding<T extends RestoreSettingsFragment> implements Unbinder {

  protected T target;

  public RestoreSettingsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both views.
    target.mSelectFilesTitle = Utils.findRequiredViewAsType(source, R.id.select_files_title, "field 'mSelectFilesTitle'", TextView.class);
    target.mBackupFilesList = Utils.findRequiredViewAsType(source, R.id.backup_file_list, "field 'mBackupFilesList'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectFilesTitle = null;
    target.mBackupFilesList = null;

    this.target = null;
  }
}
