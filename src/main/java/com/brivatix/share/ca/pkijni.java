/*
 * Declares native LDAP, status, signing and verification calls backed by the pkijni library, which
 * loads once at class initialization.
 */
package com.brivatix.share.ca;

public class pkijni {

	public native void setLdapServer(java.lang.String  ip,int port);
	public native int getUserStatus(long serial);
	public native long  GetLocalSerial(int slot);
	public native java.lang.String SignBlock(java.lang.String text);
	public native int VerifyBlock(java.lang.String text,java.lang.String signature,long serial);
	
	static
	{
		System.loadLibrary("pkijni");
	}

}
