/*
 * Checks that FileUtil derives a new name when a file already exists and builds a renamed path in
 * the same folder, that DownloadUtil sends a stream to a servlet response in full even when it
 * arrives in parts, and that XMLUtil writes and rereads a document given a bare file name.
 */
package com.brivatix.tools.file.util;

import static org.junit.Assert.assertEquals;

import com.brivatix.xml.dom4j.XMLUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.dom4j.DocumentHelper;
import org.junit.Test;

public class FileUtilTest {

    @Test
    public void validNameOfAFileInTheCurrentFolderStaysThere() throws Exception {
        File file = new File("FileUtilTest.txt");
        // The file exists in the current folder, so getValidFileName must choose another name
        // there.
        file.createNewFile();
        try {
            // The suffix "copy" and the counter "_1" go before the extension: FileUtilTest.txt
            // becomes FileUtilTestcopy_1.txt.
            assertEquals("FileUtilTestcopy_1.txt", FileUtil.getValidFileName("FileUtilTest.txt", 2, "copy"));
            // With these arguments the folder is kept and "1_copy" is put in front of the name.
            assertEquals("target/1_copyFileUtilTest.txt", FileUtil.renameFile("target/FileUtilTest.txt", 1, "copy", "1"));
        } finally {
            file.delete();
        }
    }

    @Test
    public void streamAndDocumentAreWrittenWhole() throws Exception {
        // a stream that offers its bytes in parts is sent whole
        final ByteArrayOutputStream sent = new ByteArrayOutputStream();
        final ServletOutputStream out = new ServletOutputStream() {
            public void write(int b) { sent.write(b); }
        };
        // The response proxy returns the capturing stream for getOutputStream and null for every
        // other method.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, (p, m, a) -> m.getName().equals("getOutputStream") ? out : null);
        // A SequenceInputStream hands out "ab" and "cd" in separate reads, so downloadFile must
        // keep reading to the end to send "abcd".
        DownloadUtil.downloadFile(new SequenceInputStream(new ByteArrayInputStream("ab".getBytes()),
                new ByteArrayInputStream("cd".getBytes())), response);
        assertEquals("abcd", sent.toString());

        // a document written to a file name without folder goes to the current folder
        File file = new File("FileUtilTest.xml");
        try {
            XMLUtil.writeDocument(file.getPath(), DocumentHelper.parseText("<a>b</a>"));
            // Reading the same bare path back must give root text "b".
            assertEquals("b", XMLUtil.readFile(file.getPath()).getRootElement().getText());
        } finally {
            file.delete();
        }
    }
}
