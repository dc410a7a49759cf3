/*
 * Unit tests for several small pieces. Two AdComponent builders must refuse to build until both an
 * app and a parent component are set. A file-backed builder's readBytes keeps the file contents
 * and hands out copies. ByteKeyedCache serves both as a byte-array-keyed lookup and as a factory
 * of new EventRuntime objects. SerialTaskExecutor runs queued tasks one at a time in order, and
 * ShortBufferReader makes big-endian reads inside a window of its buffer.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import ads.AdComponent;
import ads.AlternateAdComponent;
import ads.AppComponent;
import ads.BytesKey;
import ads.ComponentModule;
import ads.FileStore;
import ads.ParentComponent;
import ads.QueuedTask;
import ads.TaskScheduler;
import app.buffer.ShortBufferReader;
import jobs.Uploader;
import jobs.WorkInitializer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scheduling.Scheduler;
import transport.EventRuntime;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void buildersRefuseUntilAppAndParentAreSet() {
        ComponentModule module = new ComponentModule();
        AppComponent app = new AppComponent() {};
        ParentComponent parent = new ParentComponent() {};
        TaskScheduler scheduler = new TaskScheduler() {};
        ComponentBuilder first = new ComponentBuilder(module);
        FileBackedComponentBuilder second = new FileBackedComponentBuilder(module);
        first.appComponent = app;
        second.parentComponent = parent;
        // Each builder has only one of the two required parts, so build throws.
        assertThrows(IllegalStateException.class, first::build);
        assertThrows(IllegalStateException.class, second::build);
        first.parentComponent = parent;
        second.appComponent = app;
        // Once both parts are set, the scheduler from the fluent setter and the module reach both
        // built components, and each also gets a non-null core module.
        for (AdComponent c : new AdComponent[] {first.setScheduler(scheduler).build(), second.setScheduler(scheduler).build()}) {
            assertSame(module, c.module);
            assertSame(app, c.appComponent);
            assertSame(parent, c.parentComponent);
            assertSame(scheduler, c.scheduler);
            assertNotNull(c.coreModule);
        }
        // The file-backed builder produces an AlternateAdComponent.
        assertTrue(second.build() instanceof AlternateAdComponent);
    }

    @Test
    public void readBytesReadsOnceAndHandsOutCopies() throws Exception {
        for (int size : new int[] {1000, 20000}) {
            byte[] data = new byte[size];
            // Seeding with the size makes the file content repeatable for each size.
            new Random(size).nextBytes(data);
            File file = folder.newFile();
            Files.write(file.toPath(), data);
            FileBackedComponentBuilder builder = new FileBackedComponentBuilder(new FileStore(), null, file, null);
            byte[] read = builder.readBytes();
            assertArrayEquals(data, read);
            // Changing the returned array and deleting the file leave the next result unchanged,
            // so the first read is kept and a fresh copy is returned on each call.
            read[0]++;
            file.delete();
            assertArrayEquals(data, builder.readBytes());
        }
        File missing = new File(folder.getRoot(), "missing");
        FileBackedComponentBuilder builder = new FileBackedComponentBuilder(new FileStore(), null, missing, null);
        // A missing file gives null and nothing is kept, so once the file exists the next call
        // reads its single byte.
        assertNull(builder.readBytes());
        Files.write(missing.toPath(), new byte[] {7});
        assertArrayEquals(new byte[] {7}, builder.readBytes());
    }

    @Test
    public void byteKeyedCacheFindsListsAndBuildsRuntimes() {
        ConcurrentHashMap<Object, Object> map = new ConcurrentHashMap<>();
        List<String> list = List.of("x");
        map.put(new BytesKey(new byte[] {1, 2}), list);
        // Keys are BytesKey, so a new array with equal contents finds the stored list.
        ByteKeyedCache cache = new ByteKeyedCache(map, new ArrayList(), null, null, String.class);
        assertSame(list, cache.findList(new byte[] {1, 2}));
        // An unknown key gives an empty list rather than null.
        assertEquals(Collections.emptyList(), cache.findList(new byte[] {1}));
        Scheduler scheduler = new Scheduler() {};
        Uploader uploader = new Uploader() {};
        WorkInitializer initializer = new WorkInitializer() {};
        // With three suppliers the cache acts as a factory: get builds an EventRuntime from the
        // supplied scheduler, uploader and initializer, plus two clocks.
        ByteKeyedCache factory = new ByteKeyedCache(() -> scheduler, () -> uploader, () -> initializer);
        EventRuntime runtime = (EventRuntime) factory.get();
        assertNotNull(runtime.wallClock);
        assertNotNull(runtime.uptimeClock);
        assertSame(scheduler, runtime.scheduler);
        assertSame(uploader, runtime.uploader);
        assertSame(initializer, runtime.initializer);
        // Each get builds a new runtime.
        assertNotSame(runtime, factory.get());
    }

    @Test
    public void serialTaskExecutorRunsTasksOneAtATimeInOrder() throws Exception {
        SerialTaskExecutor executor = new SerialTaskExecutor();
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        QueuedTask[] tasks = new QueuedTask[3];
        for (int i = 0; i < 3; i++) {
            String name = "t" + i;
            tasks[i] = new QueuedTask() {
                @Override
                protected Void doInBackground(Object... params) {
                    // Records whether the executor reported this task as running while it ran.
                    log.add(name + (executor.running == this));
                    return null;
                }
            };
            executor.enqueue(tasks[i]);
        }
        // enqueue starts the first task at once and keeps the other two pending.
        assertSame(tasks[0], executor.running);
        assertEquals(2, ((ArrayDeque) executor.pending).size());
        // Polls up to 500 times, 10 ms apart, draining the main looper each time until no task is
        // running, which is about 5 seconds at most.
        for (int i = 0; i < 500 && executor.running != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("t0true", "t1true", "t2true"), log);
        // Each task is given the executor as its owner.
        assertSame(executor, tasks[2].owner);
    }

    @Test
    public void readShortWithinAndPastLength() {
        ShortBufferReader reader = new ShortBufferReader();
        reader.buffer = ByteBuffer.wrap(new byte[] {9, 9, 1, 2, 3, 4});
        reader.offset = 2;
        reader.length = 3;
        // Reads are relative to offset 2, so index 0 reads bytes 1 and 2 as 0x0102.
        assertEquals(0x0102, reader.readShort(0));
        assertEquals(0x0304, reader.readShort(2));
        // Index 2 is the last start below the length of 3 and still reads bytes 3 and 4; index 3
        // equals the length, so the reader returns 0.
        assertEquals(0, reader.readShort(3));
    }
}
