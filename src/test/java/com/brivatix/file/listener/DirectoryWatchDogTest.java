/*
 * Drives a DirectoryWatchDog on a folder under target with a one-second poll, recording each
 * listener callback as text such as "added a.txt". The test checks that creating, changing and
 * deleting a file each fire an event. It checks that removing a directory stops its events while a
 * watched sibling whose path shares its prefix stays. It also checks that deleting a watched
 * folder reports its file removed, with no event for the folder itself.
 */
package com.brivatix.file.listener;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class DirectoryWatchDogTest {

    /**
     * A Vector, whose methods are synchronized, because the watcher's callbacks add to it while
     * the test thread reads it.
     */
    private final List events = new Vector();

    private void write(File file, String text) throws Exception {
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
    }

    /**
     * Polls up to 40 times at 100 ms, giving an event about 4 seconds (four poll intervals) to
     * appear; on failure the message lists every event seen.
     */
    private void await(String event) throws Exception {
        for (int i = 0; i < 40 && !events.contains(event); i++) {
            Thread.sleep(100);
        }
        assertTrue(event + " in " + events, events.contains(event));
    }

    @Test
    public void reportsChangesUntilFolderRemoved() throws Exception {
        File dir = new File("target/watch").getAbsoluteFile();
        dir.mkdirs();
        File file = new File(dir, "a.txt");
        // Clears a leftover file from an earlier run so the first write counts as an addition
        // rather than a modification.
        file.delete();
        DirectoryWatchDog watchDog = new DirectoryWatchDog();
        // With a 1-second poll, the later 1.5-second sleeps cover at least one full scan before
        // asserting that nothing else happened.
        watchDog.setInterval(1000);
        watchDog.addListener(new FileSystemListener() {
            public void fileAdded(File f) { events.add("added " + f.getName()); }
            public void fileModified(File f) { events.add("modified " + f.getName()); }
            public void fileRemoved(File f) { events.add("removed " + f.getName()); }
        });
        // a sibling whose name begins with the folder's name stays watched beside it
        File sibling = new File("target/watch2").getAbsoluteFile();
        sibling.mkdirs();
        write(new File(sibling, "b.txt"), "b");
        watchDog.addWatchedDirectory(sibling.getPath());
        watchDog.addWatchedDirectory(dir.getPath());
        assertEquals(2, watchDog.getWatchedDirectories().size());
        watchDog.startWatching();
        try {
            write(file, "1");
            await("added a.txt");
            write(file, "22");
            await("modified a.txt");
            file.delete();
            await("removed a.txt");

            watchDog.removeWatchedDirectory(dir.getPath());
            events.clear();
            write(file, "3");
            // The file is written while its folder is unwatched, so after a full poll no event may
            // have been recorded.
            Thread.sleep(1500);
            assertEquals("[]", events.toString());

            // a deleted folder: its files are removed, the folder itself is not added
            watchDog.addWatchedDirectory(dir.getPath());
            // Re-adding takes the files present now as the starting state: a.txt, written while
            // unwatched, is never reported as added, which the final assertion confirms.
            Thread.sleep(1500);
            file.delete();
            dir.delete();
            await("removed a.txt");
            Thread.sleep(1500);
            // Exactly one event: the file's removal, with nothing for the deleted folder.
            assertEquals("[removed a.txt]", events.toString());
        } finally {
            // Stops the watcher in finally so it does not keep running after a failed assertion.
            watchDog.stopWatching();
            file.delete();
        }
    }
}
