package com.brivatix.tools.file.util;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileUtilTest {

    @Test
    public void validNameOfAFileInTheCurrentFolderStaysThere() throws Exception {
        File file = new File("FileUtilTest.txt");
        file.createNewFile();
        try {
            assertEquals("FileUtilTestcopy_1.txt", FileUtil.getValidFileName("FileUtilTest.txt", 2, "copy"));
            assertEquals("target/1_copyFileUtilTest.txt", FileUtil.renameFile("target/FileUtilTest.txt", 1, "copy", "1"));
        } finally {
            file.delete();
        }
    }
}
