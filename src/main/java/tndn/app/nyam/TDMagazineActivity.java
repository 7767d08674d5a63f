/*
 * Shows a page of magazine tiles; tapping one opens TDMagazineDetailActivity with the tile's
 * number in the "MAGAZINE" extra. The activity itself is the click listener for the tiles, while
 * the back button has its own listener that closes the screen.
 */
package tndn.app.nyam;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TDMagazineActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView actionbar_text;
    private Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td_magazine);

        // Only these eight views use this activity as their listener, and onClick handles exactly
        // these ids.
        findViewById(R.id.magazine_main01).setOnClickListener(this);
        findViewById(R.id.magazine_main02).setOnClickListener(this);
        findViewById(R.id.magazine_main03).setOnClickListener(this);
        findViewById(R.id.magazine_main05).setOnClickListener(this);
        findViewById(R.id.magazine_main06).setOnClickListener(this);
        findViewById(R.id.magazine_main07).setOnClickListener(this);
        findViewById(R.id.magazine_main08).setOnClickListener(this);
        findViewById(R.id.magazine_main10).setOnClickListener(this);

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
    public void onClick(View v) {
        // The intent is built before the switch, and each case adds only its number.
        Intent i = new Intent(getApplicationContext(), TDMagazineDetailActivity.class);
        // Each tile maps to the number in its id, e.g. magazine_main05 sends MAGAZINE 5.
        switch (v.getId()){
            case R.id.magazine_main01:
                i.putExtra("MAGAZINE",1);
                break;
            case R.id.magazine_main02:
                i.putExtra("MAGAZINE",2);
                break;
            case R.id.magazine_main03:
                i.putExtra("MAGAZINE",3);
                break;
            case R.id.magazine_main05:
                i.putExtra("MAGAZINE",5);
                break;
            case R.id.magazine_main06:
                i.putExtra("MAGAZINE",6);
                break;
            case R.id.magazine_main07:
                i.putExtra("MAGAZINE",7);
                break;
            case R.id.magazine_main08:
                i.putExtra("MAGAZINE",8);
                break;
            case R.id.magazine_main10:
                i.putExtra("MAGAZINE",10);
                break;
        }

        // Every registered tile matches a case, so the detail screen always receives a MAGAZINE
        // value.
        startActivity(i);
    }



}
