/*
 * Shows the translation screen with an action-bar title and a back button that finishes the
 * activity. A button reveals an overlay popup, and a tap on the popup hides it again. A long press
 * on the QR view saves a QR image packaged as an app resource, so nothing is downloaded.
 */
package tndn.app.nyam;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tndn.app.chn.helper.SaveImagetoStorage;

public class TranslateActivity extends AppCompatActivity {
    private RelativeLayout translate_popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);


        TextView   actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);

        actionbar_text.setText(getResources().getString(R.string.main_translate));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        translate_popup = (RelativeLayout) findViewById(R.id.translate_popup);


        findViewById(R.id.translate_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate_popup.setVisibility(View.VISIBLE);
            }
        });

        findViewById(R.id.translate_qr).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Saves the bundled qr_cschat resource under the name "tndn-qr-cs".
                new SaveImagetoStorage().saveImagetoStorage(getApplicationContext(), R.mipmap.qr_cschat, "tndn-qr-cs");
                // Returning false leaves the long press marked as not consumed.
                return false;
            }
        });


        translate_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                translate_popup.setVisibility(View.GONE);
            }
        });


    }
}
