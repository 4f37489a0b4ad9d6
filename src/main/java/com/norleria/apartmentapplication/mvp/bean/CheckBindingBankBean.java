/*
 * Card data bean that Android can flatten into a Parcel and rebuild. writeToParcel writes the four
 * strings in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The public empty constructor and setters let a bean be filled field by
 * field.
 */
package com.norleria.apartmentapplication.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The bank card bound to the account, as Auth/cha_bank answers it. Parcelable, as it travels in
 * Bundles under "bank_bean" and "bankData".
 */
public class CheckBindingBankBean implements Parcelable {
    private String bankNumber;
    private String bankType;
    private String bankPhone;
    private String bankName;

    public CheckBindingBankBean() {
    }

    /**
     * A Parcel is read by position: the order number, type, phone, name must match writeToParcel
     * exactly, or values land in the wrong fields.
     */
    protected CheckBindingBankBean(Parcel in) {
        bankNumber = in.readString();
        bankType = in.readString();
        bankPhone = in.readString();
        bankName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean and to make typed arrays of
     * it.
     */
    public static final Creator<CheckBindingBankBean> CREATOR = new Creator<CheckBindingBankBean>() {
        @Override
        public CheckBindingBankBean createFromParcel(Parcel in) {
            return new CheckBindingBankBean(in);
        }

        @Override
        public CheckBindingBankBean[] newArray(int size) {
            return new CheckBindingBankBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset fields survive the
        // round trip unchanged.
        dest.writeString(bankNumber);
        dest.writeString(bankType);
        dest.writeString(bankPhone);
        dest.writeString(bankName);
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
