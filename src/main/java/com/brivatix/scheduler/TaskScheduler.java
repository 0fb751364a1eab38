package com.brivatix.scheduler;

import com.brivatix.scheduler.exception.InvalidCronExpression;
import com.brivatix.scheduler.exception.JobAlreadyExistException;

import java.util.Map;

/**
 * 此类用于触发一个在规定的时间执行的动作 
 */

public class TaskScheduler
{
	/**
	 * The body is empty, so no task is scheduled and neither declared exception is ever thrown.
	 */
	public void executeTask(com.brivatix.scheduler.TaskDesc taskDesc,Map params)
			throws InvalidCronExpression,JobAlreadyExistException
	{
	}
}
