/*
 * Robolectric tests for the Set screen. Each test seeds the app's password table with two rows,
 * mail/p1 then bank/p2, and builds Set on top of them. It then drives the screen through its list
 * listeners and touch presses and checks the adapter, the clipboard, toasts, launched intents and
 * the table itself. The export/import test also registers a minimal documents provider and
 * content-resolver streams, so a backup written to a temporary file can be read back in.
 */
package com.Kidshandprint.strongpasswordgenerator;

import static com.Kidshandprint.strongpasswordgenerator.Touch.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;
import android.view.View;
import android.widget.TextView;

import app.passwordgen.ui.PasswordDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards; the export test writes
     * its backup copy into a file here.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The rows must be written before the activity is built, because Set fills its list during
     * setup; the tests expect mail at position 0 and bank at position 1, as inserted.
     */
    private Set start() {
        PasswordDatabase database = new PasswordDatabase(RuntimeEnvironment.getApplication());
        database.open();
        for (String[] row : new String[][]{{"mail", "p1"}, {"bank", "p2"}}) {
            ContentValues values = new ContentValues();
            values.put("Name", row[0]);
            values.put("Pass", row[1]);
            values.put("Clr", "#388E3C");
            // This is the same table name that the delete test later counts through
            // set.database.rows.
            database.database.insert("TCodName", null, values);
        }
        database.close();
        return Robolectric.buildActivity(Set.class).setup().get();
    }

    /**
     * The adapter builds a fresh row view (no recycled view is passed in), so the row's text can
     * be read without laying out the ListView.
     */
    private static String rowText(Set set, int position) {
        View row = set.savedList.getAdapter().getView(position, null, set.savedList);
        return ((TextView) row.findViewById(R.id.txtvtemp)).getText().toString();
    }

    /**
     * The shadow removes the intent it returns, so consecutive calls see each launch once and in
     * order; it gives null when nothing further was started.
     */
    private static Intent viewed(Set set) {
        return shadowOf(set).getNextStartedActivity();
    }

    /**
     * Share actions arrive wrapped in a chooser, so the SEND intent is unwrapped from EXTRA_INTENT
     * before its EXTRA_TEXT is read.
     */
    private static String shared(Set set) {
        Intent chooser = viewed(set);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void listShowsNamesAndLongPressDeletesARow() {
        Set set = start();
        assertEquals("mail", rowText(set, 0));
        // The listener is called directly with a null view, so the delete must work from the
        // position alone; position 0 is mail.
        set.savedList.getOnItemLongClickListener().onItemLongClick(set.savedList, null, 0, 0);
        assertEquals(1, set.savedList.getAdapter().getCount());
        assertEquals("bank", rowText(set, 0));
        // The table shrinks as well as the adapter, which shows the delete reaches the database
        // and not only the list.
        assertEquals(1, set.database.rows("TCodName").size());
    }

    @Test
    public void tappedRowIsCopiedAndSharedAsNameAndPassword() {
        Set set = start();
        // Clicking position 1 selects bank, so the copy and share below act on p2.
        set.savedList.performItemClick(null, 1, 0);
        press(set.copyLayout);
        ClipboardManager clipboard = set.getSystemService(ClipboardManager.class);
        assertEquals("p2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(set.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        press(set.shareLayout);
        // The shared text joins the name and the password with a colon, for example "bank: p2".
        assertEquals("bank: p2", shared(set));
    }

    @Test
    public void aboutDialogShowsTheVersionAndOpensItsLinks() {
        Set set = start();
        press(set.aboutLayout);
        assertTrue(set.dialog.isShowing());
        assertEquals("V 1.0", set.versionLabel.getText().toString());
        press(set.webLayout);
        assertEquals(Uri.parse(set.getString(R.string.strmweb)), viewed(set).getData());
        press(set.storeLayout);
        assertEquals("market://details?id=" + set.getPackageName(), viewed(set).getDataString());
        // The store link closes the dialog, while the web link before it is not checked for that.
        assertFalse(set.dialog.isShowing());
        // press dispatches straight to each view, so these links still respond even though the
        // dialog is already dismissed.
        press(set.faceLayout);
        assertEquals(set.faceUrl, viewed(set).getDataString());
        press(set.tubeLayout);
        assertEquals(set.tubeUrl, viewed(set).getDataString());
        press(set.shareAppLayout);
        assertEquals("http://play.google.com/store/apps/details?id=" + set.getPackageName(), shared(set));

        press(set.aboutLayout);
        // The version label closes the dialog through a click listener, so performClick is used
        // here instead of a touch press.
        set.versionLabel.performClick();
        assertFalse(set.dialog.isShowing());
    }

    @Test
    public void exportThenImportBringsBackAKnownRow() throws Exception {
        Set set = start();
        ProviderInfo info = new ProviderInfo();
        info.authority = "test.documents";
        info.exported = true;
        info.grantUriPermissions = true;
        // DocumentsProvider refuses to attach unless it is exported, grants URI permissions and is
        // guarded by MANAGE_DOCUMENTS for both reading and writing, so all four settings are
        // required.
        info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
        Robolectric.buildContentProvider(Folder.class).create(info);
        Uri tree = DocumentsContract.buildTreeDocumentUri("test.documents", "backups");
        File copy = this.folder.newFile();
        // Folder returns the display name as the document ID, so the exported file's URI can be
        // known in advance; the bytes written there land in copy.
        shadowOf(set.getContentResolver()).registerOutputStream(
                DocumentsContract.buildDocumentUriUsingTree(tree, "strongpasswordgenerator.db"), new FileOutputStream(copy));

        ShadowActivity shadow = shadowOf(set);
        press(set.exportLayout);
        // peek leaves the intent queued, so the same pick intent is reused for the second press
        // below.
        Intent pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Cancelling the picker must show no toast; the count of 1 checked below shows that only
        // the export toast appeared.
        shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
        press(set.exportLayout);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        // Idling runs whatever the export posted to the main looper before its toast is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set.getString(R.string.exported), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // Deleting mail after the export means that getting two rows back, with mail first, can
        // only come from the restored backup.
        set.savedList.getOnItemLongClickListener().onItemLongClick(set.savedList, null, 0, 0);
        Uri picked = Uri.fromFile(copy);
        // Import reads the exported bytes back through this file URI.
        shadowOf(set.getContentResolver()).registerInputStream(picked, new FileInputStream(copy));
        press(set.importLayout);
        pick = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(set.getString(R.string.imported), ShadowToast.getTextOfLatestToast());
        assertEquals(2, set.savedList.getAdapter().getCount());
        assertEquals("mail", rowText(set, 0));
    }

    // A documents provider whose new documents are named by their display name.
    public static class Folder extends DocumentsProvider {
        /**
         * Returning the display name makes each new document's ID equal to its file name, which
         * the export test relies on.
         */
        @Override
        public String createDocument(String parentDocumentId, String mimeType, String displayName) {
            return displayName;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Only document creation is exercised; every query and openDocument gives null.
         */
        @Override
        public Cursor queryRoots(String[] projection) {
            return null;
        }

        @Override
        public Cursor queryDocument(String documentId, String[] projection) {
            return null;
        }

        @Override
        public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
            return null;
        }

        @Override
        public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) {
            return null;
        }
    }
}
