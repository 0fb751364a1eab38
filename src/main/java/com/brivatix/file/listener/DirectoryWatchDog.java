/*
 * Polls a set of directories on a background thread and tells registered listeners about files
 * that appeared, changed or disappeared. m_watchedFiles holds the last snapshot, keyed by path
 * string. startWatching seeds it from every watched directory and starts a thread running run;
 * each pass lists all files again, compares them with the snapshot, fires events, updates the
 * snapshot and sleeps m_interval. Adding or removing a directory interrupts and joins the running
 * thread, edits the directory list and snapshot, then starts a fresh thread. Listener changes and
 * broadcasts synchronize on the listener list.
 */
package com.brivatix.file.listener;

import com.brivatix.file.FileInfo;
import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.file.util.FileUtil;
import com.brivatix.tools.string.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DirectoryWatchDog  implements FileSystemWatcher 
{  
  /**
   * Default pause between scan passes, 15 seconds.
   */
  public static final long DEFAULT_INTERVAL_MILLISECOND = 15000L; //15秒 每次扫一次
  
  //定时器 线程睡眠时间阈值 单位: 毫秒
  public static final long INTERVAL_LOW_THREASHOLD = 1000L;
  
  protected static final long MAX_READ_DELAY = 60 * 1000; //一分钟
  
  //注册的监听
  private List m_listenerList = null;  
  
  //扫描间隔 单位: 毫秒
  private long m_interval = DEFAULT_INTERVAL_MILLISECOND;
  
  //记录上一次被扫描出来的被监听的文件列表
  private Map m_watchedFiles = null;
  
  //负责定时扫描的线程
  private Thread m_thread = null;
  
  // 需要监听的文件目录清单, 精细到子目录，随时可增删
  private List m_watchedDirs = null;

  public DirectoryWatchDog()
  {
    m_listenerList = new ArrayList();
    m_watchedDirs = new ArrayList();
    m_watchedFiles = new HashMap();
  }
  
  /**
   * 设置定时检查的间隔。 如果小于最小阈值, 则截取为最小阈值。<br>
   * 最小阈值： DirectoryWatchDog.INTERVAL_LOW_THREASHOLD<br>
   * 默认值：   DirectoryWatchDog.DEFAULT_INTERVAL_MILLISECOND
   * @param millisecond      
   */
  public void setInterval(long millisecond)
  {
    // Values below the floor are raised to it, so 500 becomes 1000; the running thread reads the
    // field again at each sleep.
    if(millisecond < INTERVAL_LOW_THREASHOLD)
    {
      m_interval = INTERVAL_LOW_THREASHOLD;
    } else
    {
      m_interval = millisecond;
    }
  }
  
  public long getInterval()
  {
    return m_interval;
  }
  
  /**
   * 进行监听
   */
  public synchronized void startWatching()
  {      
    // Only one scan thread exists at a time; a second call while it is set does nothing.
    if(m_thread != null)
    {
      return;
    }
    
    //遍历目录进行检查
    if(m_watchedFiles != null)
    {
      // The snapshot is rebuilt before the thread starts, so files already present are not
      // reported as added on the first pass.
      m_watchedFiles.clear();
    } else
    {
      m_watchedFiles = new HashMap();
    }
    
    for(int i=0; i<m_watchedDirs.size(); i++)
    {
      addDir2WatchedFileMap(m_watchedDirs.get(i).toString());
    }
    // The thread runs this object's run method.
    m_thread = new Thread(this);
    m_thread.start();
  }
  
  /**
   * 暂停监控
   */
  public synchronized void stopWatching()
  {
    if(m_thread == null)
    {
      return;
    }
    
    try
    {
      // The interrupt wakes the thread from its sleep or stops its loop check, and join waits
      // until the pass in progress has finished.
      m_thread.interrupt();
      m_thread.join();
    } catch(InterruptedException ex) 
    {
      
    }
    // Clearing the thread and the snapshot lets a later startWatching reseed from scratch.
    m_thread = null;
    m_watchedFiles.clear();
  }
  
  public void addWatchedDirectory(String dir) throws FileNotFoundException
  {
    File file = new File(dir);
    // A path that is not an existing directory is ignored without error.
    if(!file.isDirectory())
    {
      return;
    }
    
    
    // The scan is halted so the list and snapshot are not changed while a pass reads them.
    if(m_thread != null && m_thread.isAlive())
    {
      try
      {
        m_thread.interrupt();
        m_thread.join();
      }catch(InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    addDir(dir);
    // Seeding the snapshot here keeps files already in the new directory from being reported as
    // added.
    addDir2WatchedFileMap(dir);
    // A thread is restarted only when watching had been started; after stopWatching m_thread is
    // null, so the change waits for the next startWatching.
    if(m_thread != null)
    {
      // 已结束的线程不能再次启动, 需要新建
      m_thread = new Thread(this);
      m_thread.start();
    }
  }
  
  public void removeWatchedDirectory(String dir)
  {
    File file = new File(dir);
    // A path that is no longer a directory, such as one already deleted, is ignored, so its entry
    // stays in the watched list.
    if(!file.isDirectory())
    {
      return;
    }
    // The scan thread is stopped first so no pass reads or updates the snapshot meanwhile.
    if(m_thread != null && m_thread.isAlive())
    {
      try
      {
        m_thread.interrupt();
        m_thread.join();
      }catch(InterruptedException e)
      {
        e.printStackTrace();
      }
    }
    // Dropping the snapshot entries for the directory means its files are not reported as removed
    // on the next pass.
    removeDir(dir);
    if(m_thread != null)
    {
      m_thread = new Thread(this);
      m_thread.start();
    }
  }
  
  public List getWatchedDirectories()
  {
    // Returns the internal list itself, so changes made through it alter what is scanned.
    return m_watchedDirs;
  }
  
  /**
   * 检查设置文件的变化情况
   */
  public void run()
  {
    // 扫描线程已在运行时, 不允许从其他线程再次执行
    if(m_thread != null && m_thread.isAlive() && Thread.currentThread() != m_thread)
    {
      return;
    }
    String pathname = null;
    FileInfo newFI = null;
    FileInfo oldFI = null;
    Map newFiles = null;
    // Thread.interrupted also clears the flag; an interrupt that arrives during the sleep is
    // caught below instead.
    while ( ! Thread.interrupted()) 
    {
      // Each pass lists every file under every watched directory again.
      newFiles = getFileMap(m_watchedDirs);
      if(newFiles == null)
      {
        return;
      }
      //比较新旧文件的变化情况
      Iterator newKeys  = newFiles.keySet().iterator();
      while (newKeys.hasNext()) 
      {
        pathname = (String) newKeys.next();
        newFI = (FileInfo) newFiles.get(pathname);
        if (m_watchedFiles.containsKey(pathname)) 
        {
          // 文件被修改
          oldFI = (FileInfo) m_watchedFiles.get(pathname);
          // A change in modified time, length or directory flag counts as a modification.
          if (!oldFI.equals(newFI)) 
          {
            broadcastFileModified(newFI.getFile());
            // Storing the new snapshot makes the next pass compare against this state, so each
            // change is reported once.
            m_watchedFiles.put(pathname, newFI);
          }
        } else 
        {
          // 新文件
          broadcastFileAdded(newFI.getFile());
          m_watchedFiles.put(pathname, newFI);
        }
      }

      // 找出被删除的文件
      Iterator oldKeys = m_watchedFiles.keySet().iterator();
      while (oldKeys.hasNext()) 
      {
        pathname = (String) oldKeys.next();
        if (!newFiles.containsKey(pathname)) 
        {
          oldFI = (FileInfo) m_watchedFiles.get(pathname);
          broadcastFileRemoved(oldFI.getFile());
          //Iterator取出,必须用oldKeys.remove()删除,否则出现 ConcurrentModificationException
          oldKeys.remove();
        }
      }

      try 
      {
        // An interrupt during the sleep ends the loop; stopWatching and the directory methods halt
        // the thread this way.
        Thread.sleep(m_interval);
      } catch (InterruptedException ie) 
      {
        break;
      }
    }
  }

  
  public void addListener(FileSystemListener listener)
  {
    if(listener != null)
    {
      // Locking the list keeps it from changing while a broadcast walks through it.
      synchronized(m_listenerList)
      {   
        m_listenerList.add(listener);  
      }
    }
  }  
  
  public void removeListener(FileSystemListener listener)
  {
    if(listener != null)
    {
      synchronized(m_listenerList)
      {   
        m_listenerList.remove(listener);  
      }
    }
  }
  
  public void clearListener()
  {
    synchronized(m_listenerList)
    {   
      m_listenerList.clear();  
    }
  }
  
  /**
   * True only while a scan thread has been started and has not yet ended.
   */
  public boolean isRunning()
  {
    boolean isRunning = false;
    if(m_thread != null)
    {
      isRunning = m_thread.isAlive();
    }
    return isRunning;
  }
  
  /**
   * Listeners are called on the scan thread while it holds the listener lock. A slow listener
   * delays the scan and blocks addListener and removeListener until it returns.
   */
  protected void broadcastFileAdded(File file)
  { 
    synchronized(m_listenerList)
    {
      if(CollectionUtil.isValid(m_listenerList))
      {
        FileSystemListener listener = null;
        for(int i=0; i<m_listenerList.size(); i++)
        {
          listener = (FileSystemListener)m_listenerList.get(i);
          // Null entries are skipped.
          if(listener != null)
          {
            listener.fileAdded(file);
          }
        }
      }
    }
  }
  
  protected void broadcastFileModified(File file)
  {
    synchronized(m_listenerList)
    {
      if(CollectionUtil.isValid(m_listenerList))
      {
        FileSystemListener listener = null;
        for(int i=0; i<m_listenerList.size(); i++)
        {
          listener = (FileSystemListener)m_listenerList.get(i);
          if(listener != null)
          {
            listener.fileModified(file);
          }
        }
      }
    }
  }  
  
  protected void broadcastFileRemoved(File file)
  {
    synchronized(m_listenerList)
    {
      if(CollectionUtil.isValid(m_listenerList))
      {
        FileSystemListener listener = null;
        for(int i=0; i<m_listenerList.size(); i++)
        {
          listener = (FileSystemListener)m_listenerList.get(i);
          if(listener != null)
          {
            listener.fileRemoved(file);
          }
        }
      }
    }
  }
  
  /**
   * 获取监控的所有文件
   * @param dir 文件目录 
   * @return  key: 文件全路径名称, value: FileInfo
   */
  private Map getFileMap(List dir)
  {        
    // Builds a fresh map from each listed path string to a new FileInfo for every file under each
    // directory in dir; a null dir gives an empty map.
    Map fileMap = null;
    List list = new ArrayList();
    List subList = null;
    String fileName = null;
    
    if(dir != null)
    {
      for(int i=0; i<dir.size(); i++)
      {
        subList = FileUtil.recursiveListFiles(dir.get(i).toString());
        list.addAll(subList);
      }
    }
    if(list != null)
    {
      fileMap = new HashMap();      
      for(int i=0; i<list.size(); i++)
      {
        fileName = list.get(i).toString();
        if(StringUtil.isValid(fileName))
        {
          fileMap.put(fileName, new FileInfo(fileName));
        }
      }
      
      return fileMap;
    }
    return fileMap;
  }
  
  /**
   * Normalizes separators so "C:\\data" is stored as "C:/data", then stores the path once after
   * dropping entries equal to it or below it. Adding "/a/b" while "/a" is listed keeps both,
   * because only entries at or below the new path are dropped.
   */
  private synchronized void addDir(String dir)
  {
    String dirName = null;
    //需要统一文件路径的分隔符
    dir = dir.replace('\\', '/');
    dir = StringUtil.trimTail(dir, "/");
    
    //判断是否已经存在, 已经存在则删除
    for(int i=0; i<m_watchedDirs.size(); i++)
    {
      dirName = m_watchedDirs.get(i).toString();
      // dir itself and the entries below it are removed so it is never listed twice. The i--
      // keeps the index on the element that shifted into place.
      if(dirName.equals(dir) || dirName.startsWith(dir + "/"))
      {
        m_watchedDirs.remove(dirName);
        i--;
      }
    }
    m_watchedDirs.add(dir);
  }
  
  /**
   * Removes only the exact normalized entry, plus every snapshot key under the directory's
   * absolute path. Subdirectories that were listed as separate entries stay in the watched list.
   */
  private synchronized void removeDir(String dir)
  {
    if(m_watchedFiles != null)
    {
      //需要统一文件路径的分隔符
      dir = StringUtil.trimTail(dir.replace('\\', '/'), "/");
      m_watchedDirs.remove(dir);
      
      //删除 m_watchedFiles 中对于的文件
      Iterator iter = m_watchedFiles.keySet().iterator();
      String fileName = null;
      // The snapshot keys are absolute paths.
      String path = new File(dir).getAbsolutePath() + File.separator;
      synchronized(m_watchedFiles)
      {
        while(iter.hasNext())
        {
          fileName = (String)iter.next();
          if(fileName.startsWith(path))
          {
            iter.remove();
          }
        }
      }
    }
  }
  
  /**
   * Adds every file under dir to the snapshot; keys that are already present keep their older
   * FileInfo.
   */
  private synchronized void addDir2WatchedFileMap(String dir)
  {
    List list = FileUtil.recursiveListFiles(dir);
    if(CollectionUtil.isValid(list))
    {
      String fileName = null;
      for(int i=0; i<list.size(); i++)
      {
        fileName = list.get(i).toString();
        if(StringUtil.isValid(fileName) && !m_watchedFiles.containsKey(fileName))
        {
          m_watchedFiles.put(fileName,new FileInfo(fileName));
        }
      }
    }
  }
  
  public static void main(String[] args)
  {
  }
}
