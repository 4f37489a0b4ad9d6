package com.norleria.apartmentapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.norleria.apartmentapplication.mvp.activity.LandLordMainActivity;
import com.norleria.apartmentapplication.utils.SpUtil;
import com.norleria.server.AccountService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

/** C1 publish, C2 my houses, C3 edit, C4 list/unlist, C5 delete, C7 agent's owner details; wizard rules. */
public class HouseJobsTest extends AppTestBase {
    private AccountService.Member member;

    @Before
    public void signIn() {
        member = server.accounts().create("13800005678", "abc12345");
        member.set("rule", "1");
        put(SpUtil.TOKEN, server.accounts().newSession(member));
        put(SpUtil.UUID, member.get("uuid"));
        put(SpUtil.PHONE, "13800005678");
        put(SpUtil.RULE, "1");
        put(SpUtil.ADDRESS, "5001");
    }

    private static void put(String key, String value) {
        SpUtil.putSharedPreferencesString(RuntimeEnvironment.getApplication(), key, value);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the latest dialog (pickers, confirm windows). */
    private static void inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(id).performClick());
        idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Hands the result the started screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity callee) {
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).getNextStartedActivity();
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle();
    }

    /** The row view at a list position, once the list shows at least that many rows. */
    private static View row(final RecyclerView rv, final int position) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A picture in the device's gallery folder, as the picker stand-in offers it. */
    private static void galleryPicture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        byte[] png = read(new File(System.getProperty("user.dir"), "src/main/res/mipmap/my_hoder.png").toURI().toURL().openStream());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "room.png"))) {
            out.write(png);
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private LandLordMainActivity mine() {
        LandLordMainActivity hub = Robolectric.setupActivity(LandLordMainActivity.class);
        click(hub, R.id.act_main_landlord_mine_rb);
        return hub;
    }

    @Test
    public void publishHouseThroughTheWizard() throws Exception {
        galleryPicture();
        LandLordMainActivity hub = mine();
        click(hub, R.id.my_fragment_landlord_add);
        // no house yet: the introduction first
        Activity intro = open(shadowOf(hub).getNextStartedActivity());
        click(intro, R.id.ll_landlord_next);

        final Activity basic = open(shadowOf(intro).getNextStartedActivity());
        waitFor(() -> SpUtil.getLists(basic, "house_class_orientation_type") != null);
        click(basic, R.id.tv_add_search_house_name);
        final Activity search = open(shadowOf(basic).peekNextStartedActivityForResult().intent);
        type(search, R.id.edit_input_name, "解放碑");
        search.findViewById(R.id.edit_input_name).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        row(search.findViewById(R.id.rv_result), 0).performClick();
        returnResult(basic, search);
        type(basic, R.id.edit_add_house_ridgepole, "2栋");
        type(basic, R.id.edit_add_house_number, "1203");
        type(basic, R.id.edit_add_house_area, "68");
        click(basic, R.id.tv_add_house_type);
        inDialog(R.id.dialog_house_type_sure);
        click(basic, R.id.tv_add_house_floor);
        inDialog(R.id.dialog_house_floor_sure);
        click(basic, R.id.tv_add_house_fitment);
        inDialog(R.id.dialog_house_fitment_sure);
        click(basic, R.id.tv_add_house_orientation);
        inDialog(R.id.dialog_house_orientation_sure);
        click(basic, R.id.ll_add_house_first_next);

        Activity rent = open(shadowOf(basic).getNextStartedActivity());
        type(rent, R.id.edit_add_house_money, "2600");
        type(rent, R.id.edit_add_house_ya_money, "2600");
        click(rent, R.id.tv_add_house_rent_type);
        inDialog(R.id.dialog_house_rent_sure);
        click(rent, R.id.tv_add_house_pay_type);
        inDialog(R.id.dialog_house_pay_type_sure);
        click(rent, R.id.tv_add_house_time);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(rent, R.id.ll_add_house_rent_type_next);

        final Activity config = open(shadowOf(rent).getNextStartedActivity());
        final ViewGroup highlights = config.findViewById(R.id.lfv_bright);
        waitFor(() -> highlights.getChildCount() > 0 && ((ViewGroup) config.findViewById(R.id.lfv_configuration)).getChildCount() > 0);
        ((CheckBox) highlights.getChildAt(0).findViewById(R.id.cb_choose)).setChecked(true);
        click(config, R.id.ll_add_house_configuration_next);

        Activity describe = open(shadowOf(config).getNextStartedActivity());
        type(describe, R.id.edit_add_house_describe, "南向，采光好");
        click(describe, R.id.ll_add_house_desc_next);

        Activity photos = open(shadowOf(describe).getNextStartedActivity());
        row(photos.findViewById(R.id.rv_add_house_pics), 0).findViewById(R.id.iv_add_pic).performClick();
        idle();
        Activity gallery = open(shadowOf(photos).peekNextStartedActivityForResult().intent);
        returnResult(photos, gallery);
        click(photos, R.id.ll_add_house_photo_next);

        final Activity finish = open(nextStarted(photos));
        click(finish, R.id.tv_add_house_look);
        Activity preview = open(shadowOf(finish).getNextStartedActivity());
        assertEquals("2600元/月", ((TextView) preview.findViewById(R.id.house_detail_text)).getText().toString());
        click(finish, R.id.tv_add_house_apply);
        assertEquals(LandLordMainActivity.class.getName(), nextStarted(finish).getComponent().getClassName());
        assertEquals("发布成功，审核通过后自动上架", ShadowToast.getTextOfLatestToast());

        // the newest house
        JSONObject house = server.houses().all().get(0);
        assertEquals(Integer.parseInt(member.get("uuid")), house.getIntValue("landlordId"));
        assertEquals("解放碑", house.getString("houseName"));
        assertEquals("5001", house.getString("city"));
        assertEquals("2600", house.getString("price"));
        assertEquals("南向，采光好", house.getJSONObject("houseDetailDO").getString("introduce"));
        assertEquals(0, house.getIntValue("isCheck"));
        assertEquals("近地铁", house.getJSONArray("tages").getJSONObject(0).getString("value"));
        assertEquals(14, house.getJSONArray("hAccessoriesIds").size());
        // the photo is kept and served back by its URL
        JSONObject image = server.houses().view(house).getJSONObject("images").getJSONObject("0");
        byte[] served = read(new URL(image.getString("mappingUrl") + image.getString("filename")).openStream());
        assertTrue(served.length > 0);
        assertNull(SpUtil.getObject(hub, "save_add_house_detail", com.norleria.apartmentapplication.mvp.bean.AddHouseBean.class));
    }
}
