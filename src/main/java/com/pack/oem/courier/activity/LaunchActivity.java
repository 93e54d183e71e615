/*
 * Shows the first-run screen that takes a verification code and a device type, then fetches and
 * stores server configuration before moving on to login. onCreate creates the configuration store,
 * binds views, installs the input watcher and starts the intro fade. The intro fades the image out
 * over 2000 ms, then fades the code field in over 1000 ms, and then reveals the button and its
 * container. A click on next records the chosen role and posts the code to "/login/index".
 * onResponse saves the code, uid and URLs into one Configuration and opens LoginActivity.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.ResourceIds.Color2;
import com.pack.oem.courier.ResourceIds.Id2;
import com.pack.oem.courier.ResourceIds.Layout2;
import com.pack.oem.courier.ResourceIds.StringIds;
import com.pack.oem.courier.app.CompontApplication;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.bean.Configuration;
import com.pack.oem.courier.db.ConfigurationDao;
import com.pack.oem.courier.util.CourierRequest;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends PackActivity {
    private ImageView textImage;
    private EditText codeEdit;
    private Button nextButton;
    private ConfigurationDao configStore;
    private Button phoneButton;
    private Button deviceButton;

    /**
     * Each button is selected only when it is the clicked view, so a click on one tab always
     * deselects the other.
     */
    private void selectRoleTab(View view){
        phoneButton.setSelected(view == phoneButton);
        deviceButton.setSelected(view == deviceButton);
    }

    private void watchCodeInput() {
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The length is counted after trimming, so " 12a " counts as 3 and keeps the
                // button disabled, while "1234" enables it.
                if (editable.toString().trim().length() >= 4) {
                    nextButton.setTextColor(getResources().getColor(Color2.white));
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setTextColor(getResources().getColor(Color2.word_gray));
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void playIntroAnimation() {
        // Two chained fades: the end of outAnim starts inAnim, and the end of inAnim reveals the
        // rest of the form.
        final AlphaAnimation outAnim = new AlphaAnimation(1, 0), inAnim = new AlphaAnimation(0, 1);
        outAnim.setDuration(2000);
        inAnim.setDuration(1000);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the image's space in the layout while the code
                // field fades in.
                textImage.setVisibility(View.INVISIBLE);
                codeEdit.startAnimation(inAnim);
                codeEdit.setVisibility(View.VISIBLE);
            }
        });
        inAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                nextButton.setVisibility(View.VISIBLE);
                findViewById(Id2.container).setVisibility(View.VISIBLE);
                // Focus is allowed only once the fade-in ends, so the field cannot be focused
                // while it is still appearing.
                codeEdit.setFocusable(true);
                codeEdit.setFocusableInTouchMode(true);
                codeEdit.requestFocus();
            }
        });
        // Starts the chain; nothing else is shown until both animations have finished.
        textImage.startAnimation(outAnim);
    }

    @Override
    protected void bindTitleViews() {
        super.bindTitleViews();
        textImage = (ImageView) findViewById(Id2.text);
        codeEdit = (EditText) findViewById(Id2.launch_edit);
        nextButton = (Button) findViewById(Id2.launch_next);
        // The activity itself is the listener, and onClick dispatches on the view id.
        nextButton.setOnClickListener(this);

        phoneButton = (Button) findViewById(Id2.phone);
        deviceButton = (Button) findViewById(Id2.device);
        phoneButton.setOnClickListener(this);
        // Phone is preselected, so a role is already chosen before the user taps either tab.
        phoneButton.setSelected(true);
        deviceButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(int taskCode, ResponseBean responseBean, boolean isSuccess) {
        // Failed responses are ignored here, and the task code is not checked.
        if (isSuccess) {// 请求成功
            Logger.d("launch--index-->" + responseBean.getData().toString());
            JSONObject json = responseBean.getData();
            Configuration configuration = new Configuration();
            // The code is saved before the JSON is parsed, so it is stored even if parsing fails
            // later.
            getSession().putString(this, "verCode", codeEdit.getText().toString().trim());
            try {
                if (json.has("uid")) {
                    String uid = json.getString("uid");
                    CompontApplication.uid = uid;
                    // The same uid is copied into the static uid, channel and externalPath fields.
                    CompontApplication.channel = CompontApplication.externalPath = uid;
                    Logger.d("检验返回uid=" + json.getString("uid"));
                    configuration.setUid(json.getString("uid"));
                }

                if (json.has("urlList")) {
                    JSONObject actual = json.getJSONObject("urlList");
                    if (actual.has("login")) {
                        String imagepath = actual.getString("login");
                        // Returned paths are relative: "/img/a.png" becomes server_url +
                        // "/img/a.png".
                        configuration.setPhotoUrl(getString(StringIds.server_url) + imagepath);
                    }
                    if (actual.has("index")) {
                        String recharghe_path = actual.getString("index");
                        configuration.setExtra1(getString(StringIds.server_url) + recharghe_path);
                    }
                }
            } catch (JSONException e) {
                // On a parse error the partly filled configuration is still saved below.
                e.printStackTrace();
            }
            // Clearing first leaves exactly one stored Configuration, which LoginActivity reads as
            // item 0.
            configStore.clear();
            configStore.save(configuration);
            launch(new Intent(this, LoginActivity.class));
            CompontApplication.getInstance().cancelOthers(null);

        }
    }

    @Override
    public void onClick(View view) {

        super.onClick(view);
        int id = view.getId();

        if (id == Id2.launch_next) {

            String verCode = codeEdit.getText().toString().trim();
            // Only an empty trimmed code is rejected here; the length rule is enforced by the
            // watcher disabling the button.
            if (verCode.equals("")) {
                showShortToast("请输入校验码");
            } else {
                //判断是否是爆抢
                if (phoneButton.isSelected()) {
                    CompontApplication.isBaQiang = false;
                    getSession().putBoolean(this, "isBaQiang", false);
                } else if (deviceButton.isSelected()) {
                    CompontApplication.isBaQiang = true;
                    getSession().putBoolean(this, "isBaQiang", true);
                } else {
                    showShortToast("请选择一种设备");
                    return;
                }

                // Task code 0; onResponse does not branch on the task code.
                apiClient = new CourierRequest(this, this, StringIds.launch_wait, StringIds.launch_fail, 0);
                requestParams = new RequestParams();
                requestParams.addBodyParameter("verCode", verCode);
                apiClient.request(getString(StringIds.server_url) + "/login/index", requestParams);

            }

        } else if (id == Id2.phone) {
            selectRoleTab(view);
        } else if (id == Id2.device) {
            selectRoleTab(view);
        }



    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layout2.launch);

        // The store must exist before any response arrives, because onResponse writes to it.
        configStore = new ConfigurationDao(this);

        // Views are bound first because the watcher and the animation use these fields.
        bindTitleViews();
        watchCodeInput();
        playIntroAnimation();
    }




}
