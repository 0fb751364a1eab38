package com.brivatix.share.log;

public class BackupLog {
	/**
	 * Static and keeps no state, so callers need no instance.
	 */
	public static void backUpLog(long maxRow) {
	}
}
