/*
 * Third add-house step: it edits the house introduction with a live character count, then passes
 * the bean to the photo step or saves it and jumps to the finish screen. getData reads the bean
 * and the source flag from the intent extras. init picks the button text and divider, and
 * setListener fills in the saved text and attaches the counter. onResume registers a keyboard
 * helper on llShow and onPause unregisters it.
 */
package com.norleria.apartmentapplication.mvp.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.base.BaseActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.utils.CommonUtils;
import com.norleria.apartmentapplication.utils.IntentToUtils;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.apartmentapplication.utils.StringUtils;
import com.hyb.library.PreventKeyboardBlockUtil;

public class AddHouseDescribeActivity extends BaseActivity {

    @BindView(R.id.edit_add_house_describe)
    EditText editText;
    @BindView(R.id.tv_add_house_desc_finish)
    TextView tvFinish;
    @BindView(R.id.tv_add_house_desc_num)
    TextView tvNum;
    @BindView(R.id.ll_show_finish)
    LinearLayout llShow;
    @BindView(R.id.tv_desc_next)
    TextView tvNext;
    @BindView(R.id.view_line_desc)
    View line;

    @BindView(R.id.show_view)
    View view_show;
    @BindView(R.id.ll_desc)
    LinearLayout ll;

    @BindView(R.id.ll_add_house_desc_next)
    LinearLayout llNext;

    AddHouseBean detail = null;
    /**
     * Here only 1 selects save-and-exit; the configuration screen treats any nonzero value that
     * way.
     */
    int source = 0;

    @Override
    public void getData() {
        detail = (AddHouseBean) getIntent().getExtras().getSerializable("add_detail");
        source = getIntent().getExtras().getInt("source");
    }

    @Override
    public void init() {
        if (source == 1) {
            tvNext.setText("保存并退出");
            line.setVisibility(View.GONE);
        } else {
            tvNext.setText("下一步");
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        // The saved introduction is filled in before the watcher is attached, so the counter is
        // set explicitly on the next line.
        if (detail != null && detail.getHouseDetailDO() != null) {
            editText.setText(StringUtils.stringToNotNull(detail.getHouseDetailDO().getIntroduce
                    ()));
            // Shows the current length against 200, for example "37/200".
            tvNum.setText(editText.getText().toString().length() + "/200");
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text shows "0/200", which is the same as its length.
                if (!charSequence.toString().isEmpty())
                tvNum.setText(charSequence.toString().length() + "/200");
                else tvNum.setText("0/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @OnClick({R.id.ll_add_house_desc_next, R.id.tv_add_house_desc_finish, R.id.iv_add_house_desc_back})
    public void onclicks(View view) {
        switch (view.getId()) {
            case R.id.iv_add_house_desc_back:
                finish();
                break;
            case R.id.tv_add_house_desc_finish:
                // Only hides the soft keyboard; it does not navigate.
                CommonUtils.closeSoftInput(mContext);
                break;
            case R.id.ll_add_house_desc_next:



                // Empty text leaves any existing introduction unchanged; this needs detail and its
                // HouseDetailDO to be non-null.
                if (!editText.getText().toString().isEmpty()) {
                    detail.getHouseDetailDO().setIntroduce(editText.getText().toString());
                }


                // Any source other than 1 continues to the photo step without saving.
                if (source != 1) {
                    IntentToUtils.goFinishHouse(mContext, 0, AddHousePhotoActivity.class, detail);
                } else {
                    //如果保存了，则设置是否已保存未完成
                    SpUtil.putSharePreferenceObject(mContext, "save_add_house_detail", detail);

                    IntentToUtils.goFinishHouse(mContext, 0, AddHouseFinishActivity.class, detail);
                    finish();
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume and unregistered on pause, so the helper works only while the
        // screen is in front.
        PreventKeyboardBlockUtil.getInstance(this)
                .setBtnView(llShow)
                .register();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreventKeyboardBlockUtil.getInstance(this).unRegister();

    }

    @Override
    public int getLayoutId() {
        // Layout that holds the views bound by id above.
        return R.layout.activity_add_house_describe;
    }
}
