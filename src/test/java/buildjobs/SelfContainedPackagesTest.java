/*
 * Robolectric tests that exercise single packages without starting the app: the binder proxies of
 * three device id interfaces, the process name lookup, the FLV extractor factory and its sniffing,
 * and the report event table. service builds a local Binder whose reply is the id followed by the
 * transaction code and any string argument. Each proxy's result therefore shows which code it used
 * and what it sent.
 */
package buildjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.core.util.ProcessNames;
import app.report.core.ReportDbHelper;
import deviceid.ipc.DeviceIdManager;
import deviceid.ipc.DeviceIdService;
import deviceid.ipc.MsaIdInterface;
import media.extractor.FlvExtractorFactory;

@RunWith(RobolectricTestRunner.class)
public class SelfContainedPackagesTest {

    /** A local service that answers for one descriptor, as a vendor OAID service would. */
    private static Binder service(String descriptor, String id) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The proxy must write this descriptor as the interface token before anything
                // else; enforceInterface checks it.
                data.enforceInterface(descriptor);
                // Calls with no argument send nothing after the token, so arg is empty. queryId
                // sends its package name.
                String arg = data.dataAvail() > 0 ? data.readString() : "";
                // The reply follows the usual AIDL layout the proxies read: first the no-exception
                // marker, then one string. For example, msa with code 1 and no argument gives
                // msa1.
                reply.writeNoException();
                reply.writeString(id + code + arg);
                return true;
            }
        };
    }

    @Test
    public void oaidProxiesTransactWithTheService() throws Exception {
        MsaIdInterface msa = MsaIdInterface.MsaIdInterfaceStub.asInterface(service("com.bun.lib.MsaIdInterface", "msa"));
        // msa1 means getUniqueId sent transaction code 1 with no argument.
        assertEquals("msa1", ((MsaIdInterface.MsaIdInterfaceStub.MsaIdInterfaceProxy) msa).getUniqueId());

        DeviceIdService samsung = DeviceIdService.DeviceIdServiceStub.asInterface(
                service("com.samsung.android.deviceidservice.IDeviceIdService", "sam"));
        // sam1 likewise means getId used code 1.
        assertEquals("sam1", ((DeviceIdService.DeviceIdServiceStub.DeviceIdServiceProxy) samsung).getId());

        DeviceIdManager coolpad = DeviceIdManager.DeviceIdManagerStub.asInterface(
                service("com.coolpad.deviceidsupport.IDeviceIdManager", "cp"));
        // cp2my.pkg means queryId used code 2 and passed the package name as its string.
        assertEquals("cp2my.pkg", ((DeviceIdManager.DeviceIdManagerStub.DeviceIdManagerProxy) coolpad).queryId("my.pkg"));
    }

    @Test
    public void processNameIsThisProcess() {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric, the application's process carries its package name.
        assertEquals(context.getPackageName(), ProcessNames.getProcessName());
    }

    /**
     * Wraps the bytes in an opened in-memory source and asks the extractor whether they look like
     * its format, reading from position 0 with the length unset.
     */
    private static boolean sniff(Extractor extractor, byte[] bytes) throws Exception {
        ByteArrayDataSource source = new ByteArrayDataSource(bytes);
        source.open(new DataSpec(Uri.EMPTY));
        return extractor.sniff(new DefaultExtractorInput(source, 0, C.LENGTH_UNSET));
    }

    @Test
    public void flvFactoryYieldsAnExtractorThatSniffsFlv() throws Exception {
        // The factory is expected to return exactly one extractor, and that extractor is an
        // FlvExtractor.
        Extractor[] extractors = FlvExtractorFactory.INSTANCE.createExtractors(Uri.parse("http://x/a.flv"), Collections.emptyMap());
        assertEquals(1, extractors.length);
        assertTrue(extractors[0] instanceof FlvExtractor);
        // "FLV", version 1, audio+video flags, header size 9, then PreviousTagSize0 and an empty script tag header
        byte[] flv = {'F', 'L', 'V', 1, 5, 0, 0, 0, 9, 0, 0, 0, 0, 18, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        assertTrue(sniff(extractors[0], flv));
        // These are the same bytes with another four-letter signature at the front, so sniff must
        // refuse them. A fresh extractor is taken from the no-argument overload.
        byte[] notFlv = {'R', 'I', 'F', 'F', 5, 0, 0, 0, 9, 0, 0, 0, 0, 18, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        assertFalse(sniff(FlvExtractorFactory.INSTANCE.createExtractors()[0], notFlv));
    }

    @Test
    public void reportEventStoreRoundTripsRows() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = ReportDbHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("event_key", "play");
        values.put("event_extra_events", "{\"id\":7}");
        values.put("event_timestamp", 1234L);
        // insert returns the new row's id, which is used to read back exactly that row.
        long id = db.insert("report_event", null, values);
        // try-with-resources closes the cursor even when an assert inside fails.
        try (Cursor c = db.query("report_event", null, "_id=?", new String[]{String.valueOf(id)}, null, null, null)) {
            // moveToFirst is false when no row matched, so a failed insert fails here.
            assertTrue(c.moveToFirst());
            assertEquals("play", c.getString(c.getColumnIndexOrThrow("event_key")));
            assertEquals("{\"id\":7}", c.getString(c.getColumnIndexOrThrow("event_extra_events")));
            assertEquals(1234L, c.getLong(c.getColumnIndexOrThrow("event_timestamp")));
        }
    }
}
