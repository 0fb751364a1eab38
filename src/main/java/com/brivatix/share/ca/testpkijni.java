/*
 * Command-line run of the native PKI sequence against a local LDAP server: it sets the server,
 * reads the slot 1 serial, queries the status, signs a fixed text and verifies that signature with
 * the serial, printing the results.
 */
package com.brivatix.share.ca;

class testpkijni {
	public static void main( String args[]) {
		pkijni pki;
		pki=new pkijni();
		pki.setLdapServer("127.0.0.1", 389);
		long get_serial=-1;
		get_serial=pki.GetLocalSerial(1);
		System.out.println("after pki.getSerial:" +get_serial);
		int status=-1;
		status=pki.getUserStatus(get_serial);
		System.out.println("getUserStatus,ret =" + status);
		String signvalue=null;
		signvalue=pki.SignBlock("ldap_search_lp");
		System.out.println("before java print signvalue!!!");
		System.out.println("after java print signvalue!!!");
		int verifyResult;
		verifyResult=pki.VerifyBlock("ldap_search_lp",signvalue,get_serial );
		System.out.println(verifyResult);
	}
}
