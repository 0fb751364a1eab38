/*
 * Process-wide holder of schedule descriptions. On first use it reads every named scheduler
 * element through SchedulerConfig into a name-to-TaskDesc map. getScheduler then hands out copies,
 * so callers cannot alter the cached entries' fields.
 */
package com.brivatix.scheduler;

import com.brivatix.tools.collection.util.CollectionUtil;
import com.brivatix.tools.string.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

public class SchedulerFactory
{
  private static SchedulerFactory instance = null;
  private Map schedulerMap = null;

  protected SchedulerFactory()
  {
  }

  public static SchedulerFactory getInstance()
  {
    if (instance == null)
    {
    	synchronized(SchedulerFactory.class)
    	{
    		instance = new SchedulerFactory();
    	}
    }
    return instance;
  }

  /**
   * An unknown name yields a new TaskDesc with default values instead of null.
   */
  public TaskDesc getScheduler(String name)
  {
    TaskDesc taskDesc = null;
    initialize();
    if (!schedulerMap.containsKey(name))
    {
      taskDesc = new TaskDesc();
    }
    else
    {

      try
      {
        // The copy shares its Date and task object references with the cached entry.
        taskDesc = (TaskDesc) ( (TaskDesc) schedulerMap.get(name)).clone();
      }
      catch (CloneNotSupportedException ex)
      {
        ex.printStackTrace();
      }

    }
    return taskDesc;
  }

  protected synchronized void initialize()
  {
    // The synchronized null check builds the map only once; later calls return at once.
    if (schedulerMap != null)
    {
      return;
    }
    
    schedulerMap = new HashMap();
    Map map = null;
    List list = null;
    String key = "//scheduler-list/scheduler";
    SchedulerConfig config = new SchedulerConfig();
    list = config.getConfigNodeList(key);
    TaskDesc taskDesc = null;
	  
    if (CollectionUtil.isValid(list))
    {
      Iterator iter = list.iterator();
      Element node = null;
      String schedulerName = null;
      while (iter.hasNext())
      {
        node = (Element) iter.next();
        // Elements without a usable name are skipped, and a repeated name replaces the earlier
        // entry.
        schedulerName = node.attributeValue("name");
        if (StringUtil.isValid(schedulerName))
        {
          taskDesc = config.getTaskDesc(schedulerName);
          schedulerMap.put(schedulerName, taskDesc);
          
        }
      }
    }
  }

}
