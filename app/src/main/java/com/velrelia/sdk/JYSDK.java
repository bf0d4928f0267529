package com.velrelia.sdk;

import android.app.Activity;
import android.app.AlertDialog;

import com.velrelia.huaweisdk.R;

public class JYSDK {
    /**
     * Shows the game's privacy policy; its one button closes the dialog.
     */
    public static void showPrivacyDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
