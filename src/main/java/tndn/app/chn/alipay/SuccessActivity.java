/*
 * Shows a payee's name and price and a keypad of six digit buttons for entering a four-digit code.
 * onCreate first looks up views, then attaches listeners, then reads the launch intent and fills
 * the name and price. Each press goes through onClick, which appends a digit to pw and selects the
 * matching indicator among n1 to n4. The delete label removes the last digit and clears its
 * indicator, and onTouch shows a pressed image under each button while it is held. A call icon
 * opens the phone dialer.
 */
package tndn.app.chn.alipay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import tndn.app.chn.R;

public class SuccessActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Filled in onCreate from the launching intent, and of these only name and price_chn are put
     * on screen.
     */
    int idx;
    String name;
    String price_chn;
    String price_kor;

    private TextView success_owner_name;
    private TextView success_owner_price;
    private Button success_owner_pw01;
    private Button success_owner_pw02;
    private Button success_owner_pw03;
    private Button success_owner_pw04;
    private Button success_owner_pw05;
    private Button success_owner_pw06;
    private ImageView success_owner_image01;
    private ImageView success_owner_image02;
    private ImageView success_owner_image03;
    private ImageView success_owner_image04;
    private ImageView success_owner_image05;
    private ImageView success_owner_image06;
    private ImageView success_owner_call;

    /**
     * The digit of the button handled by the current onClick, set just before it is appended to
     * pw.
     */
    private String clicked_number;
    /**
     * The digits entered so far, in order. Its size, from 0 to 4, decides how many of n1 to n4 are
     * selected: n1 for the first digit through n4 for the fourth.
     */
    ArrayList<String> pw;

    /**
     * The four code indicators, plus the delete label that removes the last entered digit.
     */
    View n1, n2, n3, n4;
    TextView del;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        // initView must run first, because initialize and the listeners below attach to the views
        // it finds. Calling them in the other order would hit null fields.
        initView();
        initialize();

        Intent i = getIntent();
        // A VIEW intent carries its values as URI query parameters, and any other intent carries
        // them as extras. On either path, a missing idx (or a non-numeric one in the URI) gives 0.
        if(Intent.ACTION_VIEW.equals(i.getAction())) {
            Uri uri = i.getData();
            try {
                idx = Integer.parseInt(uri.getQueryParameter("idx"));
            } catch (NumberFormatException e) {
                idx = 0;
            }
            name = uri.getQueryParameter("name");
            price_chn = uri.getQueryParameter("price_chn");
            price_kor = uri.getQueryParameter("price_kor");
        } else {
            // The extra key here is upper-case "IDX", while the URI path reads lower-case "idx".
            idx = i.getIntExtra("IDX", 0);
            name = i.getStringExtra("name");
            price_chn = i.getStringExtra("price_chn");
            price_kor = i.getStringExtra("price_kor");
        }

        success_owner_name.setText(name);
        // Prefixes the Chinese price with the currency string and a space, so a price_chn of "30"
        // shows as that currency text followed by " 30".
        success_owner_price.setText(getResources().getString(R.string.curr_chn) + " " + price_chn);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing on an empty code. Otherwise it removes the last digit, and the
                // remaining size names the indicator to clear. For example, with three digits
                // entered, removal leaves size 2, and n3 is deselected.
                if(pw.size() == 0){}
                else {
                    pw.remove(pw.size()-1);

                    if(pw.size() == 0) {
                        n1.setSelected(false);
                    } else if(pw.size() == 1) {
                        n2.setSelected(false);
                    } else if(pw.size() == 2) {
                        n3.setSelected(false);
                    } else if(pw.size() == 3) {
                        n4.setSelected(false);
                    } else {
                        Toast.makeText(SuccessActivity.this, "FAULT\n"+"pw.size : "+pw.size(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        success_owner_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000-0000"));
                startActivity(intent);
            }
        });
    }

    /**
     * Registers the activity as both the click and the touch listener of each of the six buttons.
     * onTouch handles the pressed image, and onClick records the digit.
     */
    private void initialize() {
        success_owner_pw01.setOnClickListener(this);
        success_owner_pw02.setOnClickListener(this);
        success_owner_pw03.setOnClickListener(this);
        success_owner_pw04.setOnClickListener(this);
        success_owner_pw05.setOnClickListener(this);
        success_owner_pw06.setOnClickListener(this);

        success_owner_pw01.setOnTouchListener(this);
        success_owner_pw02.setOnTouchListener(this);
        success_owner_pw03.setOnTouchListener(this);
        success_owner_pw04.setOnTouchListener(this);
        success_owner_pw05.setOnTouchListener(this);
        success_owner_pw06.setOnTouchListener(this);
    }

    private void initView() {
        success_owner_pw01 = (Button) findViewById(R.id.success_owner_pw01);
        success_owner_pw02 = (Button) findViewById(R.id.success_owner_pw02);
        success_owner_pw03 = (Button) findViewById(R.id.success_owner_pw03);
        success_owner_pw04 = (Button) findViewById(R.id.success_owner_pw04);
        success_owner_pw05 = (Button) findViewById(R.id.success_owner_pw05);
        success_owner_pw06 = (Button) findViewById(R.id.success_owner_pw06);

        success_owner_image01 = (ImageView) findViewById(R.id.success_owner_image01);
        success_owner_image02 = (ImageView) findViewById(R.id.success_owner_image02);
        success_owner_image03 = (ImageView) findViewById(R.id.success_owner_image03);
        success_owner_image04 = (ImageView) findViewById(R.id.success_owner_image04);
        success_owner_image05 = (ImageView) findViewById(R.id.success_owner_image05);
        success_owner_image06 = (ImageView) findViewById(R.id.success_owner_image06);
        success_owner_call = (ImageView) findViewById(R.id.success_owner_call);

        n1 = findViewById(R.id.keypad01);
        n2 = findViewById(R.id.keypad02);
        n3 = findViewById(R.id.keypad03);
        n4 = findViewById(R.id.keypad04);
        del = (TextView) findViewById(R.id.tv_keypad_del);

        // Created here so the list exists before any listener can fire.
        pw = new ArrayList<>();

        success_owner_name = (TextView) findViewById(R.id.success_owner_name);
        success_owner_price = (TextView) findViewById(R.id.success_owner_price);
    }

    @Override
    public void onClick(View v) {
        // Maps each of the six button ids to the digit "1" to "6". Any other id leaves
        // clicked_number as it was.
        switch (v.getId()) {
            case R.id.success_owner_pw01:
                clicked_number = "1";
                break;
            case R.id.success_owner_pw02:
                clicked_number = "2";
                break;
            case R.id.success_owner_pw03:
                clicked_number = "3";
                break;
            case R.id.success_owner_pw04:
                clicked_number = "4";
                break;
            case R.id.success_owner_pw05:
                clicked_number = "5";
                break;
            case R.id.success_owner_pw06:
                clicked_number = "6";
                break;
            default:
                break;
        }

        // Presses after the fourth are ignored, so pw holds at most the four shown digits.
        if(pw.size() == 4) {
            return;
        }
        // After this add, the size is between 1 and 4, and that new size picks the one indicator
        // to select.
        pw.add(clicked_number);

        if(pw.size() < 5) {

            if (pw.size() == 1) {
                n1.setSelected(true);
            } else if (pw.size() == 2) {
                n2.setSelected(true);
            } else if (pw.size() == 3) {
                n3.setSelected(true);
            } else if (pw.size() == 4) {
                n4.setSelected(true);

                // Joins the four digits in entry order, so presses of 3, 1, 4 and 1 give "3141".
                String password = pw.get(0) + pw.get(1) + pw.get(2) + pw.get(3);
            } else {
                Toast.makeText(SuccessActivity.this, "FAULT\n"+"pw.size : "+pw.size(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // For each button, shows its own image on ACTION_DOWN and hides it again on ACTION_UP.
        // Other actions leave the image as it is.
        switch (v.getId()) {
            case R.id.success_owner_pw01:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image01.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image01.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw02:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image02.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image02.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw03:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image03.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image03.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw04:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image04.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image04.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw05:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image05.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image05.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw06:
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image06.setVisibility(View.VISIBLE);
                }
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image06.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the button still processes the touch
        // itself and fires onClick on release.
        return false;
    }

}
