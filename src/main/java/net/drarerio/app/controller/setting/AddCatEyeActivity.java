/*
 * Screen that scans a QR code and shows its raw text in the serial field. Tapping ivScan starts
 * QRScanUtil.scan for a result, and onActivityResult takes the HmsScan parcelable from the
 * "SCAN_RESULT" extra and writes its originalValue into tvSerNo.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.utils.QRScanUtil;
import net.drarerio.app.widget.NoDoubleClickListener;

public class AddCatEyeActivity extends PEActivityBase {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_cateye;
    }

    private TextView tvYZM, tvTitle, tvSerNo;

    @Override
    protected void doInitView() {

        tvYZM = (TextView)$(R.id.tvYZM);
        tvTitle = (TextView)$(R.id.tvTitle);
        tvSerNo = (TextView)$(R.id.tvSerNo);

        tvTitle.setText(R.string.wd_str69);
        findViewById(R.id.ivScan).setOnClickListener(listener);
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doLoadData() {

    }


    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()){
                // Only the scan icon is wired to this listener; other ids fall through the switch.
                case R.id.ivScan:
                    QRScanUtil.scan(AddCatEyeActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results with no intent stop here before any extra is read.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Only results under request code QRScanUtil.REQUEST_CODE_SCAN are read as scan results.
        if (requestCode == QRScanUtil.REQUEST_CODE_SCAN) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");

            // A missing scan object leaves the serial text as it was.
            if(obj != null){
                tvSerNo.setText(obj.originalValue);
            }

        }
    }
}
