/*
 * Runs FtpMapTransfer against an embedded FTP server on a free local port: it uploads a local
 * folder tree, lists it recursively, downloads it to another local folder and deletes it remotely.
 * Everything lives under target/ftp, where local/ is the upload source, copy/ the download target
 * and home/ the server user's root.
 */
package com.brivatix.tools.file.transfer;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Test;

public class FtpMapTransferTest {

    private static final String ROOT = "target/ftp/";

    /**
     * Writes a file under local/up, creating any missing parent folders.
     */
    private void write(String name, String text) throws Exception {
        File file = new File(ROOT + "local/up/" + name);
        file.getParentFile().mkdirs();
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
    }

    /**
     * Reads a downloaded file from copy/up.
     */
    private String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(ROOT + "copy/up/" + name).toPath()));
    }

    @Test
    public void uploadsListsDownloadsAndDeletesFolder() throws Exception {
        // The user's home folder is created before the server serves it.
        new File(ROOT + "home").mkdirs();
        write("a.txt", "first");
        write("sub/b.txt", "second");

        FtpServerFactory serverFactory = new FtpServerFactory();
        ListenerFactory listenerFactory = new ListenerFactory();
        listenerFactory.setServerAddress("127.0.0.1");
        // Port 0 takes a free port; the real one is read from the listener when the transfer is
        // built.
        listenerFactory.setPort(0);
        serverFactory.addListener("default", listenerFactory.createListener());
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName("ftpuser");
        user.setPassword("secret");
        user.setHomeDirectory(ROOT + "home");
        // Write permission lets the user upload and delete.
        user.setAuthorities(Arrays.asList(new Authority[] {new WritePermission()}));
        users.save(user);
        serverFactory.setUserManager(users);
        FtpServer server = serverFactory.createServer();
        server.start();
        try {
            FtpMapTransfer transfer = new FtpMapTransfer("127.0.0.1", serverFactory.getListener("default").getPort());
            assertTrue(transfer.connectServer("ftpuser", "secret"));
            // Maps the local root to /remote, so "up" stands for local/up here and for /remote/up
            // on the server, which is home/remote/up on disk.
            transfer.setPathMap(ROOT + "local", "/remote");
            assertTrue(transfer.uploadDirectory("up"));
            // Paths are listed relative to the mapped remote root and descend into sub.
            List files = transfer.recursiveListServerFiles("up");
            // Sorted because the server's listing order is not fixed.
            Collections.sort(files);
            assertEquals(Arrays.asList(new String[] {"up/a.txt", "up/sub/b.txt"}), files);

            // Only the local root changes, so the download lands under copy/ from the same remote
            // folder.
            transfer.setPathMap(ROOT + "copy", "/remote");
            assertTrue(transfer.downloadDirectory("up"));
            assertEquals("first", read("a.txt"));
            assertEquals("second", read("sub/b.txt"));

            // After deleting with the flag false, the remote up folder itself must be gone on
            // disk.
            assertTrue(transfer.deleteRemoteDir("up", false));
            assertFalse(new File(ROOT + "home/remote/up").exists());
            assertTrue(transfer.disConnectServer());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop();
        }
    }
}
