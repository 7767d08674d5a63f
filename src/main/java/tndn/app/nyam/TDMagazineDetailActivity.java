/*
 * Shows one full-screen magazine image, chosen by the int extra "MAGAZINE", under an action-bar
 * title taken from a string resource, and closes on the back button. onCreate sets the image on
 * the ImageView and also decodes the same resource into the bitmap field. onDestroy recycles that
 * field before calling the superclass.
 */
package tndn.app.nyam;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TDMagazineDetailActivity extends AppCompatActivity {


    private TextView   actionbar_text;
    private Button back;

    /**
     * Decoded in onCreate and released in onDestroy, so it is only held between those two calls.
     */
    Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_magazine_detail);


        // Indexed directly by the extra, so valid values are 0 to 11 and anything outside that
        // range throws. With no extra the index is 0, which shows the same image as index 1.
        final int [] magazine_detail = {
                R.mipmap.magazine_list01
                ,R.mipmap.magazine_list01
                ,R.mipmap.magazine_list02
                ,R.mipmap.magazine_list03
                ,R.mipmap.magazine_list04
                ,R.mipmap.magazine_list05
                ,R.mipmap.magazine_list06
                ,R.mipmap.magazine_list07
                ,R.mipmap.magazine_list08
                ,R.mipmap.magazine_list09
                ,R.mipmap.magazine_list10
                ,R.mipmap.magazine_list11
        };

        ImageView magazine_list = (ImageView) findViewById(R.id.magazine_list);

        int magazine = getIntent().getIntExtra("MAGAZINE", 0);

        magazine_list.setImageResource(magazine_detail[magazine]);

        bitmap = BitmapFactory.decodeResource(getResources(), magazine_detail[magazine]);



        actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.magazine));


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Frees the decoded pixel memory now, and nulling the field afterwards drops the last
        // reference this activity keeps.
        bitmap.recycle();
        bitmap =null;
        super.onDestroy();
    }
}
