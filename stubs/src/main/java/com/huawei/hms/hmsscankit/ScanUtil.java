// Plain stand-in for the Huawei HMS scan kit (a scanner) that lets the app's code run: it opens the
// scan for a result with its own action; whatever answers (the camera scanner, or a run handing the
// result back as it would) returns an HmsScan under "SCAN_RESULT".
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public class ScanUtil {

    private static final String ACTION_SCAN = "com.huawei.hms.hmsscankit.SCAN";
    private static final String EXTRA_SCAN_TYPES = "SCAN_TYPES";

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        Intent intent = new Intent(ACTION_SCAN);
        intent.putExtra(EXTRA_SCAN_TYPES, options.scanTypes);
        activity.startActivityForResult(intent, requestCode);
        return 0;
    }
}
