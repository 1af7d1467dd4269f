/*
 * Copies the database file strongpasswordgenerator.db between the app's databases directory and a
 * document chosen in the system document picker, for the Set screen, which forwards its activity
 * results here. Export (request 123) creates a new document in the picked folder and streams the
 * file into it. Import (request 124) closes the database, overwrites the file from the picked
 * document and reloads Set's list. Success, or any IO or runtime failure, ends in one long toast;
 * any other request code shows nothing.
 */
package app.passwordgen.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.widget.Toast;

import com.Kidshandprint.strongpasswordgenerator.R;
import com.Kidshandprint.strongpasswordgenerator.Set;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import threading.HandlerExecutor;

/**
 * Export (request 123, a picked folder) and import (request 124, a picked file) of the database
 * file; the outcome is told on the main thread through HandlerExecutor kind 0.
 */
public final class DatabaseTransfer {
    // The activity that starts the picker.
    public final Activity activity;
    /**
     * Bound to the main looper, so the outcome toast is queued there rather than shown inline.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Set set;

    public DatabaseTransfer(Activity activity, Set set) {
        this.activity = activity;
        this.set = set;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick brings no data and changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Set set = this.set;
        ContentResolver resolver = set.getContentResolver();
        File file = set.getDatabasePath("strongpasswordgenerator.db");
        Uri picked = data.getData();
        int message;
        try {
            if (requestCode == 123) {
                // picked is a tree URI for the chosen folder; rebuilding it with its own tree
                // document id gives the folder's document URI, which createDocument needs as the
                // parent.
                Uri folder = DocumentsContract.buildDocumentUriUsingTree(picked,
                        DocumentsContract.getTreeDocumentId(picked));
                Uri copy = DocumentsContract.createDocument(resolver, folder,
                        "application/octet-stream", file.getName());
                copy(new FileInputStream(file), resolver.openOutputStream(copy));
                message = R.string.exported;
            } else if (requestCode == 124) {
                // After the new file is in place, rows() inside loadEntries reopens the database
                // on it.
                set.database.close();
                copy(resolver.openInputStream(picked), new FileOutputStream(file));
                set.loadEntries(set.savedList);
                message = R.string.imported;
            } else {
                return;
            }
        } catch (IOException | RuntimeException e) {
            message = R.string.failed;
        }
        // An effectively final copy of message, so the lambda can capture it while message itself
        // is assigned in several branches.
        int text = message;
        new HandlerExecutor(0, this).execute(() -> Toast.makeText(set, text, Toast.LENGTH_LONG).show());
    }

    /**
     * Streams in 8192-byte chunks; try-with-resources closes both streams even when read or write
     * throws, output before input.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
    }
}
