package com.brivatix.share.ca;

public class pkijni {

	public native void setLdapServer(java.lang.String  ip,int port);
	public native int getUserStatus(long serial);
	public native long  GetLocalSerial(int a);
	public native java.lang.String SignBlock(java.lang.String a);
	public native int VerifyBlock(java.lang.String a,java.lang.String b,long t);
	
	/**
	 * Runs when the class is first used; if the native library is not on java.library.path, an
	 * UnsatisfiedLinkError is thrown.
	 */
	static
	{
		System.loadLibrary("pkijni");
	}

}
