/*
 * Shows the detail of one common question. The id and title come from the intent, the detail is
 * requested through HttpManger with a parameter OssUtil signs from the id, and this class receives
 * the reply as the call listener. A reply whose code is 200 has its data loaded into the WebView
 * as HTML.
 */
package com.hk.garbelix.activity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.ProbleDetailBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.OssUtil;

//常见问题详情
public class ProblemWevViewActivity extends BaseActivity implements IHttpCallListener {

    /**
     * -1 when "COMMON_ID" is absent, which initData treats as nothing to show.
     */
    private int id;
    private String title;
    @BindView(R.id.wv_webview)
    public
    WebView wvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("COMMON_ID", -1);
        title = getIntent().getStringExtra("COMMON_TITLE");
        setContentView(R.layout.activity_problem_webview);
        initData();
    }

    private void initData() {
        // finish() only schedules closing. The method returns here, so the title and request below
        // do not run with id -1.
        if (id == -1) {
            finish();
            return;
        }
        setTitle(title);
        HttpManger httpManger = new HttpManger(this);
        String parm = OssUtil.getProbleDetailSign(id);
        httpManger.getProblemDetail(parm, id);

    }


    @Override
    public void onSuccess(String address, JSONObject jsonObject) {

        // A null bean or any code other than 200 leaves the WebView unchanged.
        ProbleDetailBean probleDetailBean = GsonUtil.GsonToBean(jsonObject.toString(), ProbleDetailBean.class);
        if (probleDetailBean != null && 200 == probleDetailBean.getCode()) {
            // With a null base URL the page loads against about:blank, so relative links or images
            // in the HTML will not resolve.
            wvContent.loadDataWithBaseURL(null, (probleDetailBean.getData()), "text/html", "UTF-8", "");
        }
    }

    @Override
    public void onError() {

    }


}
