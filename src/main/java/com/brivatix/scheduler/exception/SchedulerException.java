/*
 * Checked exception with the four usual constructors, separate from Quartz's
 * org.quartz.SchedulerException, which is the one TaskScheduler catches.
 */
package com.brivatix.scheduler.exception;

/**
 * 调度异常，需要重写父类的四个函数
 *
 */
public class SchedulerException extends Exception{
	
	public SchedulerException()
	{}
	public SchedulerException(String msg)
	{   
		super(msg);
	}
	//Throwable,记录导致异常发生的异常
	public SchedulerException(String msg,Throwable e)
	{
		super(msg,e);
	}
	public SchedulerException(Throwable e)
	{
		super(e);
	}

}
