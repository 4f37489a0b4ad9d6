/*
 * Runs the SMS-code login screen. On init it disables the Next button, shows the phone number from
 * the intent extra "phone" with its spaces removed, hides the "code not received" hint and asks
 * the presenter to send a code. Typing exactly six characters into the code field enables Next,
 * which calls the presenter's login. The presenter reads the phone, the code and the stored
 * openid, nickname, avatar and unionid back through this view's getters. The register view
 * callbacks countDown, getErro and toMainActivity start the resend countdown, reveal the hint, or
 * route on to the next screen. The click handler and the countdown task share the timer fields,
 * the time counter and the resend label text.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.application.AppManager;
import com.norleria.apartmentapplication.mvp.base.BaseMvpActivity;
import com.norleria.apartmentapplication.mvp.bean.PwdBean;
import com.norleria.apartmentapplication.mvp.contract.RegisterContract;
import com.norleria.apartmentapplication.mvp.presenter.RegisterPresenter;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Action 短信验证码登录
 */
public class InputVerificationCode extends BaseMvpActivity<RegisterContract.IRegisterView, RegisterPresenter> implements RegisterContract.IRegisterView {
    @BindView(R.id.act_about_us_back)
    LinearLayout actAboutUsBack;
    @BindView(R.id.input_phone_text)
    TextView inputPhoneText;
    @BindView(R.id.action_phone)
    EditText actionPhone;
    @BindView(R.id.input_add_code)
    TextView inputAddCode;
    @BindView(R.id.input_next)
    TextView inputNext;
    //重新获取验证码
    private Timer mTimer;//倒计时定时器
    private TimerTask mTimerTask;//倒计时任务
    /**
     * Seconds left in the countdown. Each tick shows the value and then decrements it. When it
     * reaches 0 it is reset to 60, but the decrement after that reset leaves it at 59, so a later
     * countdown first shows "59s".
     */
    private int time = 60;
    boolean isReSend = true;
    //验证码没收到
    @BindView(R.id.code_nothing)
    LinearLayout codeNothing;

    @Override
    public void getData() {

    }

    @Override
    public void init() {
        // Next stays dimmed and unclickable until the text watcher counts six characters.
        inputNext.setClickable(false);
        inputNext.setAlpha(0.5f);
        if (getIntent().getExtras() != null) {
            // If extras exist they must carry a "phone" string, because replaceAll is called on it
            // directly. The pattern " +" removes every run of spaces, so "138 0013 8000" becomes
            // "13800138000".
            inputPhoneText.setText(getIntent().getExtras().getString("phone").replaceAll(" +", ""));
        }
        codeNothing.setVisibility(View.GONE);
        // Opening the screen sends a code right away. The countdown is not started here; it starts
        // only through countDown or the resend click.
        mPresenter.sendSms(this);//发验证码
    }

    @Override
    public void setListener() {
        actionPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number = s.toString();
                // Only the length is checked. Any six characters, digits or not, enable Next, and
                // five or seven disable it again.
                if (!StringUtils.isEmpty(number) && number.length() == 6) {
                    inputNext.setAlpha(1.0f);
                    inputNext.setClickable(true);
                } else {
                    inputNext.setAlpha(0.5f);
                    inputNext.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_input_verification_code;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the task from posting label updates after the activity is gone.
        // Clearing the field lets a pending tick see the timer as already stopped.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @OnClick({R.id.input_add_code, R.id.act_about_us_back, R.id.input_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_add_code:
                // A resend is accepted only while the label shows one of the two idle texts.
                // During a countdown it reads something like "42s", so taps then send no extra
                // SMS.
                if (inputAddCode.getText().toString().equals("重新获取验证码") || inputAddCode.getText().toString().equals("获取验证码")) {
                    mPresenter.sendSms(this);
                    // Does nothing if a countdown is already running, because startCountingDown
                    // checks mTimer first.
                    startCountingDown();
                }
                break;
            case R.id.act_about_us_back:
                // Leaving through the back view calls SpUtil.clear first, the same as the hardware
                // back key in onKeyDown.
                SpUtil.clear(mContext);
                finish();
                break;
            case R.id.input_next:
                // Login is reached only when Next is clickable, that is, when the code field holds
                // six characters.
                mPresenter.login(mContext);
                break;
        }
    }

    @Override
    public String getPassword() {
        return null;
    }

    @Override
    public String getPhone() {
        // Returns the number as displayed, already stripped of spaces in init.
        return inputPhoneText.getText().toString();
    }

    @Override
    public String getOpenid() {
        // This getter and the nickname, avatar and unionid getters read stored values and fall
        // back to "" when none is stored.
        return SpUtil.getInstance(this).getString("openid", "");
    }

    @Override
    public String getNickname() {
        return SpUtil.getInstance(this).getString("nickname", "");

    }

    @Override
    public String getAvatar() {
        return SpUtil.getInstance(this).getString("headimgurl", "");
    }

    @Override
    public String getUnionid() {
        return SpUtil.getInstance(this).getString("unionid", "");
    }

    @Override
    public String getSMS() {
        return actionPhone.getText().toString();
    }


    @Override
    public String getWxCode() {
        return null;
    }

    @Override
    public void toMainActivity(PwdBean pwdBean) {
        // Any existing main activity is closed first, so whichever screen follows starts fresh.
        AppManager.getAppManager().finishActivity(LandLordMainActivity.class);
        // An empty or "0" rule opens the role chooser. Any other value, for example "1", opens the
        // landlord main screen.
        if (StringUtils.isEmpty(SpUtil.getString(mContext, "rule")) || SpUtil.getString(mContext, "rule").equals("0")) {
            startActivity(new Intent(this, ChooseRoleActivity.class));
        } else {
            startActivity(new Intent(this, LandLordMainActivity.class));
        }
        finish();
    }

    @Override
    public void getErro() {
        // Shows the "code not received" hint that init hid.
        codeNothing.setVisibility(View.VISIBLE);
    }

    @Override
    public void reSend() {

    }


    @Override
    public void countDown() {
        startCountingDown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here instead of by the superclass. It runs the same SpUtil.clear and
        // finish as the back view, then returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SpUtil.clear(mContext);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void dismissProgress() {
        super.dismissProgress();
    }

    //倒计时

    private void startCountingDown() {
        try {
            // Allows only one timer at a time. The tick that reaches zero sets mTimer back to null
            // so the next resend can create a new one.
            if (mTimer == null) {
                mTimer = new Timer();
                mTimerTask = new TimerTask() {
                    public void run() {
                        // TimerTask runs on the Timer's own thread, so label changes and the
                        // counter update are posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Trace: the first tick shows "60s" and the 60th shows "1s". The
                                // 61st finds time == 0, restores the blue resend label and cancels
                                // the timer.
                                if (time == 0) {
                                    time = 60;
                                    inputAddCode.setTextColor(CommonUtils.getColor(R.color.text_blue));
                                    inputAddCode.setText("重新获取验证码");
                                    isReSend = true;

                                    // The null check covers onDestroy having already cancelled and
                                    // cleared the timer before this queued runnable runs.
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                        mTimer = null;
                                    }
                                } else {
                                    inputAddCode.setText(time + "s");
                                    inputAddCode.setTextColor(CommonUtils.getColor(R.color.text_grayBB));
                                }

                                time--;
                            }
                        });

                    }
                };
                // The first tick runs immediately, with no delay, and then every 1000 ms.
                mTimer.schedule(mTimerTask, 0, 1000);
            }
        } catch (Exception e) {
            // A failure is only printed. The label keeps whatever text it had.
            e.printStackTrace();
        }
    }
}
