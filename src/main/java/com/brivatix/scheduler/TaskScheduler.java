/*
 * Turns a TaskDesc into a Quartz job and trigger that share the task's name and group, then
 * registers them with the process-wide default scheduler, starting it first. When the trigger
 * fires, Quartz creates a JobAdapter, which reads the task object back out of the JobDataMap and
 * calls its execute. A cron expression that does not parse, or a name and group already in use,
 * becomes one of this package's checked exceptions. Any other scheduler failure is only logged, so
 * the caller sees a normal return.
 */
package com.brivatix.scheduler;

import com.brivatix.scheduler.exception.InvalidCronExpression;
import com.brivatix.scheduler.exception.JobAlreadyExistException;

import com.brivatix.scheduler.adapter.JobAdapter;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import org.apache.log4j.Logger;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.ObjectAlreadyExistsException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.Trigger;
import org.quartz.impl.StdSchedulerFactory;

/**
 * 此类用于触发一个在规定的时间执行的动作 
 */

public class TaskScheduler
{
	private static final Logger logger = Logger.getLogger(TaskScheduler.class);

	/**
	 * Schedules the task object (a TaskExecutor) under the task's name and group in the Quartz
	 * scheduler: a CronTrigger when the TaskDesc has a cron expression, else a SimpleTrigger.
	 * The params go into the job's JobDataMap.
	 */
	public void executeTask(com.brivatix.scheduler.TaskDesc taskDesc,Map params)
			throws InvalidCronExpression,JobAlreadyExistException
	{
		String name = taskDesc.getTaskName();
		String group = taskDesc.getTaskGroup();
		JobDetail job = new JobDetail(name, group, JobAdapter.class);
		if (params != null)
		{
			job.getJobDataMap().putAll(params);
		}
		// Added after params, so this entry wins if params also uses the TASK_OBJECT key.
		job.getJobDataMap().put(JobAdapter.TASK_OBJECT, taskDesc.getTaskObject());
		Trigger trigger = null;
		Date startTime = taskDesc.getStartTime() == null ? new Date() : taskDesc.getStartTime();
		if (taskDesc.getCronExpression() != null)
		{
			try
			{
				trigger = new CronTrigger(name, group, taskDesc.getCronExpression());
			}
			catch (ParseException e)
			{
				throw new InvalidCronExpression(taskDesc.getCronExpression(), e);
			}
			trigger.setStartTime(startTime);
			trigger.setEndTime(taskDesc.getEndTime());
		}
		else
		{
			trigger = new SimpleTrigger(name, group, startTime, taskDesc.getEndTime(),
					taskDesc.getRepeatCount(), taskDesc.getInterval());
		}
		try
		{
			Scheduler scheduler = StdSchedulerFactory.getDefaultScheduler();
			scheduler.start();
			scheduler.scheduleJob(job, trigger);
		}
		catch (ObjectAlreadyExistsException e)
		{
			// This catch must come before the SchedulerException catch, since
			// ObjectAlreadyExistsException extends it.
			throw new JobAlreadyExistException(group + "." + name, e);
		}
		catch (SchedulerException e)
		{
			logger.error("调度任务" + group + "." + name + "时出错", e);
		}
	}
}
