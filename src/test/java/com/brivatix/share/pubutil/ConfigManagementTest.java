/*
 * Checks that ConfigManagement saves each setting back to its XML file, so a fresh instance and a
 * ConfigFactory subclass opened on the same path read the same values, and that a setter throws
 * IllegalStateException once the file is gone. It then checks message lookup with placeholder
 * filling, and TablePropertyManage reading table properties and storing an input URL that lands in
 * SystemConfig.xml.
 */
package com.brivatix.share.pubutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brivatix.share.OperationDescConstructor;
import com.brivatix.share.message.Messages;
import com.brivatix.share.reportmgr.TablePropertyManage;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class ConfigManagementTest {

    @Test
    public void getsAndSetsConfiguration() throws Exception {
        // The file is written and the writer closed before any ConfigManagement opens it, so the
        // first instance sees the seeded key a.
        try (FileWriter w = new FileWriter("target/config-test.xml")) {
            w.write("<SystemConfig><a>1</a></SystemConfig>");
        }
        ConfigManagement cm = new ConfigManagement("target/config-test.xml");
        cm.setConfig("a", "2");
        cm.setConfig("b", "3");
        // A second API writes key c to the same file; the reload below only passes if both
        // writers' keys end up on disk together.
        new com.brivatix.tools.xml.config.ConfigFactory("target/config-test.xml") { }.setConfig("c", "4");
        // Reloading from disk shows the values were persisted, not just held in the first
        // instance.
        cm = new ConfigManagement("target/config-test.xml");
        assertEquals("2 3 4", cm.getConfig("a") + " " + cm.getConfig("b") + " " + cm.getConfig("c"));
        // With the file deleted, the next setConfig is expected to throw IllegalStateException
        // rather than recreate the file.
        new File("target/config-test.xml").delete();
        try {
            cm.setConfig("a", "5");
            fail();
        } catch (IllegalStateException expected) {
        }

        assertEquals("删除?表?字段?", Messages.getString("OperationDesc.deleteField"));
        // The array entries fill the three question-mark placeholders in order: x, y, then z.
        assertEquals("删除x表y字段z", OperationDescConstructor.getInstance().constructDesc("OperationDesc.deleteField",
                new String[] {"x", "y", "z"}));

        TablePropertyManage tpm = TablePropertyManage.getInstance();
        assertEquals(new Integer(0), tpm.getInputMethod("XHZX_BASEINFO"));
        assertEquals(new Integer(1), tpm.getCycle("XHZX_BASEINFO"));
        // The current URL is kept so the finally block can restore SystemConfig.xml, which other
        // tests read.
        String url = tpm.getInputURL("XHZX_BASEINFO");
        tpm.setInputURL("XHZX_BASEINFO", "/changed.do");
        try {
            // Reading the key "XHZX_BASEINFO.input.url" back shows that setInputURL stores the
            // value under "<table>.input.url".
            assertEquals("/changed.do", new ConfigManagement("SystemConfig.xml").getConfig("XHZX_BASEINFO.input.url"));
        } finally {
            tpm.setInputURL("XHZX_BASEINFO", url);
        }
    }
}
