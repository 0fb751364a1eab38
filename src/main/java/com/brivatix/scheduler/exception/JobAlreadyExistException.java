/*
 * Checked exception that TaskScheduler throws when a job with the same group and name is already
 * scheduled; its message is group.name.
 */
package com.brivatix.scheduler.exception;

public class JobAlreadyExistException extends Exception
{
	public JobAlreadyExistException()
	{}
	public JobAlreadyExistException(String msg)
	{   
		super(msg);
	}
	//Throwable,记录导致异常发生的异常
	public JobAlreadyExistException(String msg,Throwable e)
	{
		super(msg,e);
	}
	public JobAlreadyExistException(Throwable e)
	{
		super(e);
	}
}
