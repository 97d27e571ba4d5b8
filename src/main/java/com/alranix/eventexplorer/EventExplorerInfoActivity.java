/*
 * Shows the device id and user id that EventInfoRepository holds for the "instanceName" extra of
 * the launching intent, with a close icon and a copy button for each id. onCreate reads both
 * values once and shows a localized "not available" label in place of a null value. It hands the
 * raw values, which may be null, to the copy listeners. The static copyText puts a non-null string
 * on the clipboard and confirms with a short toast.
 */
package com.alranix.eventexplorer;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alranix.R;

import app.core.CloseClickListener;
import app.core.CopyClickListener;
import app.core.EventInfoRepository;

public class EventExplorerInfoActivity extends Activity
{
    /**
     * Bound by findViewById in onCreate, so both views are null until onCreate has run.
     */
    public TextView deviceIdText;
    public TextView userIdText;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.amp_activity_eventexplorer_info);
        ImageView imageView = findViewById(R.id.amp_eeInfo_iv_close);
        imageView.setOnClickListener(new CloseClickListener(this, 3));
        deviceIdText = findViewById(R.id.amp_eeInfo_tv_deviceId);
        userIdText = findViewById(R.id.amp_eeInfo_tv_userId);
        // The same key is looked up twice, once for each field of the repository entry.
        String apiKey = getIntent().getExtras().getString("instanceName");
        String deviceId = EventInfoRepository.find(apiKey).deviceId;
        String userId = EventInfoRepository.find(apiKey).userId;

        // The label only replaces what is displayed: the null itself is still passed to the copy
        // listener below.
        if (deviceId == null) {
            deviceIdText.setText(getString(R.string.amp_label_not_avail));
        } else {
            deviceIdText.setText(deviceId);
        }
        if (userId == null) {
            userIdText.setText(getString(R.string.amp_label_not_avail));
        } else {
            userIdText.setText(userId);
        }

        ((Button) findViewById(R.id.amp_eeInfo_btn_copyDeviceId)).setOnClickListener(new CopyClickListener(this, deviceId, 0));
        ((Button) findViewById(R.id.amp_eeInfo_btn_copyUserId)).setOnClickListener(new CopyClickListener(this, userId, 1));
    }

    /**
     * Does nothing for a null string, so no clipboard write and no toast happen. The clipboard
     * service and the label text come from activity, while the toast is shown through context.
     */
    public static void copyText(EventExplorerInfoActivity activity, Context context, String str)
    {
        if (str != null) {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("copied text", str));
            Toast.makeText(context, activity.getString(R.string.amp_label_copied), Toast.LENGTH_SHORT).show();
        }
    }
}
