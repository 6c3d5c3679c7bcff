/*
 * Turns a file into a content URI that can be shared with other apps.
 */
package com.meldavik.savestatus.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class Utils {

    /**
     * A content URI for the file, served by the FileProvider that the manifest declares, so that
     * other apps may read it.
     */
    public static Uri getUri(Context context, File file) {
        // The authority is the package name plus .provider, giving
        // com.meldavik.savestatus.provider in the tests; getUriForFile throws if no matching
        // provider is declared.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
