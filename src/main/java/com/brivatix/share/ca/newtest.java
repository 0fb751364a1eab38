/*
 * Manual check of the native PKI binding, run from a constructor: it points the binding at an LDAP
 * server, reads the serial from slot 1, queries that serial's status, signs a fixed text and
 * verifies it against the serial, printing each result.
 */
package com.brivatix.share.ca;

public class newtest {

	public newtest() {
		pkijni pki;
		pki=new pkijni();
		pki.setLdapServer("192.168.5.70", 389);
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

	public static void main(String[] args) {
		new newtest();
	}

}
