package com.brivatix.scheduler.adapter;

import com.brivatix.scheduler.worker.TaskExecutor;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz job that runs the TaskExecutor kept in its JobDataMap under TASK_OBJECT; the task's
 * params sit in the same map.
 */
public class JobAdapter implements Job
{
	public static final String TASK_OBJECT = "com.brivatix.scheduler.TaskObject";

	public JobAdapter()
	{
	}

	public void execute(JobExecutionContext context) throws JobExecutionException
	{
		TaskExecutor task = (TaskExecutor) context.getJobDetail().getJobDataMap().get(TASK_OBJECT);
		task.execute();
	}
}
