package tndn.app.chn;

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
import tndn.app.chn.manager.TDUrls;
import tndn.app.chn.utils.IsOnline;

/**
 * Screen that shows a QR image fetched from the server. Tapping travel_go opens a popup, tapping
 * the popup hides it, and a long press on the QR saves the downloaded bitmap.
 */
@SuppressWarnings("deprecation")
public class TDTalkActivity extends AppCompatActivity {

    private NetworkImageView travel_talk_qr;
    ImageLoader mImageLoader;
    private RelativeLayout travel_popup;

    /**
     * Written by the download thread and read on the UI thread. It stays null if the download
     * fails, and is null until it finishes.
     */
    volatile Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_talk);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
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

        // Download the QR bitmap up front (waiting up to two seconds) so it can be saved on long
        // press
        Thread imgThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keep this URL the same as the one passed to setImageUrl below, so the saved
                    // file matches the shown image.
                    URL url = new URL(new TDUrls().getImgURL() + "1&where=origin");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        imgThread.start();
        try{
            // A download that ends within the wait is in bitmap before any listener can read it. A
            // slower one (or an interrupted join) leaves bitmap null until the thread writes it, so
            // a slow network never freezes the screen.
            imgThread.join(2000);
        }
        catch(Exception e){
        }

        findViewById(R.id.travel_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_popup.setVisibility(View.VISIBLE);
            }
        });

        travel_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                travel_popup.setVisibility(View.GONE);
            }
        });

        travel_talk_qr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SaveImagetoStorage saveImagetoStorage = new SaveImagetoStorage();
                // bitmap is null when the download failed, for example when offline, or is not
                // finished yet.
                saveImagetoStorage.saveImagetoStorage(getApplicationContext(), bitmap, "tndn-qr-openchat");

                return false;
            }
        });

        // This check only gates the displayed image. The download above runs either way.
        if(new IsOnline().onlineCheck(this)) {
            travel_talk_qr.setImageUrl(new TDUrls().getImgURL() + "1&where=origin", mImageLoader);
        }else{
            Toast.makeText(this, "Internet Access Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
