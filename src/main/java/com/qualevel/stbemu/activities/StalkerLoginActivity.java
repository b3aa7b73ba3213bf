/*
 * Login dialog that sends a login and password to a server's do_auth action and reacts to its JSON
 * answer. The server URL and optional JSON-encoded headers come from the launching intent's url
 * and headers extras. The request runs asynchronously on OkHttp, so every error text goes through
 * postErrorMessage to reach the UI thread. A reply whose enabled flag is true reopens MainActivity
 * with action init and closes this screen. Any other reply, a network failure, empty fields or an
 * unparsable URL only shows a message and leaves the dialog open.
 */
package com.qualevel.stbemu.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevel.stbemu.api.response.payload.FlagPayload;
import com.qualevel.stbemu.logging.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tvge.iptvstore.com.R;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StalkerLoginActivity extends AppCompatActivity {

    private static final Logger LOG = Logger.forClass(StalkerLoginActivity.class);

    @BindView(R.id.edit_name)
    EditText mLoginEdit;

    @BindView(R.id.edit_password)
    EditText mPasswordEdit;

    @BindView(R.id.btn_ok)
    Button mOkButton;

    @BindView(R.id.btn_cancel)
    Button mCancelButton;

    @BindView(R.id.error_text)
    TextView mErrorMessage;

    @BindView(R.id.show_password_checkbox)
    CheckBox mShowPasswordCheckbox;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stalker_login);
        ButterKnife.bind(this);

        // Stops a touch outside a dialog-styled window from closing it while a login may be in
        // progress.
        setFinishOnTouchOutside(false);

        mOkButton.setOnClickListener((view) -> onOkClick(view));
        mCancelButton.setOnClickListener((view) -> onCancelClick(view));
        mShowPasswordCheckbox.setOnClickListener((view) -> onShowPasswordClick(view));


        // The same Gson instance decodes the headers extra and the server's reply.
        gson = new GsonBuilder().create();
    }

    void onOkClick(View view) {
        attemptLogin();
    }

    void onCancelClick(View view) {
        finish();
    }

    void onShowPasswordClick(View view) {
        // When checked, the visible-password variation is added to the flags so the text shows in
        // clear; when unchecked, only the masked text flags remain.
        mPasswordEdit.setInputType(mShowPasswordCheckbox.isChecked()?
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    private void attemptLogin() {
        // Clears any message from a previous attempt before validating again.
        postErrorMessage("");

        // Both values are URL-encoded before the emptiness check, and empty input stays empty
        // after encoding, so either blank field stops here. A field holding only spaces becomes
        // "%20" and passes.
        String login = Uri.encode(mLoginEdit.getText().toString());
        String password = Uri.encode(mPasswordEdit.getText().toString());
        if (login.isEmpty() || password.isEmpty()) {
            postErrorMessage("Login error");
            return;
        }

        OkHttpClient client = new OkHttpClient.Builder().build();

        URL url = null;

        // If parsing fails, url stays null and the check below reports the error.
        try {
            url = new URL(getIntent().getStringExtra("url"));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        if (url == null) {
            postErrorMessage("Cannot parse server's URL");
            return;
        }

        final String query = String.format(Locale.US, "%1$s://%2$s:%3$d%4$s?type=stb&action=do_auth&login=%5$s&password=%6$s&JsHttpRequest=1-xml&",
                url.getProtocol(), url.getHost(), url.getPort() > 0?url.getPort(): url.getDefaultPort(), url.getPath(), login, password);

        final String headers = getIntent().getStringExtra("headers");

        // The password is masked so it does not end up in the log
        LOG.debug("Using authorization URL: " + query.replace("&password=" + password + "&", "&password=***&"));
        LOG.debug("Headers: " + headers);

        // With no headers extra, an empty header set is sent; otherwise the extra must be JSON
        // that Gson can turn into an okhttp3 Headers object.
        Request request = new Request.Builder()
                .url(query)
                .headers(headers != null ? gson.fromJson(headers, Headers.class) : new Headers.Builder().build())
                .build();

        // Both callbacks run on an OkHttp worker thread, not the UI thread, which is why they only
        // touch views through postErrorMessage.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postErrorMessage("Cannot get response from the server");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read as a string and parsed into a FlagPayload; a blank body
                // makes Gson return null, which the check below treats as a failure.
                FlagPayload result = gson.fromJson(response.body().string(), FlagPayload.class);

                // Boolean.TRUE.equals also treats a missing enabled flag, that is null, as a
                // failure.
                if (result != null && Boolean.TRUE.equals(result.getEnabled())) {
                    LOG.debug("Auth OK");
                    // The portal is loaded again, so it asks for the profile with the new login.
                    startActivity(new android.content.Intent(StalkerLoginActivity.this, MainActivity.class).putExtra("action", "init"));
                    finish();
                } else {
                    LOG.debug("Auth failed");
                    postErrorMessage("Login error");
                }
            }
        });
    }

    private void postErrorMessage(final String errorMessage) {
        // Views may only be changed on the UI thread, so the text update is queued there from any
        // caller thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showErrorMessage(errorMessage);
            }
        });
    }

    void showErrorMessage(String message) {
        mErrorMessage.setText(message);
    }
}
