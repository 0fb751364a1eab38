/*
 * Contract for a polling file watcher that is itself a Runnable. Callers set the interval,
 * listeners and directories, then start or stop watching; DirectoryWatchDog implements it.
 */
package com.brivatix.file.listener;

import java.io.FileNotFoundException;
import java.util.List;

public interface FileSystemWatcher extends Runnable
{
  public void setInterval(long millisecond);
  public long getInterval();
  
  public void startWatching();
  public void stopWatching();
  public boolean isRunning();
  
  public void addListener(FileSystemListener listener);
  public void removeListener(FileSystemListener listener);
  public void clearListener();
  public void addWatchedDirectory(String dir) throws FileNotFoundException;
  public void removeWatchedDirectory(String dir);
  public List getWatchedDirectories();
}
