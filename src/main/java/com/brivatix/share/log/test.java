/*
 * Minimal PooledObjectInf implementation holding only the used flag, with the public no-argument
 * constructor ObjectPool's reflection needs.
 */
package com.brivatix.share.log;

public class test implements PooledObjectInf {
	private boolean used = false;
	  /**
	   * @param args String[]
	   */
	  public static void main ( String[] args )
	  {
	    new test();
	  }
	public test() {
		super();
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}



}
