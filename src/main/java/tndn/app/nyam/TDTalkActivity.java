/*
 * Shows a QR image and lets a long press on it save that image to storage. The image is fetched
 * twice from one address: a background thread reads it with HttpURLConnection into the bitmap
 * field for the long-press handler, and Volley's NetworkImageView displays it when the device is
 * online. onCreate starts the thread and waits on it before wiring the listeners. A button shows
 * an overlay popup, and tapping the popup hides it.
 */
package tndn.app.nyam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import tndn.app.chn.helper.SaveImagetoStorage;
import tndn.app.chn.manager.AppController;
import tndn.app.nyam.manager.TDUrls;
import tndn.app.chn.utils.IsOnline;

public class TDTalkActivity extends AppCompatActivity {
    private NetworkImageView travel_talk_qr;
    private RelativeLayout travel_popup;

    /**
     * Written by the download thread and read by the long-click handler on the UI thread; volatile
     * makes the write visible there even when it lands after the two-second wait has ended.
     */
    volatile Bitmap bitmap;

    /**
     * Shared loader from AppController, used by setImageUrl at the end of onCreate.
     */
    ImageLoader mImageLoader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_talk);

        TextView   actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.category_talk));


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        travel_talk_qr = (NetworkImageView) findViewById(R.id.travel_talk_qr);

        mImageLoader = AppController.getInstance().getImageLoader();

        travel_popup = (RelativeLayout) findViewById(R.id.travel_popup);


        // Download the QR image so it can be saved on long click
        Thread mthread = new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    // The same address is built again for setImageUrl below, so the saved bitmap
                    // and the displayed image come from one URL.
                    URL url = new URL(new TDUrls().getImgURL()+"1&where=origin");
                    HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                    try{
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // field null.
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                    } finally {
                        // Runs whether the read succeeded or threw, so the connection is closed
                        // before the outer catch handles the error.
                        conn.disconnect();
                    }

                } catch(Exception e) {
                    // Any failure, such as a bad URL or no network, is only printed, and bitmap
                    // stays null.
                    e.printStackTrace();
                }
            }
        });

        mthread.start();
        try{
            // onCreate waits up to two seconds for the download, so bitmap is usually set, or left
            // null, before any listener below can run; a slow network can't freeze the screen.
            mthread.join(2000);
        } catch (Exception e){}




        findViewById(R.id.travel_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_popup.setVisibility(View.VISIBLE);
            }
        });





        travel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travel_popup.setVisibility(View.GONE);
            }
        });
        travel_talk_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The bitmap passed here is null if the download failed or is still running.
                new SaveImagetoStorage().saveImagetoStorage(getApplicationContext(), bitmap, "tndn-qr-openchat");
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // Only the displayed image depends on this check. The download thread above has already
        // started whether or not the device is online.
        if(new IsOnline().onlineCheck(this)) {
            travel_talk_qr.setImageUrl(new TDUrls().getImgURL() + "1&where=origin", mImageLoader);
        }else {
            Toast.makeText(this, "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }

    }
}
