/*
 * Reads a whole file into a byte array through a buffered stream, and returns null after logging
 * and printing the stack trace on any failure; the constructor only calls an empty initializer.
 */
package com.brivatix.share.filetrans;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.apache.log4j.Logger;

public class LocalFileService {
	private static final Logger logger = Logger.getLogger(LocalFileService.class);

	public LocalFileService() throws Exception {
		initializeFileServiceHome();
	}

	/**
	 * initialize the file service home.
	 *
	 * @throws Exception
	 */
	private void initializeFileServiceHome() throws Exception {
	}


	public static void main(String argv[]) {
	}

	public static byte[] getFileStream(String fileName) {
		try {
			File fileSend = new File(fileName);
			// The buffer is sized from File.length, which is 0 for a missing file; opening the
			// stream then fails and the method returns null.
			byte[] fileByte = new byte[(int) fileSend.length()];
			BufferedInputStream biSend = new BufferedInputStream(new FileInputStream(fileName));
			biSend.read(fileByte, 0, fileByte.length);
			biSend.close();
			return fileByte;
		} catch (Exception e) {
			logger.debug("getFileStream: " + e.getMessage());
			e.printStackTrace();
			return null;
		}
	}
}
