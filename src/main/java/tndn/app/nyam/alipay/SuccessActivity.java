package tndn.app.nyam.alipay;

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

import tndn.app.nyam.R;

/**
 * Shows a paid item's name and Chinese price, plus a six-key keypad for entering a four-digit
 * code. Launch data comes either from a VIEW intent's URI query or from intent extras. Key presses
 * append digits to the shared pw list and light the indicator views n1 to n4 in order. The delete
 * control removes the last digit and dims the matching indicator, and onTouch shows a press image
 * under each key. initView must run first, since every other step reads the fields it assigns.
 */
public class SuccessActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{

    private Button success_owner_pw01; // 1
    private Button success_owner_pw02; // 2
    private Button success_owner_pw03; // 3
    private Button success_owner_pw04; // 4
    private Button success_owner_pw05; // 5
    private Button success_owner_pw06; // 6
    /**
     * Each success_owner_imageNN is shown while the matching success_owner_pwNN button is held
     * down; see onTouch.
     */
    private ImageView success_owner_image01; // image
    private ImageView success_owner_image02; // image
    private ImageView success_owner_image03; // image
    private ImageView success_owner_image04; // image
    private ImageView success_owner_image05; // image
    private ImageView success_owner_image06; // image
    private ImageView success_owner_call; // 전화해주기
    /**
     * Last digit pressed, as a one-character string; onClick sets it before adding it to pw.
     */
    private String clicked_number;

    int idx ;
    String name, price_chn, price_kor;
    private TextView success_owner_name;
    private TextView success_owner_price;

    TextView del;
    /**
     * Indicators for entered digits: after k digits, the first k of these are selected.
     */
    View n1, n2, n3, n4;
    /**
     * Entered digits in press order; onClick keeps it at four entries at most.
     */
    ArrayList<String> pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        // Order matters here. initView assigns the view fields and creates pw, and only then does
        // initialize register listeners on those buttons; swapping the two would call methods on
        // null buttons.
        initView();
        initialize();

        Intent i = getIntent();
        String action = i.getAction();
        // There are two launch paths. A VIEW intent carries the data as URI query parameters, e.g.
        // ?idx=5&name=A&price_chn=30 gives idx 5, name A and price_chn 30. Any other intent uses
        // extras, where the index key is IDX in capitals.
        if(Intent.ACTION_VIEW.equals(action)){
            Uri uri = i.getData();
            // A missing or non-numeric idx parameter gives 0.
            try{
                idx = Integer.parseInt(uri.getQueryParameter("idx"));
            }catch(NumberFormatException e){
                idx = 0;
            }
            name = uri.getQueryParameter("name");
            price_chn = uri.getQueryParameter("price_chn");
            price_kor = uri.getQueryParameter("price_kor");
        }else{
            // A missing IDX extra gives 0, and missing string extras leave the fields null.
            idx = i.getIntExtra("IDX", 0);
            name = i.getStringExtra("name");
            price_chn = i.getStringExtra("price_chn");
            price_kor = i.getStringExtra("price_kor");
        }

        success_owner_name.setText(name);
        // The price is shown after the curr_chn string and a space; a null price_chn appears as
        // the text null.
        success_owner_price.setText(getResources().getString(R.string.curr_chn) + " " +price_chn);

        // pw 비활성화 리스너 설정
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last digit and dims the indicator for the slot just freed. For
                // example, with three digits the removal leaves size 2 and deselects n3. An empty
                // list is left as is.
                if(pw.size() == 0){
                    // 아무일도 안함
                }else{
                    pw.remove(pw.size()-1);
                    if(pw.size() == 0){
                        n1.setSelected(false);
                    }else if(pw.size() == 1 ){
                        n2.setSelected(false);
                    }else if(pw.size() == 2){
                        n3.setSelected(false);
                    }else if(pw.size() == 3){
                        n4.setSelected(false);
                    }else{
                        Toast.makeText(SuccessActivity.this, "FAULT\npw.size : "+pw.size(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Opens the phone dialer with the number in the tel: URI; ACTION_DIAL only fills in the
        // number and does not start the call.
        success_owner_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:070-0000-0000"));
                startActivity(intent);

            }
        });

    }
    /**
     * Registers this activity as both click and touch listener on all six keys, so one press
     * reaches onTouch for the image and onClick for the digit.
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
// 비밀번호 키패드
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

        // pw is created here, before any listener is set, because onClick and the delete listener
        // both read it.
        pw = new ArrayList<>();

        success_owner_name = (TextView) findViewById(R.id.success_owner_name);
        success_owner_price = (TextView) findViewById(R.id.success_owner_price);


    }



    @Override
    public void onClick(View v) {
        // Maps each key to its digit, e.g. success_owner_pw04 gives 4; any other id leaves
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



        // 패스워드 넣기 (presses after the fourth are ignored)
        if (pw.size() == 4)
            return;
        // Appends the digit chosen by the switch above, so pw grows by one for each accepted
        // press.
        pw.add(clicked_number);

        // Dots light in order n1 to n4 as the count reaches 1 to 4. At 4 the digits are joined,
        // for example 1,3,3,6 gives "1336".
        if (pw.size() < 5) {
            // 비밀번호 활성화
            if (pw.size() == 1) {
                n1.setSelected(true);
            } else if (pw.size() == 2) {
                n2.setSelected(true);
            } else if (pw.size() == 3) {
                n3.setSelected(true);
            } else if (pw.size() == 4) {
                n4.setSelected(true);

                String setPass = pw.get(0) + pw.get(1) + pw.get(2) + pw.get(3);
            } else {
                Toast.makeText(SuccessActivity.this, "FAULT\npw.size : " + pw.size(), Toast.LENGTH_SHORT).show();
            }
        }

    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Shows the key's image on ACTION_DOWN and hides it on ACTION_UP; other actions, such as
        // moves, change nothing.
        switch (v.getId()) {
            case R.id.success_owner_pw01:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image01.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image01.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw02:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image02.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image02.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw03:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image03.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image03.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw04:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image04.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image04.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw05:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image05.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image05.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.success_owner_pw06:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    success_owner_image06.setVisibility(View.VISIBLE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    success_owner_image06.setVisibility(View.INVISIBLE);
                }
                break;

        }
        // Returning false leaves the touch unconsumed, so the button still handles it and onClick
        // still fires.
        return false;
    }

}
