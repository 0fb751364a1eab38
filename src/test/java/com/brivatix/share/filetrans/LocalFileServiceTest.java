/*
 * Writes a file of known bytes and checks that LocalFileService.getFileStream returns exactly
 * those bytes.
 */
package com.brivatix.share.filetrans;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class LocalFileServiceTest {

    @Test
    public void getFileStreamReturnsTheFileBytes() throws Exception {
        File file = new File("target/filetrans/local.bin");
        file.getParentFile().mkdirs();
        // The é takes two bytes in UTF-8, so a byte-for-byte comparison catches any character
        // decoding along the way.
        byte[] bytes = "abc\u00e9\n123".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        assertArrayEquals(bytes, LocalFileService.getFileStream(file.getPath()));
    }
}
