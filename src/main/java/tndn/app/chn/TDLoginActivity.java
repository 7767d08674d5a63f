/*
 * Logs the user in against the server. The login button passes the two field texts to login, which
 * rejects empty input locally and otherwise posts both values as form fields on the shared Volley
 * queue. Only a response body of exactly "success" stores the id through PreferenceManager and
 * finishes the screen.
 */
package tndn.app.chn;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import tndn.app.chn.manager.AppController;
import tndn.app.chn.manager.PreferenceManager;
import tndn.app.chn.manager.TDUrls;

/**
 * Id and password checked by the server. On its "success" the id is stored and this screen
 * closes, which brings the user back to the screen that opened it.
 */
public class TDLoginActivity extends AppCompatActivity {
    /**
     * Held as fields so the button listener reads their text when it is pressed, not when onCreate
     * runs.
     */
    private EditText login_id;
    private EditText login_pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        TextView actionbar_text = (TextView) findViewById(R.id.actionbar_text);
        Button back = (Button) findViewById(R.id.actionbar_back_button);
        actionbar_text.setText(getResources().getString(R.string.login));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        login_id = (EditText) findViewById(R.id.login_id);
        login_pw = (EditText) findViewById(R.id.login_pw);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(login_id.getText().toString(), login_pw.getText().toString());
            }
        });
    }

    private void login(final String id, final String pw) {
        // If either field is empty, this stops with a toast and sends nothing. A single space
        // counts as input, since nothing is trimmed.
        if (id.equals("") || pw.equals("")) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        StringRequest req = new StringRequest(Request.Method.POST, new TDUrls().getUserLoginURL(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any other body, including an empty one, shows the failed-login toast and keeps
                // the screen open.
                if (response.equals("success")) {
                    // The stored id is what PayDemoActivity later sends as tndn_id with each
                    // payment report.
                    PreferenceManager.getInstance(getApplicationContext()).setTndnid(id);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Internet Access Failed", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tndn_id", id);
                params.put("password", pw);
                return params;
            }
        };
        AppController.getInstance().addToRequestQueue(req);
    }
}
