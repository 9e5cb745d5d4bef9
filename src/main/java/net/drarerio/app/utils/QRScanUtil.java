/*
 * Starts a QR-only scan from the given activity once the scan permissions are granted, with the
 * result delivered under REQUEST_CODE_SCAN.
 */
package net.drarerio.app.utils;

import android.app.Activity;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/***
 * 二维码扫描
 */
public class QRScanUtil {
    public static final int REQUEST_CODE_SCAN = 837;

    public static void scan(Activity ac) {
        // The lambda starts scanning only when granted is true.
        PermissionUtil.getInstance().askScanQR(granted -> {
            if (granted) {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
                ScanUtil.startScan(ac, REQUEST_CODE_SCAN, options);
            }
        });
    }
}
