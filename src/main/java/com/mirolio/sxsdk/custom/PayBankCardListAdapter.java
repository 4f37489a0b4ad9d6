/*
 * Shows a list of member bank cards, each row with the bank name, the card's last four digits and
 * a check mark on the row whose position equals tag. The adapter keeps the caller's list itself,
 * so changes to it show up on the next refresh.
 */
package com.mirolio.sxsdk.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirolio.sxsdk.R;

import java.util.ArrayList;

/**
 * 付款页的银行卡列表
 */
public class PayBankCardListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<MyBankCardEntity> list;
    /** 选中的银行卡, -1 when none is */
    public int tag = -1;

    public PayBankCardListAdapter(Context context, ArrayList<MyBankCardEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyBankCardEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only the first time, and every field is set again
        // below so a reused row shows no earlier card.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_bank_card, parent, false);
        }
        MyBankCardEntity card = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_bank_name_tv)).setText(card.getCardName());
        ((TextView) convertView.findViewById(R.id.item_bank_no_tv)).setText(tail(card.getCardNumber()));
        // At most one row shows the mark; a caller moves it by changing tag and refreshing the
        // list.
        convertView.findViewById(R.id.item_bank_select_img).setVisibility(position == tag ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /** 卡号尾号 */
    private static String tail(String cardNumber) {
        // Null and numbers of four characters or fewer come back as given; "6222001234567890"
        // becomes 尾号7890.
        if (cardNumber == null || cardNumber.length() <= 4) {
            return cardNumber;
        }
        return "尾号" + cardNumber.substring(cardNumber.length() - 4);
    }
}
