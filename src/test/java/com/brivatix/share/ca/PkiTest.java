/*
 * Captures standard output while the testpkijni and newtest main methods run. It then checks each
 * program's five-line block: a numeric serial after "after pki.getSerial:", a user status line
 * with return 0, and "0" as the block's fifth line.
 */
package com.brivatix.share.ca;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class PkiTest {

    @Test
    public void testMainsPrintSerialStatusAndVerifyResult() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            testpkijni.main(new String[0]);
            newtest.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = buf.toString().replace("\r", "").split("\n");
        for (int i = 0; i < 2; i++) {
            assertTrue(lines[5 * i].matches("after pki.getSerial:\\d+"));
            assertTrue(lines[5 * i + 1].equals("getUserStatus,ret =0") && lines[5 * i + 4].equals("0"));
        }
    }
}
