/*
 * Extends the base account bean with the WeChat ids, the IM id and the bound bank card, so code
 * that takes a UserInfoBean can be given this detailed answer. The class and its nested card type
 * are both Serializable, so the card is carried along when the user object is put into an Intent
 * or Bundle. Every field is a String or a nested object that stays null until it is set or filled,
 * and nothing here checks or converts them.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

/**
 * The signed-in user as Member/get_user_info answers it: the account fields of UserInfoBean plus
 * the WeChat and IM ids and the bank card.
 */
public class UserInfoDetailBean extends UserInfoBean implements Serializable {
    private String unionid;
    private String wx_openid;
    private String nickname;
    private String avatar;
    private String u_jiguang;
    /**
     * Read the card fields only after a null check on this object.
     */
    private BankInfo bankinfo;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getU_jiguang() {
        return u_jiguang;
    }

    public void setU_jiguang(String u_jiguang) {
        this.u_jiguang = u_jiguang;
    }

    public BankInfo getBankinfo() {
        return bankinfo;
    }

    public void setBankinfo(BankInfo bankinfo) {
        this.bankinfo = bankinfo;
    }

    /** The bound bank card; null when none is bound. */
    public static class BankInfo implements Serializable {
        /**
         * The card number is kept as text so that leading zeros and long runs of digits survive
         * unchanged, which a numeric type would not guarantee.
         */
        private String bankno;
        private String banktype;
        private String bankphone;

        public String getBankno() {
            return bankno;
        }

        public void setBankno(String bankno) {
            this.bankno = bankno;
        }

        public String getBanktype() {
            return banktype;
        }

        public void setBanktype(String banktype) {
            this.banktype = banktype;
        }

        public String getBankphone() {
            return bankphone;
        }

        public void setBankphone(String bankphone) {
            this.bankphone = bankphone;
        }
    }
}
