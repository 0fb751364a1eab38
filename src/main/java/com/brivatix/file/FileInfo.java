/*
 * Snapshot of one file's path, last-modified time and length, taken when the object is built and
 * never refreshed. equals compares two snapshots, and compareFile compares a snapshot with a live
 * file. Both also compare the directory flag, which is read from disk at call time.
 */
package com.brivatix.file;

import java.io.File;

/**
 * 包含文件的最近修改时间, 长度和文件路径
 */
public class FileInfo
{
  private File m_file;
  /**
   * -1 means not captured; it stays -1 when the named file does not exist.
   */
  private long m_modified = -1;
  private long m_length = -1;
  
  protected FileInfo()
  {
  }
  
  public FileInfo(String fileName) 
  {
    m_file = new File(fileName);
    if (m_file.exists())
    {
      m_modified = m_file.lastModified();
      m_length = m_file.length();
    }
  }
  
  /**
   * There is no existence check here; for a missing file java.io.File reports 0 for both values.
   */
  public FileInfo(File file)
  {
    m_file = file;
    m_modified = file.lastModified();
    m_length = file.length();
  }
  
  /**
   * 判断: 两个fileInfo 是否相同
   * @param fileInfo
   */
  public boolean equals(FileInfo fileInfo)
  {
    if(m_file.equals(fileInfo.m_file)  
        && m_modified == fileInfo.m_modified
        && m_file.isDirectory() == fileInfo.m_file.isDirectory()
        && m_length == fileInfo.m_length)
    {
      return true;
    }
    return false;
  }
  
  /**
   * 判断:  fileInfo 指向文件是否file
   * @param file
   */
  public boolean compareFile(File file)
  {
    long f_length = file.length();

    if(m_file.equals(file)  
        && m_modified == file.lastModified()
        && m_file.isDirectory() == file.isDirectory()
        && m_length == f_length)
    {
      return true;
    }
    return false;
  }

  public File getFile()
  {
    return m_file;
  }
  
  public long getLength()
  {
    return m_length;
  }
  
  public long getLastModifiedTime()
  {
    return m_modified;
  }
}
