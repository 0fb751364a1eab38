/*
 * Mutable holder for one schedule's settings: name, group, cron flag and expression, start and end
 * time, interval, repeat count and an attached task object. SchedulerConfig fills the timing
 * fields, and SchedulerFactory caches instances and hands out copies made by clone.
 */
package com.brivatix.scheduler;

import java.util.Date;

public class TaskDesc implements Cloneable
{
  private String m_taskName = null;
  private String m_taskGroup = null;    
  private boolean m_cronFlag = false;
  /**
   * -1 is the unset value for both the repeat count and the interval.
   */
  private int     m_repeatCount = -1;
  private Date    m_startTime = null;
  private Date    m_endTime = null;
  private long    m_interval = -1;
  private String  m_cron = "";
  private Object  m_taskObject = null;

  public Date getEndTime()
  {
    return m_endTime;
  }

  public void setEndTime(Date endTime)
  {
    m_endTime = endTime;
  }

  public int getRepeatCount()
  {
    return m_repeatCount;
  }

  public void setRepeatCount(int repeatCount)
  {
    m_repeatCount = repeatCount;
  }

  public Date getStartTime()
  {
    return m_startTime;
  }

  public void setStartTime(Date startTime)
  {
    m_startTime = startTime;
  }

  public String getCron()
  {
    return m_cron;
  }

  public void setCron(String cron)
  {
    m_cron = cron;
  }

  public long getInterval()
  {
    return m_interval;
  }

  public void setInterval(long interval)
  {
    m_interval = interval;
  }

  public boolean getCronFlag()
  {
    return m_cronFlag;
  }

  public void setCronFlag(boolean cronFlag)
  {
    m_cronFlag = cronFlag;
  }

  /**
   * Returns the stored expression only when the cron flag is on, otherwise null; getCron returns
   * it regardless of the flag.
   */
  public String getCronExpression()
  {
    String cronExpression = null;

    if (m_cronFlag)
    {
      cronExpression = m_cron;
    }
    return cronExpression;
  }

  public void setTaskObject(Object obj)
  {
    m_taskObject = obj;
  }

  public Object getTaskObject()
  {
    return m_taskObject;
  }
  
  public String  getTaskGroup()
  {
    return m_taskGroup;
  }
  
  public void setTaskGroup(String taskGroup)
  {
  	m_taskGroup = taskGroup;
  }
  
  public String getTaskName()
  {
  	return m_taskName;
  }
  
  public void setTaskName(String taskName)
  {
  	m_taskName = taskName;
  }

  /**
   * Builds the copy field by field through the setters, so the Dates and the task object are
   * shared, not duplicated.
   */
  protected Object clone() throws CloneNotSupportedException
  {
    TaskDesc taskDesc = new TaskDesc();
    taskDesc.setCron(getCron());
    taskDesc.setCronFlag(getCronFlag());
    taskDesc.setEndTime(getEndTime());
    taskDesc.setStartTime(getStartTime());
    taskDesc.setInterval(getInterval());
    taskDesc.setRepeatCount(getRepeatCount());
    taskDesc.setTaskGroup(getTaskGroup());
    taskDesc.setTaskName(getTaskName()); 
    taskDesc.setTaskObject(getTaskObject());
    super.clone();
    return taskDesc;
  }
}
