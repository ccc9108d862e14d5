/*
 * Static helpers for SQLite tables holding offline signal blobs and named request counters, for
 * codec strings, and for directories and files, alongside constant lookup tables and a shared
 * instance serving the c2_2, n32 and ia0 interfaces. Counters are addressed by the statistic_name
 * column: queryStatistic maps an integer index to a name, getStatistic and
 * getLastSuccessfulRequestTime read the first matching row, and insertStatistic, resetStatistic
 * and incrementStatistic create, zero and bump rows. The file helpers build on one another, with
 * resolveFile calling getOrCreateDirectory, which calls ensureDirectory.
 */
package zallabex;

import a5.ka;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.ads.c2_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import r4.e_2;

import v4.ia0;
import v4.n32;
import v4.qg0;
import v4.s90;
import v4.uf2;
import v4.up;
import v4.yt0;

public class ZallaBexStore implements c2_2, n32, ia0 {

    public static final int[] SAMPLING_RATES = new int[]{
            /* 0 */ 48000,
            /* 1 */ 44100,
            /* 2 */ 32000
    };
    public static final int[] CHANNEL_COUNTS = new int[]{
            /*  0 */ 2,
            /*  1 */ 1,
            /*  2 */ 2,
            /*  3 */ 3,
            /*  4 */ 3,
            /*  5 */ 4,
            /*  6 */ 4,
            /*  7 */ 5
    };
    public static final qg0 NULL_PARAMETERS = new qg0(0);
    public static final byte[] START_CODE = new byte[]{0x00, 0x00, 0x00, 0x01};
    /**
     * Indexed by generalSpace in buildHevcCodecString: index 0 adds no prefix, 1 to 3 add A to C,
     * and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] SUFFIXES = new String[]{"", "A", "B", "C"};
    public static final yt0 DEFAULT_DATA = new yt0(1);
    public static final ZallaBexStore INSTANCE = new ZallaBexStore();

    /**
     * first must be as long as second or exactly one character longer; characters alternate
     * starting with first, e.g. "ace" and "bd" give "abcde", and two empty strings give "".
     */
    public static String interleave(String first, String second) {
        int lengthDiff = first.length() - second.length();
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            result.append(first.charAt(i));
            if (second.length() > i) {
                result.append(second.charAt(i));
            }
        }
        return result.toString();
    }

    public static String buildAvcCodecString(int profileIdc, int profileCompatibility, int levelIdc) {
        // Each value becomes at least two uppercase hex digits, e.g. 100, 0, 31 gives
        // "avc1.64001F".
        return String.format("avc1.%02X%02X%02X", profileIdc, profileCompatibility, levelIdc);
    }

    /**
     * constraintBytes needs at least six entries, because the trimming loop reads index 5 first;
     * e.g. space 0, tier false, flags 1, sub-layer 6, level 93 and bytes B0,0,0,0,0,0 give
     * "hvc1.1.6.L93.B0".
     */
    public static String buildHevcCodecString(int generalSpace, boolean generalTierFlag, int constraintFlags, int generalSubLayer, int[] constraintBytes, int levelIdc) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format(Locale.US, "hvc1.%s%d.%X.%c%d",
                SUFFIXES[generalSpace],
                constraintFlags,
                generalSubLayer,
                generalTierFlag ? 'H' : 'L',
                levelIdc));

        // Only the first six constraint bytes are used; trailing zero bytes are left out.
        int length = 6;
        // Stops at the last non-zero byte, so an all-zero array appends nothing after the level.
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int i = 0; i < length; i++) {
            builder.append(String.format(".%02X", constraintBytes[i]));
        }
        return builder.toString();
    }

    public static long getLastSuccessfulRequestTime(SQLiteDatabase database) {
        long result = 0;
        // Index 2 maps to last_successful_request_time; the value is read as a long, 0 is returned
        // when no row matches, and only the first row is used.
        Cursor cursor = queryStatistic(database, 2);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return result;
    }

    public static int getStatistic(SQLiteDatabase database, int statistic) {
        // Statistic 2 is a timestamp, read through getLastSuccessfulRequestTime.
        if (statistic == 2) return 0;
        int result = 0;
        // Returns 0 when no row matches; if several rows share the name, only the first is read.
        Cursor cursor = queryStatistic(database, statistic);
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            result = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return result;
    }

    /**
     * Each row's blob is parsed with up.F; a row that throws uf2 is logged through s90.d and
     * skipped, so the list can be shorter than the row count.
     */
    public static ArrayList loadOfflineSignals(SQLiteDatabase database) {
        ArrayList signals = new ArrayList();
        Cursor cursor = database.query(
                "offline_signal_contents",
                new String[]{"serialized_proto_data"},
                null,
                null,
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                signals.add(up.F(data));
            } catch (uf2 e) {
                s90.d("Unable to deserialize proto from offline signals database:");
                s90.d(e.getMessage());
            }
        }
        cursor.close();
        return signals;
    }

    public static void saveZallaBex(SQLiteDatabase database, long timestamp, byte[] data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", timestamp);
        contentValues.put("serialized_proto_data", data);
        // Upsert keyed on timestamp: every row with that timestamp is overwritten, and a new row
        // is inserted only when the update changed zero rows.
        if (database.update("offline_signal_contents", contentValues, "timestamp = ?",
                new String[]{String.valueOf(timestamp)}) == 0) {
            database.insert("offline_signal_contents", null, contentValues);
        }
    }

    /**
     * requestComplete false adds 1 to total_requests and ignores success; true adds 1 to
     * completed_requests, and also to failed_requests when success is false.
     */
    public static void incrementStatistic(SQLiteDatabase database, boolean success, boolean requestComplete) {
        String sql;
        if (!requestComplete) {
            sql = String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "total_requests");
        } else {
            String completeSql = String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "completed_requests");
            database.execSQL(completeSql);
            // A successful completion stops here, so failed_requests is not touched.
            if (success) return;
            sql = String.format(
                    "UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'",
                    "failed_requests");
        }
        database.execSQL(sql);
    }

    /**
     * Returns null if either name is empty; otherwise defaultParent/parentName is created as a
     * directory, but the returned child file itself is not created.
     */
    public static File resolveFile(String parentName, String childName, File defaultParent) {
        if (TextUtils.isEmpty(parentName) || TextUtils.isEmpty(childName)) {
            return null;
        }
        return new File(getOrCreateDirectory(defaultParent, parentName), childName);
    }

    public static File getOrCreateDirectory(File parent, String child) {
        if (TextUtils.isEmpty(child)) return null;
        File file = new File(parent, child);
        // The mkdirs result is not checked, so the returned directory may still not exist.
        ensureDirectory(file, false);
        return file;
    }

    public static void ensureDirectory(File file, boolean forceRecreate) {
        // With forceRecreate, a regular file sitting at the path is deleted first so mkdirs can
        // create a directory there; without it such a file stays and no directory is made.
        if (forceRecreate && file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * A missing file counts as deleted. Children go first, since a directory that is not empty
     * cannot be deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) return true;
        File[] children = file.listFiles();
        boolean allDeleted = true;
        if (children != null) {
            for (File child : children) {
                // deleteRecursively runs before the allDeleted test, so every non-null child is
                // still attempted after a failure; once allDeleted is false, it stays false.
                if (child == null || !deleteRecursively(child) || !allDeleted) {
                    allDeleted = false;
                } else {
                    allDeleted = true;
                }
            }
        }
        // The file itself is attempted even when a child failed, and the result is true only if
        // both succeeded.
        boolean deleted = file.delete();
        return deleted && allDeleted;
    }

    public static boolean writeBytesToFile(File file, byte[] data) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream replaces any existing content of the file.
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // fos is still null here when the FileOutputStream constructor threw.
            e_2.a(fos);
        }
    }

    /**
     * Index 0 maps to failed_requests, 1 to total_requests, 2 to last_successful_request_time, and
     * any other value to completed_requests; the caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase database, int statistic) {
        String[] projection = new String[]{"value"};
        String statName;
        if (statistic == 0) {
            statName = "failed_requests";
        } else if (statistic == 1) {
            statName = "total_requests";
        } else if (statistic == 2) {
            statName = "last_successful_request_time";
        } else {
            statName = "completed_requests";
        }
        String[] args = new String[]{statName};
        return database.query(
                "offline_signal_statistics",
                projection,
                "statistic_name = ?",
                args,
                null,
                null,
                null);
    }

    public static void insertStatistic(SQLiteDatabase database, String statistic) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("statistic_name", statistic);
        // New counters start at 0, ready to be bumped by incrementStatistic.
        contentValues.put("value", 0);
        database.insert("offline_signal_statistics", null, contentValues);
    }

    public static void resetStatistic(SQLiteDatabase database, String statistic) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", 0);
        String[] args = new String[]{statistic};
        // Only zeroes rows that already exist; a missing name inserts nothing.
        database.update("offline_signal_statistics", contentValues, "statistic_name = ?", args);
    }

    @Override
    public void zza_3() {
    }

    @Override
    public Object zza_2() {
        // Delegates to ka.p.zza_4().c() on every call.
        return ka.p.zza_4().c();
    }
}
