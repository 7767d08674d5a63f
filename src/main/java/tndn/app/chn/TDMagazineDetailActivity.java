/*
 * Shows one full-page magazine image chosen by the MAGAZINE extra, with a back button in the title
 * bar. The image is set on the view by resource id and also decoded into a Bitmap, which onDestroy
 * recycles.
 */
package tndn.app.chn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class TDMagazineDetailActivity extends AppCompatActivity {
    private TextView actionbar_text;
    private Button back;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_magazine_detail);

        // Indices 0 and 1 both map to magazine_list01, so number n of 1 or more shows
        // magazine_list n; 5 shows magazine_list05.
        int[] magazine_detail = {R.mipmap.magazine_list01, R.mipmap.magazine_list01, R.mipmap.magazine_list02, R.mipmap.magazine_list03
        , R.mipmap.magazine_list04, R.mipmap.magazine_list05, R.mipmap.magazine_list06, R.mipmap.magazine_list07, R.mipmap.magazine_list08
        , R.mipmap.magazine_list09, R.mipmap.magazine_list10, R.mipmap.magazine_list11};

        ImageView magazine_list = (ImageView)findViewById(R.id.magazine_list);

        int position;
        // Without the extra the position is 0, which shows the same image as 1.
        position = getIntent().getIntExtra("MAGAZINE", 0);

        magazine_list.setImageResource(magazine_detail[position]);
        // This decode is separate from the ImageView, which was set from the resource id, and it
        // is kept in bitmap so onDestroy can recycle it.
        bitmap = BitmapFactory.decodeResource(getResources(), magazine_detail[position]);

        actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.magazine));

        back.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
    }

    @Override
    protected void onDestroy(){
        // Recycling frees the decoded pixels, and the field is then cleared so nothing keeps using
        // the recycled Bitmap.
        bitmap.recycle();
        bitmap = null;
        super.onDestroy();
    }
}
