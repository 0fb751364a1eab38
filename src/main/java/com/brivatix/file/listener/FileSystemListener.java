/*
 * Callbacks a watcher invokes for each file it finds added, modified or removed.
 */
package com.brivatix.file.listener;

import java.io.File;

/**
 * 监听文件系统的添加、删除和修改
 *
 */
public interface FileSystemListener
{
  public void fileAdded(File file);
  public void fileModified(File file);
  public void fileRemoved(File file);
}
