/*
 * A one-row provider is registered under the contacts authority. AfterCallDialog is opened with a
 * number extra through AppRun. The test then checks that the cursor the provider handed out has
 * been closed. The provider keeps the cursor it last returned in a static field, so the test can
 * inspect it after the activity's lookup.
 */
package com.eltaria.callmodule.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.eltaria.callshow.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The after-call dialog looks the caller up in the contacts and closes the cursor it reads them with. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallDialogTest {

    /** The phone's contacts: one entry, for the number that called. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the test can reach the cursor the activity received; it stays null until a
         * query runs, which assertNotNull checks.
         */
        static MatrixCursor lastCursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query, whatever its uri, projection or selection, gets a new single-row
            // cursor, which replaces lastCursor.
            lastCursor = new MatrixCursor(new String[]{""});
            lastCursor.addRow(new Object[]{"10086"});
            return lastCursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void theContactLookupClosesItsCursor() throws Exception {
        // Registered before the activity opens, so the dialog's contact lookup reaches this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterCallDialog.class).putExtra("", "10086");

        new AppRun(false).open(intent);

        assertNotNull(Contacts.lastCursor);
        assertTrue(Contacts.lastCursor.isClosed());
    }
}
