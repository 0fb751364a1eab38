/*
 * Unit of work that JobAdapter calls, with no arguments, each time its trigger fires.
 */
package com.brivatix.scheduler.worker;

/**
 * 定时执行体，用于定义执行的任务
 *
 */
public interface TaskExecutor
{
	public void execute();
}
