/*
 * Sets up the translation screen. The back button finishes the activity, the go button shows a
 * popup, and a tap on the popup hides it again. A long press on the QR image hands a QR picture
 * bundled with the app to SaveImagetoStorage under the name tndn-qr-cs, so this screen makes no
 * network call.
 */
package tndn.app.chn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tndn.app.chn.helper.SaveImagetoStorage;

@SuppressWarnings("deprecation")
public class TranslateActivity extends AppCompatActivity {

    private RelativeLayout translate_popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.main_translate));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Kept in a field because both the go-button listener and the popup's own listener toggle
        // this one view.
        translate_popup = (RelativeLayout) findViewById(R.id.translate_popup);
        findViewById(R.id.translate_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate_popup.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.translate_qr).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SaveImagetoStorage saveImagetoStorage = new SaveImagetoStorage();
                // Passes a resource id rather than a Bitmap, so the save never depends on a
                // download or on being online.
                saveImagetoStorage.saveImagetoStorage(getApplicationContext(), R.mipmap.qr_cschat, "tndn-qr-cs");
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        translate_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE rather than INVISIBLE, so the hidden popup takes no layout space.
                translate_popup.setVisibility(View.GONE);
            }
        });
    }
}
