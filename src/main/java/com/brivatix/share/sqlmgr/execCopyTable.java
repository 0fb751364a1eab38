/*
 * Holds a CopyTable field and a logger. execCopy returns true on every call without doing any
 * work.
 */
package com.brivatix.share.sqlmgr;

import org.apache.log4j.Logger;

public class execCopyTable {
	private CopyTable copyTable;
	private static final Logger logger = Logger.getLogger(execCopyTable.class);

	public execCopyTable() {
	}

	public boolean execCopy(){
		boolean returnVal = true;
		return returnVal;
	}
}
