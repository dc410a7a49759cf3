/*
 * Tests three separate roles of MpegPsExtractor. searchForTimestamp is fed streams built from
 * pack() headers, and its result type, time and position are checked for four cases: a found pack,
 * a lone pack past the target, a stream with no pack and a stream ending in a program end code.
 * After that, onSeekFinished empties the buffer. lookupSetting caches each settings value until
 * the content URI reports a change, the success and failure callbacks send tracking pings through
 * ClickTracker, and call registers with an AdService.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.google.android.gsf.gservices.GservicesProvider;

import java.io.ByteArrayOutputStream;
import java.util.List;

import ads.AdConfiguration;
import ads.AdResponse;
import ads.AdService;
import ads.ByteArrays;
import ads.ClickTracker;
import ads.MediaInput;
import ads.ParsableBytes;
import ads.Pinger;
import ads.TimeAdjuster;
import ads.TimestampSearchResult;
import ads.UrlBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.SettingsReader;
import settings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class MpegPsExtractorTest {
    /**
     * Collects the stream for the next search; search consumes it and resets it, so each case
     * starts from empty.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** A pack header whose SCR is the given seconds at 90 kHz, no stuffing. */
    private void pack(long seconds) {
        long s = seconds * 90000;
        out.writeBytes(new byte[] {0, 0, 1, (byte) 0xBA, (byte) (0x44 | s >> 27 & 0x38 | s >> 28 & 3), (byte) (s >> 20),
                (byte) (4 | s >> 12 & 0xF8 | s >> 13 & 3), (byte) (s >> 5), (byte) (4 | s << 3 & 0xF8), 1, 0, 0, 3, (byte) 0xF8});
    }

    private TimestampSearchResult search(MpegPsExtractor e, long position) {
        // The input's position sets where the search begins.
        MediaInput input = new MediaInput(out.toByteArray());
        input.position = position;
        out.reset();
        // Every search uses a 2 s target, given in microseconds.
        return e.searchForTimestamp(input, 2000000);
    }

    @Test
    public void searchForTimestamp() {
        MpegPsExtractor e = new MpegPsExtractor(new TimeAdjuster());
        // Five leading zero bytes and 14-byte packs put the three packs at 5, 19 and 33.
        out.writeBytes(new byte[5]);
        pack(0);
        pack(1);
        pack(3);
        // found: the pack at 19 (1 s) is the last below 2 s; its SCR starts at 23
        TimestampSearchResult r = search(e, 2);
        assertEquals(0, r.type);
        assertEquals(23, r.position);
        pack(3);
        // The only pack is at 3 s, past the 2 s target, so the result carries its time and its
        // start at 0.
        r = search(e, 0);
        assertEquals(-1, r.type);
        assertEquals(3000000, r.timeUs);
        assertEquals(0, r.position);
        out.writeBytes(new byte[100]);
        // A stream of zero bytes holds no pack, and the shared noTimestampInRange instance comes
        // back.
        assertSame(TimestampSearchResult.noTimestampInRange, search(e, 0));
        // a system header, then a PES packet hiding a pack of 5 s, then the program end code at 46
        pack(1);
        // With a 14-byte pack, a 12-byte system header, a 6-byte PES header and the 14-byte hidden
        // pack, the end code lands at 46.
        out.writeBytes(new byte[] {0, 0, 1, (byte) 0xBB, 0, 6, 1, 2, 3, 4, 5, 6, 0, 0, 1, (byte) 0xE0, 0, 14});
        pack(5);
        out.writeBytes(new byte[] {0, 0, 1, (byte) 0xB9});
        r = search(e, 0);
        // The result carries the 1 s time of the one visible pack together with the end code's
        // position.
        assertEquals(-2, r.type);
        assertEquals(1000000, r.timeUs);
        assertEquals(46, r.position);
        // onSeekFinished resets the buffer to the shared default array with position plus limit at
        // 0.
        e.onSeekFinished();
        ParsableBytes buffer = (ParsableBytes) e.buffer;
        assertSame(ByteArrays.defaultArray, buffer.data);
        assertEquals(0, buffer.limit + buffer.position);
    }

    @Test
    public void lookupSettingCachesUntilTheProviderReportsAChange() {
        Context context = RuntimeEnvironment.getApplication();
        // Registers the settings provider under the authority of SettingsStore.contentUri so that
        // the reader's queries reach its rows map.
        GservicesProvider provider = Robolectric.setupContentProvider(GservicesProvider.class, SettingsStore.contentUri.getAuthority());
        provider.rows.put("a", "1");
        SettingsReader reader = new SettingsReader(context);
        // Both extractors share one reader, each reading its own key.
        MpegPsExtractor a = new MpegPsExtractor(reader, "a"), b = new MpegPsExtractor(reader, "b");
        assertEquals("1", a.lookupSetting());
        assertNull(b.lookupSetting());
        provider.rows.put("a", "2");
        provider.rows.put("b", "3");
        // Neither the changed value for a nor the new value for b, which was cached as absent, is
        // seen before a change is notified.
        assertEquals("1", a.lookupSetting());
        assertNull(b.lookupSetting());
        // A change notified on the content URI makes both keys read again.
        context.getContentResolver().notifyChange(SettingsStore.contentUri, null);
        assertEquals("2", a.lookupSetting());
        assertEquals("3", b.lookupSetting());
    }

    @Test
    public void trackingPingsAndServiceCall() {
        Pinger pinger = new Pinger();
        ClickTracker tracker = new ClickTracker(pinger, new UrlBuilder(), new AdResponse("unit"),
                new AdConfiguration(List.of("https://t.test/?u=@gw_adlocid@&r=@gw_adnetrefresh@&id=@gw_rwd_userid@&d=@gw_rwd_custom_data@")));
        MpegPsExtractor e = new MpegPsExtractor("user", tracker);
        e.onSuccess("ok");
        // The failure ping leaves the data placeholder empty.
        e.onFailure(new Exception());
        assertEquals(List.of("https://t.test/?u=unit&r=0&id=user&d=ok", "https://t.test/?u=unit&r=0&id=user&d="), pinger.sent);
        Context context = RuntimeEnvironment.getApplication();
        AdService service = new AdService();
        new MpegPsExtractor(context, "unit").call(service);
        assertArrayEquals(new Object[] {context, "unit", context.getPackageName()}, service.registered.get(0));
    }
}
