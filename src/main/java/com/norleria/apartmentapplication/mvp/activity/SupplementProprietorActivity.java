/*
 * Form where a user enters a landlord's name and phone number for the house whose id arrives in
 * the launching intent. The commit button checks both fields and sends them, with the id, to the
 * server. On a successful object response it hands off to a handler. The handler shows a success
 * toast, posts a HouseListRefreshEvent so subscribers can reload house lists, and closes the
 * screen.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.event.HouseListRefreshEvent;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.ResUtils;
import com.norleria.apartmentapplication.utils.ToastUtil;
import com.norleria.apartmentapplication.utils.VerifyAccount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//补填房东信息界面
public class SupplementProprietorActivity extends BaseActivity {

    @BindView(R.id.act_supplement_proprietor_name)
    EditText actSupplementProprietorName;
    @BindView(R.id.act_supplement_proprietor_phone)
    EditText actSupplementProprietorPhone;
    /**
     * Taken from the intent extras in getData; it stays null if the activity starts without
     * extras, and is then sent as null.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.act_supplement_proprietor;
    }

    @Override
    public void init() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void getData() {
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }
    }

    @OnClick({R.id.act_supplement_proprietor_title_back, R.id.act_supplement_proprietor_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_supplement_proprietor_title_back:
                finish();
                break;
            case R.id.act_supplement_proprietor_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Checks run in order and stop at the first failure: an empty name is reported before the
        // phone is checked. The phone must pass VerifyAccount.isMobileNO, so an empty phone also
        // fails.
        if (TextUtils.isEmpty(actSupplementProprietorName.getText().toString())) {
            ToastUtil.toastMsg(this, "请输入房东姓名");
            return;
        }
        if (!VerifyAccount.isMobileNO(actSupplementProprietorPhone.getText().toString())) {
            ToastUtil.toastMsg(this, "请输入正确的电话号码");
            return;
        }

        // The keys id, phone and name form the body that ResUtils.putParams wraps with the House
        // and zj_buquan_fd values.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("phone", actSupplementProprietorPhone.getText().toString());
        map.put("name", actSupplementProprietorName.getText().toString());

        NetHelper.getInstance().postDataV3(this, "",
                ResUtils.putParams(map, "House", "zj_buquan_fd"), new ModelSubscriber<String>(
                        this, new OnRequestResultCallBack<String>() {
                    @Override
                    public void analysisObjectData(String s) {
                        // Only the single-object success path reaches the handler; the array and
                        // empty-data callbacks do nothing, so on those the screen stays open.
                        handler.sendEmptyMessage(1001);
                    }

                    @Override
                    public void analysisArrayData(List<String> list) {

                    }

                    @Override
                    public void dealEmptyData(String s, int errorCode) {

                    }
                }, "jsonObject") {
                    @Override
                    public void onError(Throwable t) {
                        // Defers to ModelSubscriber's own error handling and changes nothing here,
                        // so the form keeps its input for another try.
                        super.onError(t);
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The 1001 code is never checked, so any message sent to this handler finishes the
            // screen.
            super.handleMessage(msg);
            ToastUtil.toastMsg(SupplementProprietorActivity.this, "提交成功，请联系业主进行房源认证");
            EventBus.getDefault().post(new HouseListRefreshEvent());
            finish();
        }
    };
}
