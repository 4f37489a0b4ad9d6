/*
 * Collects a water, electricity or gas card number for a house and submits it through
 * AuthLivePresenter. getData reads house_id and source from the intent. init sets the title and
 * label for source 0, 1 or 2 and leaves the submit view dimmed and unclickable. isCommit copies
 * the input into lockNum and enables submit only when it is non-empty; it runs when the soft
 * keyboard hides and again at the start of commit. The presenter reports back through result,
 * which closes the screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.contract.AuthLiveContract;
import com.norleria.apartmentapplication.mvp.presenter.AuthLivePresenter;
import com.norleria.apartmentapplication.utils.SoftKeyBoardListener;
import com.norleria.apartmentapplication.utils.StringFormatUtil;
import com.norleria.apartmentapplication.utils.StringUtils;

/**
 * 水、电、气卡号认证
 */
public class AuthLiveActivity extends BaseMvpActivity<AuthLiveContract.View, AuthLivePresenter> implements AuthLiveContract.View {
    @BindView(R.id.tv_auth_water_commit)
    TextView tvCommit;
    @BindView(R.id.edit_auth_water_num)
    EditText editNum;
    @BindView(R.id.tv_http_auth_water)
    TextView tvHttp;
    @BindView(R.id.tv_auth_title)
    TextView tvTitle;
    @BindView(R.id.tv_water_no)
    TextView tvNo;
    StringFormatUtil formatUtil;
    String id = "";
    /**
     * source selects the card type: 0 water, 1 electricity, 2 gas; any other value leaves the
     * title and label as the layout has them.
     */
    int source = 0;
    String lockNum="";

    @Override
    protected AuthLivePresenter initPresenter() {
        return new AuthLivePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_water;
    }

    @Override
    public void init() {
        if (source==0) {
            tvTitle.setText("水卡号认证");
            tvNo.setText("水卡编号");
        }else if (source==1){
            tvTitle.setText("电卡号认证");
            tvNo.setText("电卡编号");
        }else if (source==2){
            tvTitle.setText("气卡号认证");
            tvNo.setText("气卡编号");
        }
        // The formatter colors the substring "《房源认证条例》" inside the full sentence with text_blue
        // and puts the result on tvHttp.
        formatUtil = new StringFormatUtil(mContext);
        formatUtil.setAllstr("继续表示同意《房源认证条例》");
        formatUtil.setStr("《房源认证条例》");
        formatUtil.setColor(R.color.text_blue);
        tvHttp.setText(formatUtil.fillColor());
        // Submit starts dimmed and unclickable until isCommit sees a non-empty number.
        tvCommit.setAlpha(0.5f);
        tvCommit.setClickable(false);
    }

    @Override
    public void getData() {
        // Bundle.getInt returns 0 when "source" is absent, which selects the water card.
        id = getIntent().getExtras().getString("house_id");
        source = getIntent().getExtras().getInt("source");
    }

    @Override
    public void setListener() {
        SoftKeyBoardListener.setListener(AuthLiveActivity.this, onSoftKeyBoardChangeListener);
    }

    @OnClick({R.id.ll_auth_water_back, R.id.tv_auth_water_commit,R.id.tv_http_auth_water})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.ll_auth_water_back:
                finish();
                break;
            case R.id.tv_auth_water_commit:
                commit();
                break;
            // Clicks on the terms link are received but do nothing.
            case R.id.tv_http_auth_water:
                break;
        }
    }

    public void commit() {
        isCommit();
        // isCommit has just refreshed lockNum, so an empty input stops here with no message and
        // leaves submit disabled.
        if (StringUtils.isEmpty(lockNum)) {
            return;
        }
        showProgress();
        // The presenter gets the house id, card type and card number; the screen closes only when
        // result is called back.
        mPresenter.authLive(mContext,id,source,lockNum);
    }

    private SoftKeyBoardListener.OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener = new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
        @Override
        public void keyBoardShow(int height) {
        }

        @Override
        public void keyBoardHide(int height) {
            isCommit();
        }
    };

    public void isCommit(){
        // lockNum is the value commit sends. It is read again here on each keyboard hide and
        // before each commit.
        lockNum = editNum.getText().toString();
        if (StringUtils.isEmpty(lockNum)){
            tvCommit.setAlpha(0.5f);
            tvCommit.setClickable(false);
        }else {
            tvCommit.setAlpha(1f);
            tvCommit.setClickable(true);
        }
    }

    @Override
    public void result() {
        finish();
    }
}
