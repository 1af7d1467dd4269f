/*
 * Gives each button of the settings screen and its about dialog a touch handler, chosen by an
 * integer kind fixed at construction. On press down (action 0) the button shows its pressed image.
 * On release (action 1) it restores the normal image and does its job: opening a link or store
 * page, sharing text, copying the selected password, building the about dialog, or starting a
 * document picker. Each touch returns true, so the event counts as handled even when nothing
 * changes. Kinds 0 to 4 read layout fields that kind 7 points at the about dialog's views.
 */
package app.passwordgen.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.m3_2;

import com.Kidshandprint.strongpasswordgenerator.R;
import com.Kidshandprint.strongpasswordgenerator.Set;

public final class ButtonTouchListener implements View.OnTouchListener {
    /**
     * Kinds: 0 web link, 1 store page, 2 and 3 links from settings fields, 4 share this app, 5
     * copy, 6 share name and password, 7 about dialog, 8 import, any other value export.
     */
    public final int kind;
    public final Set settings;

    public ButtonTouchListener(Set set, int i) {
        this.kind = i;
        this.settings = set;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String shareText;
        int i = this.kind;
        Intent intent;
        Set set = this.settings;
        // Each case checks only down and up, so a move or cancel event matches neither branch and
        // can leave the pressed image showing until a later up event.
        switch (i) {
            case 0:
                if (motionEvent.getAction() == 0) {
                    set.webLayout.setBackgroundResource(R.drawable.webk);
                } else if (motionEvent.getAction() == 1) {
                    set.webLayout.setBackgroundResource(R.drawable.web);
                    // The link comes from the string resource strmweb. Unlike kinds 1 to 4, this
                    // case leaves the dialog open afterwards.
                    String string = set.getString(R.string.strmweb);
                    intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    set.startActivity(intent);
                }
                return true;
            case 1:
                if (motionEvent.getAction() == 0) {
                    set.storeLayout.setBackgroundResource(R.drawable.adsk);
                } else if (motionEvent.getAction() == 1) {
                    View moreAppsView = set.storeLayout;
                    // The store page opened is for proPackageName, not for this app's own package.
                    String packageId = set.proPackageName;
                    moreAppsView.setBackgroundResource(R.drawable.ads);
                    intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageId));
                    // Fall back to the web store page when no store app can handle the link.
                    try {
                        set.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        set.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
                    }
                    // The dialog is dismissed after either intent starts, whether the store app or
                    // the web fallback opened.
                    set.dialog.dismiss();
                }
                return true;
            case 2:
                if (motionEvent.getAction() == 0) {
                    set.faceLayout.setBackgroundResource(R.drawable.facek);
                } else if (motionEvent.getAction() == 1) {
                    set.faceLayout.setBackgroundResource(R.drawable.face);
                    // Kinds 2 and 3 follow the same press and release pattern and differ only in
                    // images and the URL field they read.
                    set.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(set.faceUrl)));
                    set.dialog.dismiss();
                }
                return true;
            case 3:
                if (motionEvent.getAction() == 0) {
                    set.tubeLayout.setBackgroundResource(R.drawable.tubek);
                } else if (motionEvent.getAction() == 1) {
                    set.tubeLayout.setBackgroundResource(R.drawable.tube);
                    set.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(set.tubeUrl)));
                    set.dialog.dismiss();
                }
                return true;
            case 4:
                if (motionEvent.getAction() == 0) {
                    set.shareAppLayout.setBackgroundResource(R.drawable.shrappk);
                } else if (motionEvent.getAction() == 1) {
                    set.shareAppLayout.setBackgroundResource(R.drawable.shrapp);
                    m3_2 shareBuilder = new m3_2(set, 1);
                    intent = (Intent) shareBuilder.b;
                    intent.setType("text/plain");
                    shareBuilder.c = "Chooser title";
                    // The shared link names this app's own package, unlike kind 1, which uses
                    // proPackageName.
                    shareText = "http://play.google.com/store/apps/details?id=" + set.getPackageName();
                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
                    shareBuilder.b();
                    set.dialog.dismiss();
                }
                return true;
            case 5:
                if (motionEvent.getAction() == 0) {
                    set.copyLayout.setBackgroundResource(R.drawable.cpyk);
                } else if (motionEvent.getAction() == 1) {
                    set.copyLayout.setBackgroundResource(R.drawable.cpy);
                    ((ClipboardManager) set.activity.getSystemService("clipboard"))
                            .setPrimaryClip(ClipData.newPlainText("label", set.selectedPass));
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(set.activity, set.copyMessage, 1).show();
                }
                return true;
            case 6:
                if (motionEvent.getAction() == 0) {
                    set.shareLayout.setBackgroundResource(R.drawable.bthk);
                } else if (motionEvent.getAction() == 1) {
                    // Unlike kinds 1 to 4, no dialog is dismissed after this share.
                    set.shareLayout.setBackgroundResource(R.drawable.bth);
                    m3_2 textShareBuilder = new m3_2(set, 1);
                    intent = (Intent) textShareBuilder.b;
                    intent.setType("text/plain");
                    textShareBuilder.c = "Chooser title";
                    // The shared text is selectedName, then a colon and a space, then selectedPass.
                    shareText = set.selectedName + ": " + set.selectedPass;
                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
                    textShareBuilder.b();
                }
                return true;
            case 7:
                if (motionEvent.getAction() == 0) {
                    set.aboutLayout.setBackgroundResource(R.drawable.abbk);
                } else if (motionEvent.getAction() == 1) {
                    set.aboutLayout.setBackgroundResource(R.drawable.abb);
                    // Each press builds a new about dialog and repoints the layout fields below at
                    // its views, so kinds 0 to 4 act on the newest dialog.
                    set.dialog = new Dialog(set.activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView.
                    set.dialog.requestWindowFeature(1);
                    set.dialog.setContentView(R.layout.abb);
                    // Orientation 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
                    set.setRequestedOrientation(1);
                    ColorDrawable colorDrawable = new ColorDrawable(-7829368);
                    colorDrawable.setAlpha(130);
                    set.storeLayout = (RelativeLayout) set.dialog.findViewById(R.id.lads);
                    set.faceLayout = (RelativeLayout) set.dialog.findViewById(R.id.lface);
                    set.tubeLayout = (RelativeLayout) set.dialog.findViewById(R.id.ltube);
                    set.shareAppLayout = (RelativeLayout) set.dialog.findViewById(R.id.lshrapp);
                    set.webLayout = (RelativeLayout) set.dialog.findViewById(R.id.layweb);
                    set.versionLabel = (TextView) set.dialog.findViewById(R.id.txtvers);
                    // If the package is not found, versionName and the label text stay unchanged
                    // and the dialog still opens.
                    try {
                        PackageInfo packageInfo = set.getPackageManager().getPackageInfo(
                                set.getPackageName(), 0);
                        set.versionName = packageInfo.versionName;
                        set.versionLabel.setText("V " + set.versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    set.versionLabel.setOnClickListener(new DialogClickListener(1, set));
                    set.webLayout
                            .setOnTouchListener(new ButtonTouchListener(set, 0));
                    set.storeLayout
                            .setOnTouchListener(new ButtonTouchListener(set, 1));
                    set.faceLayout
                            .setOnTouchListener(new ButtonTouchListener(set, 2));
                    set.tubeLayout
                            .setOnTouchListener(new ButtonTouchListener(set, 3));
                    set.shareAppLayout
                            .setOnTouchListener(new ButtonTouchListener(set, 4));
                    // Color 0 is fully transparent, so only the layout's own background shows
                    // around the dialog content.
                    set.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    set.dialog.show();
                }
                return true;
            case 8:
                if (motionEvent.getAction() == 0) {
                    set.importLayout.setBackgroundResource(R.drawable.impk);
                } else if (motionEvent.getAction() == 1) {
                    set.importLayout.setBackgroundResource(R.drawable.imp);
                    // A new DatabaseTransfer is built with set as both arguments. Request code 124
                    // here and 123 for export let the returned result be told apart.
                    set.activityResultHandler = new DatabaseTransfer(set, set);
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                    // CATEGORY_OPENABLE limits the picker to documents that can be opened as
                    // streams, and only items of type application/octet-stream are offered.
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("application/octet-stream");
                    set.activityResultHandler.activity.startActivityForResult(intent, 124);
                }
                return true;
            default:
                // The default branch covers kind 9 and any other value not listed above.
                if (motionEvent.getAction() == 0) {
                    set.exportLayout.setBackgroundResource(R.drawable.expk);
                } else if (motionEvent.getAction() == 1) {
                    set.exportLayout.setBackgroundResource(R.drawable.exp);
                    set.activityResultHandler = new DatabaseTransfer(set, set);
                    set.getDatabasePath("strongpasswordgenerator.db");
                    // OPEN_DOCUMENT_TREE asks the user to pick a folder rather than a single file.
                    intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                    // Flag 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION.
                    intent.addFlags(2);
                    set.activityResultHandler.activity.startActivityForResult(intent, 123);
                }
                return true;
        }
    }
}
