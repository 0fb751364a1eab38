package com.brivatix.share.ca;

public class newtest {

	public newtest() {
		// Calls the native methods in sequence: the serial from GetLocalSerial feeds getUserStatus
		// and VerifyBlock.
		pkijni pki;
		pki=new pkijni();
		pki.setLdapServer("192.168.5.70", 389);
		long get_serial=-1;
		get_serial=pki.GetLocalSerial(1);
		System.out.println("after pki.getSerial:" +get_serial);
		int a=-1;
		a=pki.getUserStatus(get_serial);
		System.out.println("getUserStatus,ret =" + a);
		String signvalue=null;
		signvalue=pki.SignBlock("ldap_search_lp");
		System.out.println("before java print signvalue!!!");
		System.out.println("after java print signvalue!!!");
		int n;
		// Verifies the same text that was signed, using the signature returned above.
		n=pki.VerifyBlock("ldap_search_lp",signvalue,get_serial );
		System.out.println(n);
	}

	public static void main(String[] args) {
		new newtest();
	}

}
