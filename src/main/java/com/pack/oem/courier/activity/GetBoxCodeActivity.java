/*
 * Seven box-size labels act as a single-choice group through their selected state. The get-code
 * button turns the selection into a size string for the box-booking request. Views are looked up
 * in bindTitleViews and wired in bindClickListeners, both called from onCreate in that order. Only
 * a successful response with id 0 finishes the page.
 */
package com.pack.oem.courier.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.pack.oem.courier.R;
import com.pack.oem.courier.base.PackActivity;
import com.pack.oem.courier.util.ApiUrls;
import com.pack.oem.courier.util.CourierRequest;
import com.pack.oem.courier.util.JsonUtils;
import com.ralsania.mode.bean.ResponseBean;
import com.ralsania.mode.util.Logger;

/**
 * The courier picks one box size and requests an opening code for the order passed in the "data"
 * extra. On success the code is returned to the caller as the "velletec_data" extra with RESULT_OK.
 */
public class GetBoxCodeActivity extends PackActivity {

    /**
     * The chosen size is kept only in each view's selected flag; no other field records it.
     */
    private TextView boxMinSmall, boxSmall, boxMiddle, boxBig, boxMoreBig, boxShengXian,boxWash;
    private Button getCodeButton;

    /**
     * Selects exactly the clicked view and clears the other six, so at most one is selected.
     * Clicking an already selected box leaves it selected.
     */
    private void selectBox(View v) {
        boxMinSmall.setSelected(v == boxMinSmall);
        boxSmall.setSelected(v == boxSmall);
        boxMiddle.setSelected(v == boxMiddle);
        boxBig.setSelected(v == boxBig);
        boxMoreBig.setSelected(v == boxMoreBig);
        boxShengXian.setSelected(v == boxShengXian);
        boxWash.setSelected(v == boxWash);
    }

    /**
     * True if any of the seven is selected. It guards requestBoxCode, so an empty boxType is never
     * sent from the click handler.
     */
    private boolean hasBoxSelected() {
        boolean ok = boxMinSmall.isSelected();
        ok |= boxSmall.isSelected();
        ok |= boxMiddle.isSelected();
        ok |= boxBig.isSelected();
        ok |= boxMoreBig.isSelected();
        ok |= boxShengXian.isSelected();
        ok |= boxWash.isSelected();
        return ok;
    }

    /**
     * Builds a new CourierRequest on every tap with id 0, which onResponse checks for. orderNo and
     * isType are passed on unchanged from the launching intent's "data" and "isType" extras.
     */
    private void requestBoxCode() {

        apiClient = new CourierRequest(GetBoxCodeActivity.this, this,
                R.string.get_data_wait, R.string.get_data_fail, 0);

        requestParams = new RequestParams();
        requestParams.addBodyParameter("orderNo", getIntent().getStringExtra("data"));
        requestParams.addBodyParameter("boxType", getSelectedBoxType());
        requestParams.addBodyParameter("isType", getIntent().getStringExtra("isType"));
        apiClient.request(getStringOrEmpty(R.string.server_url)
                + ApiUrls.boxApplyBook, requestParams);
    }

    /**
     * Tests the boxes in a fixed order and returns the first match; for example, a selected
     * boxMiddle gives "medium". Returns an empty string when nothing is selected.
     */
    private String getSelectedBoxType() {
        String boxType = "";
        if (boxMinSmall.isSelected())
            boxType = "mini";
        else if (boxSmall.isSelected())
            boxType = "small";
        else if (boxMiddle.isSelected())
            boxType = "medium";
        else if (boxBig.isSelected())
            boxType = "big";
        else if (boxMoreBig.isSelected())
            boxType = "sbig";
        else if (boxShengXian.isSelected())
            boxType = "fresh";
        else if (boxWash.isSelected())
            boxType = "wash";

        return boxType;
    }

    /**
     * Calls super first, then looks up the box views. It must run after setContentView, or every
     * lookup returns null.
     */
    @Override
    protected void bindTitleViews() {

        super.bindTitleViews();

        boxMinSmall = (TextView) findViewById(R.id.box_min_small);
        boxSmall = (TextView) findViewById(R.id.box_small);
        boxMiddle = (TextView) findViewById(R.id.box_middle);
        boxBig = (TextView) findViewById(R.id.box_big);
        boxMoreBig = (TextView) findViewById(R.id.box_more_big);
        boxShengXian = (TextView) findViewById(R.id.box_sheng_xian);
        boxWash = (TextView) findViewById(R.id.box_wash);
        getCodeButton = (Button) findViewById(R.id.get_code);
    }

    /**
     * Acts only on a successful id-0 response and reads the open code from the "opencode" key of
     * the data. On failure no result is set and the page stays open, so the user can pick again.
     */
    @Override
    public void onResponse(int id, ResponseBean bean, boolean success) {
        if (id == 0 && success) {//获取开箱码成功
            String velleTecData = JsonUtils.getStringOrEmpty(bean.getData(), "opencode");
            Logger.d("送衣获取开箱码：" + velleTecData);

            Intent rIntent = new Intent();
            rIntent.putExtra("velletec_data", velleTecData);
            setResult(RESULT_OK, rIntent);
            exitPage();
        }
    }

    @Override
    protected void bindClickListeners() {

        super.bindClickListeners();

        boxMinSmall.setOnClickListener(this);
        boxSmall.setOnClickListener(this);
        boxMiddle.setOnClickListener(this);
        boxBig.setOnClickListener(this);
        boxMoreBig.setOnClickListener(this);
        boxShengXian.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        boxWash.setOnClickListener(this);
    }

    /**
     * Tapping get_code with no box selected does nothing and shows no message. Each of the seven
     * size ids goes to selectBox.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.get_code) {
            if (hasBoxSelected()) {
                requestBoxCode();
            }
        } else if (viewId == R.id.box_min_small) {
            selectBox(v);
        } else if (viewId == R.id.box_small) {
            selectBox(v);
        } else if (viewId == R.id.box_middle) {
            selectBox(v);
        } else if (viewId == R.id.box_big) {
            selectBox(v);
        } else if (viewId == R.id.box_more_big) {
            selectBox(v);
        } else if (viewId == R.id.box_sheng_xian) {
            selectBox(v);
        }else if (viewId == R.id.box_wash) {
            selectBox(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_box_code);

        // bindTitleViews must come before bindClickListeners, which dereferences the views it
        // finds.
        bindTitleViews();
        bindClickListeners();

        setTitleText("获取开箱码");
    }
}
