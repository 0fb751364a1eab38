/*
 * Reads the settings of named schedules from an XML file through ConfigFactory and turns them into
 * TaskDesc objects. Every getter builds an XPath from prefix, the schedule name, suffix and an
 * element or attribute path, then queries it. Most getters substitute a default when
 * StringUtil.isValid rejects the value. getTaskDesc calls all the getters for one name, so each
 * call runs one query per setting.
 */
package com.brivatix.scheduler;

import com.brivatix.tools.date.util.DateUtil;
import com.brivatix.tools.string.StringUtil;
import com.brivatix.tools.xml.config.ConfigFactory;

import java.util.Date;

public class SchedulerConfig extends ConfigFactory
{
  private static SchedulerConfig instance = null;
  private static final String DEFAULT_FILE = "scheduler.xml";
  private static final String prefix = "//scheduler-list/scheduler[@name='";
  private static final String suffix = "']/";
  
  private static final String ELEMENT_YEAR = "cron-expression/year";
  private static final String ELEMENT_MONTH = "cron-expression/month";
  private static final String ELEMENT_DAYOFMONTH = "cron-expression/dayofmonth";
  private static final String ELEMENT_DAYOFWEEK = "cron-expression/dayofweek";
  private static final String ELEMENT_HOUR = "cron-expression/hour";
  private static final String ELEMENT_MINUTE = "cron-expression/minute";
  private static final String ELEMENT_SECOND = "cron-expression/second";
  private static final String ELEMENT_STARTTIME = "start-time";
  private static final String ELEMENT_ENDTIME = "end-time";


  private static final String ATTRIBUTE_REPEAT = "@repeat";
  private static final String ATTRIBUTE_INTERVAL = "@interval";
  private static final String ATTRIBUTE_USECRON = "@use-cron";

  /**
   * The default file is loaded on construction; loadConfigFile loads another one through the same
   * ConfigFactory method.
   */
  public SchedulerConfig()
  {
    loadXml(DEFAULT_FILE);
  }

  public void loadConfigFile(String configFile)
  {
    super.loadXml(configFile);
  }

  /**
   * Returns null when start-time is missing; otherwise the text is parsed with the pattern
   * yyyy-MM-dd HH:mm:ss.
   */
  public Date getStartTime(String sheduleName)
  {
    String startTime = null;
    Date date = null;
    String xPath = prefix + sheduleName + suffix + ELEMENT_STARTTIME;
    startTime = getConfig(xPath);

    if (StringUtil.isValid(startTime))
    {
      date = DateUtil.fromString(startTime, "yyyy-MM-dd HH:mm:ss");
    }
    else
    {
      date = null;
    }
    return date;
  }

  /**
   * Works the same way as getStartTime, for the end-time element.
   */
  public Date getEndTime(String scheduleName)
  {
    String endTime = null;
    Date date = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_ENDTIME;
    endTime = getConfig(xPath);

    if (StringUtil.isValid(endTime))
    {
      date = DateUtil.fromString(endTime, "yyyy-MM-dd HH:mm:ss");
    }
    else
    {
      date = null;
    }
    return date;
  }

  /**
   * A missing interval attribute gives 1; non-numeric text makes Long.parseLong throw
   * NumberFormatException.
   */
  public long getIntervals(String scheduleName)
  {
    String intervalValue = null;
    long interval = 0;
    String xPath = prefix + scheduleName + suffix + ATTRIBUTE_INTERVAL;
    intervalValue = getConfig(xPath);
    if (!StringUtil.isValid(intervalValue))
    {
      intervalValue = "1";
    }
    interval = Long.parseLong(intervalValue);
    return interval;
  }
  
  /**
   * The value falls back to 1 through getConfig's default and again through the check below;
   * non-numeric text throws NumberFormatException.
   */
  public int getRepeatCount(String scheduleName)
  {
    String repeatCount = null;
    int count = 0;
    String xPath = prefix + scheduleName + suffix + ATTRIBUTE_REPEAT;
    repeatCount = getConfig(xPath, "1");
    if (!StringUtil.isValid(repeatCount))
    {
      repeatCount = "1";
    }
    count = Integer.parseInt(repeatCount);
    return count;
  }

  /**
   * Only true, yes or y, in any letter case, turn cron on; any other value, including the default,
   * gives false.
   */
  public boolean getCronFlag(String scheduleName)
  {
    boolean useCron = false;
    String cronFlag = null;
    String xPath = prefix + scheduleName + suffix + ATTRIBUTE_USECRON;
    cronFlag = getConfig(xPath, "false");

    if (cronFlag.equalsIgnoreCase("true") || cronFlag.equalsIgnoreCase("yes") ||
        cronFlag.equalsIgnoreCase("y"))
    {
      useCron = true;
    }
    return useCron;
  }

  /**
   * The date fields year, month, day of month and day of week default to "*".
   */
  public String getYear(String scheduleName)
  {
    String year = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_YEAR;
    year = getConfig(xPath, "*");
    if (!StringUtil.isValid(year))
    {
      year = "*";
    }
    return year;
  }

  public String getMonth(String scheduleName)
  {
    String month = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_MONTH;
    month = getConfig(xPath, "*");
    if (!StringUtil.isValid(month))
    {
      month = "*";
    }
    return month;
  }

  public String getDayOfMonth(String scheduleName)
  {
    String dayofmonth = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_DAYOFMONTH;
    dayofmonth = getConfig(xPath, "*");
    if (!StringUtil.isValid(dayofmonth))
    {
      dayofmonth = "*";
    }
    return dayofmonth;
  }

  public String getDayOfWeek(String scheduleName)
  {
    String dayofweek = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_DAYOFWEEK;
    dayofweek = getConfig(xPath, "*");
    if (!StringUtil.isValid(dayofweek))
    {
      dayofweek = "*";
    }
    return dayofweek;
  }

  /**
   * The time fields hour, minute and second default to "0", unlike the date fields.
   */
  public String getHour(String scheduleName)
  {
    String hour = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_HOUR;
    hour = getConfig(xPath, "0");
    if (!StringUtil.isValid(hour))
    {
      hour = "0";
    }
    return hour;
  }

  public String getMinute(String scheduleName)
  {
    String minute = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_MINUTE;
    minute = getConfig(xPath, "0");
    if (!StringUtil.isValid(minute))
    {
      minute = "0";
    }
    return minute;
  }

  public String getSecond(String scheduleName)
  {
    String second = null;
    String xPath = prefix + scheduleName + suffix + ELEMENT_SECOND;
    second = getConfig(xPath, "0");
    if (!StringUtil.isValid(second))
    {
      second = "0";
    }
    return second;
  }

  //ss mm hh DD MM WW YYYY
  public String getCronExpression(String scheduleName)
  {
    String cron = null;
    String year = getYear(scheduleName);
    String month = getMonth(scheduleName);
    String dayofmonth = getDayOfMonth(scheduleName);
    String dayofweek = getDayOfWeek(scheduleName);
    String hour = getHour(scheduleName);
    String minute = getMinute(scheduleName);
    String second = getSecond(scheduleName);

    // Fields are joined with single spaces in the order second, minute, hour, day of month, month,
    // day of week, year; with every element missing the result is "0 0 0 * * * *".
    cron = second + " " + minute + " " + hour + " " + dayofmonth + " " + month + " " + dayofweek + " " + year;
    return cron;
  }

  /**
   * Task name, group and task object are not set here and keep TaskDesc's defaults.
   */
  public TaskDesc getTaskDesc(String scheduleName)
  {
    TaskDesc taskDesc = new TaskDesc();
    taskDesc.setCronFlag(getCronFlag(scheduleName));
    taskDesc.setCron(getCronExpression(scheduleName));
    taskDesc.setEndTime(getEndTime(scheduleName));
    taskDesc.setStartTime(getStartTime(scheduleName));
    taskDesc.setInterval(getIntervals(scheduleName));
    taskDesc.setRepeatCount(getRepeatCount(scheduleName));
    return taskDesc;
  }
}
