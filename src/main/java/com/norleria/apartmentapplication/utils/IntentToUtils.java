/*
 * Navigation helpers that pack house data into a Bundle or Intent extras and open the target
 * screen. goFinishHouse, goAuthHouse and goRentInfo pass their Bundle to
 * IntentUtils.startActivity, while goHouseDetail builds and starts its own Intent for
 * HousingDetailsActivity.
 */
package com.norleria.apartmentapplication.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norleria.apartmentapplication.mvp.activity.HousingDetailsActivity;
import com.norleria.apartmentapplication.mvp.activity.TenantLookHomeMsgDetailActivity;
import com.norleria.apartmentapplication.mvp.bean.AddHouseBean;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;

public class IntentToUtils {
    /**
     * The bean goes under add_detail and houseType under source; cls picks which screen opens.
     */
    public static void goFinishHouse(Context context, int houseType, Class cls, AddHouseBean section) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("add_detail",section);
        bundle.putInt("source",houseType);
        IntentUtils.startActivity(context,cls,bundle);
    }

    public static void goAuthHouse(Context context, int source, Class cls, String houseId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("house_id",houseId);
        // A source of -1 leaves the source key out entirely, so a reader falls back to its own
        // default.
        if(source != -1)
            bundle.putInt("source",source);
        IntentUtils.startActivity(context,cls,bundle);
    }

    public static void goHouseDetail(Context context, String id, String is_housemaster,String Landlord) {
        Intent intent_Details = new Intent(context, HousingDetailsActivity.class);
        intent_Details.putExtra("id", id);
        // isMatching is the inverse flag: "0" gives "1" and any other value gives "0". The raw
        // value also goes as isMatchingNum. A null is_housemaster throws here.
        intent_Details.putExtra("isMatching", is_housemaster.equals("0") ? "1" : "0");
        intent_Details.putExtra("isMatchingNum", is_housemaster);
        intent_Details.putExtra("Landlord",Landlord);
        context.startActivity(intent_Details);
    }

    public static void goRentInfo(Context context, HouseDetailBean mHouseDetailBean,String number) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HomeMsgDetailBean",mHouseDetailBean);
        // Here source is stored as a String, unlike the int source of the first two helpers.
        bundle.putString("source",number);
        IntentUtils.startActivity(context, TenantLookHomeMsgDetailActivity.class,bundle);
    }
}
