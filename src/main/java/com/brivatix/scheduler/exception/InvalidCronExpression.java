/*
 * Checked exception that TaskScheduler throws when a cron expression won't parse; its message is
 * the expression and its cause is the ParseException.
 */
package com.brivatix.scheduler.exception;

public class InvalidCronExpression extends Exception
{
	public InvalidCronExpression()
	{}
	public InvalidCronExpression(String msg)
	{   
		super(msg);
	}
	//Throwable,记录导致异常发生的异常
	public InvalidCronExpression(String msg,Throwable e)
	{
		super(msg,e);
	}
	public InvalidCronExpression(Throwable e)
	{
		super(e);
	}
}
