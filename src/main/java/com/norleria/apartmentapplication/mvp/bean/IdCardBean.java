package com.norleria.apartmentapplication.mvp.bean;

/**
 * The ID-card OCR answer (VerifyIDCard.testUploadImage): result 1001 for a readable front side,
 * and each read field as an item holding the text in result.
 */
public class IdCardBean {
    private int result;
    private Item address;
    private Item idcard_number;

    public int getResult() {
        return result;
    }

    public Item getAddress() {
        return address;
    }

    public Item getIdcard_number() {
        return idcard_number;
    }

    public static class Item {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
