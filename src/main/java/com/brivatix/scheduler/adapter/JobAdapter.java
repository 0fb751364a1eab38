package com.brivatix.scheduler.adapter;

/**
 * Holds no state, and its constructor does nothing beyond Object's.
 */
public class JobAdapter
{

	public JobAdapter()
	{
	}
}
