/*
 * Builds and shows the app's dialogs: a two-button confirm prompt, a text-input prompt, bottom
 * sheets for sharing and for choosing a signing mode, a full-screen QR-code share card, wheel
 * pickers (house type, orientation, decoration, floor, rental mode, payment), a first-use hint and
 * an update prompt. Each picker works with a pair of static ints: a pending index that the wheel
 * listener writes while the user scrolls, and an "Ok" index that the confirm button copies from it
 * and that preselects the wheel the next time the dialog opens, with -1 meaning nothing confirmed
 * yet. Because these fields are static, every caller shares them and they persist between openings
 * for the life of the process. Results go back either through the nested callback interfaces or by
 * writing straight into the TextView the caller passes in.
 */
package com.norleria.apartmentapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.apartmentapplication.R;
import com.norleria.apartmentapplication.mvp.bean.HouseDetailBean;
import com.norleria.apartmentapplication.mvp.bean.MoneyValueFilter;
import com.norleria.apartmentapplication.widget.WheelView;
import com.norleria.sharelib.ShareManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 弹窗工具类
 */
public class DialogUtils {

    /**
     * House-type "室" wheel state: the pending index is written by the wheel listener, and the
     * confirmed index is copied from it on confirm and used to preselect the wheel on the next
     * open.
     */
    public static int shiPosition;
    public static int shiPositionOk = -1;

    /**
     * Payment wheel state for showDialogHousePay, kept in the same pending/confirmed pattern as
     * the other pickers.
     */
    public static int payPosition;
    public static int payPositionOk = -1;

    /**
     * State for showPayTypeDialog; that method resets the confirmed value to -1 on every open, so
     * no choice carries over between openings.
     */
    public static int PayTypePosition;
    public static int PayTypePositionOk = -1;

    /**
     * Decoration wheel state for showDialogHousezhuangxiu; the pending value starts at the int
     * default 0, so confirming without scrolling picks list index 0.
     */
    public static int zhuangxiuPosition;
    public static int zhuangxiuPositionOk = -1;

    /**
     * House-type "厅" wheel state; it is confirmed together with the 室 and 卫 wheels in a single
     * click.
     */
    public static int tingPosition;
    public static int tingPositionOk = -1;

    /**
     * House-type "卫" wheel state, confirmed together with the other two house-type wheels.
     */
    public static int weiPosition;
    public static int weiPositionOk = -1;

    /**
     * Orientation wheel state for showDialogHouseChaoXiang.
     */
    public static int chaoxingPosition;
    public static int chaoxingPositionOk = -1;

    /**
     * First floor wheel: a 0-based index into the list of floors 1 to 99, so index 4 means floor
     * 5; -1 here marks a first open in showDialogHouseFloor.
     */
    public static int floorPosition = -1;
    public static int floorPositionOk = -1;

    /**
     * Second floor wheel: an index into a list that starts at the floor chosen on the first wheel,
     * so the total number of floors is (floorPositionOk + floorTotalPositionOk + 1).
     */
    public static int floorTotalPosition = -1;
    public static int floorTotalPositionOk = -1;

    /**
     * Rental-mode wheel state; showRentTypeDialog sets the pending value to 0 while nothing has
     * been confirmed.
     */
    public static int rentPosition;
    public static int rentPositionOk = -1;

    /**
     * 常规弹窗
     *
     * @param context    上下文
     * @param title      修改的标题
     * @param titleStr   标题
     * @param remarkStr  备注描述
     * @param sureStr    确定文字
     * @param concleStr  取消文字
     * @param clickIface 设置监听
     */
    public static void showGiveUp(Context context, String title, String titleStr, String remarkStr, String sureStr, String concleStr, Click clickIface) {
        // The layout is attached with setView before show, unlike the bottom sheets below, which
        // replace the window content after show.
        View dialog = View.inflate(context, R.layout.dialog_del_room, null);
        final AlertDialog mDialog = new AlertDialog.Builder(context).create();
        mDialog.setView(dialog);
        mDialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_del_title);
        TextView tvRemark = dialog.findViewById(R.id.tv_dialog_del_remark);
        TextView cansel = dialog.findViewById(R.id.dialog_del_room_cancel);
        TextView sure = dialog.findViewById(R.id.dialog_del_room_sure);

        // The replacement texts are applied only when title is non-empty, so the other three
        // strings are ignored otherwise and the layout's own texts remain; title must be non-null
        // because isEmpty is called on it directly.
        if (!title.isEmpty()) {
            tvTitle.setText(titleStr);
            tvRemark.setText(remarkStr);
            cansel.setText(concleStr);
            sure.setText(sureStr);
        }

        cansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // caller handles the choice; a null callback simply closes the dialog.
                if (clickIface != null)
                    clickIface.cancle();
                mDialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickIface != null)
                    clickIface.sure();
                mDialog.dismiss();
            }
        });

    }

    /**
     * 修改输入框弹窗
     *
     * @param context    上下文
     * @param title      修改的标题
     * @param hint       提示文本内容
     * @param clickIface 设置监听
     */
    public static void showInputDialog(final Context context, String title, String hint, final InputClick clickIface) {
        // Shows a single-line-entry prompt whose numeric mode depends on the title text, and
        // passes the non-empty entry to the callback; both title and hint must be non-null because
        // isEmpty and contains are called on them directly.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_input_label, null);//自定义布局
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        // Outside taps are ignored, so only the cancel and confirm buttons can close this prompt;
        // the cast below also requires context to be an Activity.
        dialog.setCanceledOnTouchOutside(false);//点击空白不消失
        dialog.show();
        ((Activity) context).getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//关键代码，允许弹出键盘
        final Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams insetAttrs = dialog.getWindow().getAttributes();
            insetAttrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width comes from the x500 dimension resource rather than MATCH_PARENT, so the
            // prompt floats centred at a fixed width.
            insetAttrs.width = context.getResources().getDimensionPixelOffset(R.dimen.x500);
            window.setBackgroundDrawable(new BitmapDrawable());
            window.setAttributes(insetAttrs);
        }

        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_input_title);
        if (!title.isEmpty())
            dialogTitle.setText(title);

        final TextView dialogCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final TextView dialogSure = (TextView) view.findViewById(R.id.btn_confirm);
        final EditText edit = (EditText) view.findViewById(R.id.edit_input_label);

        // The title picks the input mode: titles containing 面积 get a decimal keypad and a
        // MoneyValueFilter built with "1000" and m²; titles containing 租金 get the same keypad with
        // "1000000" and 元; any other title keeps the layout's input type.
        if (title.contains("面积")) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = {new MoneyValueFilter("1000", "m\u00b2", edit)};
            edit.setFilters(filters);
        } else if (title.contains("租金")) {
            edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            InputFilter[] filters = {new MoneyValueFilter("1000000", "\u5143", edit)};
            edit.setFilters(filters);
        }
        // A non-empty hint is shown and caps the field at 15 lines; with no hint the cap is 20.
        if (!hint.isEmpty()) {
            edit.setHint(hint);
            edit.setMaxLines(15);
        } else {
            edit.setMaxLines(20);
        }
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry only shows a toast and leaves the dialog open, so the callback
                // never receives an empty string.
                if (edit.getText().toString().isEmpty()) {
                    ToastUtil.toastMsg(context, "请输入内容再点击确定");
                } else {
                    if (clickIface != null)
                        clickIface.sure(edit.getText().toString());
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * 显示分享的dialog [此分享为房源分享]
     */
    public static void showShareDialog(Context mAct, final shareClick sharingCallBack) {
        View dialog = View.inflate(mAct, R.layout.dialog_share, null);
        // Bottom sheet: the dialog is shown first, then its window is stretched to full width,
        // anchored to the bottom, and given the share layout as its whole content.
        final AlertDialog alertDialog = new AlertDialog.Builder(mAct, R.style.dialog).create();
        alertDialog.show();
        Window mWindow = alertDialog.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = alertDialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            // The content view is installed only when the window exists, yet the findViewById
            // calls below read from the inflated view either way.
            mWindow.setContentView(dialog);
        }

        // 关闭
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_share_close);
        // 微信好友
        TextView tv_friends = (TextView) dialog.findViewById(R.id.tv_share_friends);
        // 微信朋友圈
        TextView tv_wechat = (TextView) dialog.findViewById(R.id.tv_share_wechat);
        // qq
        TextView tv_qq = (TextView) dialog.findViewById(R.id.tv_share_qq);
        // qq空间
        TextView tv_qzone = (TextView) dialog.findViewById(R.id.tv_share_qzone);
        // 房源二维码
        TextView tv_qr_code = dialog.findViewById(R.id.tv_qrcode);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // 微信好友
        tv_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share target calls its matching shareClick method and then dismisses the
                // sheet; a null callback just closes it.
                if (sharingCallBack != null)
                    sharingCallBack.friend();
                alertDialog.dismiss();
            }
        });
        // 微信朋友圈
        tv_wechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sharingCallBack != null)
                    sharingCallBack.wechat();

                alertDialog.dismiss();
            }
        });

        // qq
        tv_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sharingCallBack != null)
                    sharingCallBack.shareQQ();

                alertDialog.dismiss();
            }
        });
        // qq空间
        tv_qzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharingCallBack != null)
                    sharingCallBack.shareZqone();

                alertDialog.dismiss();
            }
        });

        // 房源二维码
        tv_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharingCallBack != null)
                    sharingCallBack.qrCode();

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Receives the share sheet's choice; only one method fires per opening because every button
     * dismisses the sheet.
     */
    public interface shareClick {
        void friend();

        void wechat();

        void shareQQ();

        void shareZqone();

        void qrCode();
    }

    /**
     * 签约选择[线上签约/月租的] 功能:签约管理选择
     *
     * @param context     上下文
     * @param signingCall 签约监听回调
     */
    public static void showSignDialog(Context context, final SignClick signingCall) {
        // Bottom sheet offering online signing or offline monthly rental; it uses the same window
        // setup as the share sheet.
        View dialog = View.inflate(context, R.layout.dialog_detail_sign, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        alertDialog.show();
        Window mWindow = alertDialog.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = alertDialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(dialog);
        }

        // 关闭
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_sign_close);
        //线上签约
        LinearLayout tvSigning = dialog.findViewById(R.id.ll_signing);
        //线下月租
        LinearLayout tvMonthSigning = dialog.findViewById(R.id.ll_sign_month);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        //线上签约
        tvSigning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other buttons, it calls the callback before dismiss and skips the call
                // when no callback was passed.
                if (signingCall != null) {
                    signingCall.onlineSign();
                }
                alertDialog.dismiss();
            }
        });
        //线下月租
        tvMonthSigning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signingCall != null) {
                    signingCall.monthSign();
                }
                alertDialog.dismiss();
            }
        });


    }

    /**
     * Receives the signing choice from showSignDialog: onlineSign for the online row, monthSign
     * for the monthly row.
     */
    public interface SignClick {
        //线上签约
        void onlineSign();

        //月租
        void monthSign();
    }

    /**
     * 二维码分享
     *
     * @param context 上下文
     */
    public static void showQrCodeDialog(Context context, TextView houseAndRoomCode, TextView priceText, HouseDetailBean beans) {

        //创建一个目录
        String sdpath = null;
        File file = null;
        // The folder for the generated QR image is QrReceivedCode under external storage when that
        // storage is mounted, otherwise under the app's private files directory; mkdirs runs only
        // when the folder is missing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            sdpath = Environment.getExternalStorageDirectory() + "";
            // 创建一个文件夹对象，赋值为外部存储器的目录
            file = new File(sdpath, "QrReceivedCode");
            //判断sdcard上的文件夹是否存在
            if (!file.exists()) { //不存在，创建文件
                file.mkdirs();
            }
        } else {
            file = new File(context.getFilesDir(), "QrReceivedCode");
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        // Full-screen card, since both width and height are MATCH_PARENT, that cannot be dismissed
        // by tapping outside; only the close icon and the share buttons close it.
        View view = View.inflate(context, R.layout.dialog_detail_rqcode, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }

        //关闭
        ImageView ivClose = view.findViewById(R.id.iv_dialog_out);
        //整体内容
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        //房源图片
        ImageView ivHousePic = view.findViewById(R.id.iv_qrcode_house_pic);
        //二维码
        ImageView ivCode = view.findViewById(R.id.iv_qrcode_img);
        //房源编号和房源号
        TextView tvHouseNo = view.findViewById(R.id.tv_qrcode_house_and_no);
        //价格
        TextView tvPrice = view.findViewById(R.id.tv_qrcode_house_price);
        //下载图片
        TextView tvSave = view.findViewById(R.id.tv_save_pic);
        //发送微信好友
        TextView tvWxFriend = view.findViewById(R.id.tv_send_friend);
        //发送微信朋友圈
        TextView tvWxZone = view.findViewById(R.id.tv_send_wechat);
        //发送QQ
        TextView tvQQ = view.findViewById(R.id.tv_send_qq);
        //发送QQ空间
        TextView tvQQZone = view.findViewById(R.id.tv_send_zqone);

        //默认二维码中间头像
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_main_logo);
        //设置封面图片
        GlideUtils.GlideRoundTopImage(context, StringUtils.stringToNotNull(beans.getCoverUrl()), ivHousePic, 4);
        //拼接路径
        String URL = "https://www.rental.example/applink.html?" + "id=" + beans.getId() + "&room=" + beans.getAddEmployeeId();
        // The link encoded in the QR code carries the house id and addEmployeeId as query
        // parameters, and the QR image is a square 149 dp per side converted to pixels;
        // createQRImage gets the app logo bitmap, the folder path and the ImageView to fill.
        int QrcodeSize = CommonUtils.dip2px(context, 149);
        //创建二维码 保存本地 并设置二维码图片到控件上
        QRCodeUtil.createQRImage(URL, QrcodeSize, QrcodeSize, bitmap, file.getAbsolutePath(), ivCode);

        //第1个房源编号 第2个房源编号
        tvHouseNo.setText(houseAndRoomCode.getText().toString() + "\n房源编号:" + beans.getId());
        //设置价格
        tvPrice.setText("￥ " + priceText.getText().toString());

        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //发送给朋友
        tvWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share buttons pass type 1 for a WeChat friend, 0 for Moments, 2 for QQ and 3
                // for QQ Zone, with a null bitmap so shareImage renders llContent itself; context
                // must be an Activity for the cast.
                shareImage((Activity) context, 1, null, llContent);
                dialog.dismiss();
            }
        });

        //发送给朋友圈
        tvWxZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage((Activity) context, 0, null, llContent);
                dialog.dismiss();
            }
        });

        //发送QQ
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage((Activity) context, 2, null, llContent);
                dialog.dismiss();
            }
        });

        //发送QQ空间
        tvQQZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage((Activity) context, 3, null, llContent);
                dialog.dismiss();
            }
        });

        //保存图片
        tvSave.setOnClickListener(new View.OnClickListener() {
            // Saving renders the whole card (llContent) to a bitmap and writes it to the gallery;
            // the dialog stays open, and a toast appears only when the returned path is non-empty.
            @Override
            public void onClick(View v) {
                //view 转bitmap
                Bitmap bitmap = QRCodeUtil.view2Bitmap(llContent);
                //保存图片
                String url = QRCodeUtil.saveImageToGallery(context, bitmap);
                //保存不为空
                if (!url.equals("")) {
                    ToastUtil.toastMsg(context, "保存成功");
                }
            }
        });

    }

    /**
     * Shares a bitmap through ShareManager, with type choosing the target as in showQrCodeDialog.
     */
    public static void shareImage(Activity context, int type,Bitmap bitmap,LinearLayout linearLayout) {
        // A null bitmap makes the method render linearLayout instead, so at least one of the two
        // arguments must be non-null.
        if(bitmap == null){//bitmap为空获取控件转bitmap形式
            //view 转bitmap
            bitmap = QRCodeUtil.view2Bitmap(linearLayout);
        }
        ShareManager.getInstance().shareImage(context, bitmap, type);
    }


    /**
     * 户型弹窗
     *
     * @param context    上下文
     * @param tvHouse    显示控件
     * @param shiList    弹窗内容 室
     * @param tingList   弹窗内容 厅
     * @param weiList    弹窗内容 卫
     * @param chooseIface 选择监听
     */
    public static void showDialogHouseType(final Context context, final TextView tvHouse,
                                           final List<String> shiList, final List<String> tingList,
                                           final List<String> weiList, final ChooseTypes chooseIface) {
        // The array is rebuilt on every confirm and handed to chooseType as {室, 厅, 卫}.
        final int[] indxs = new int[3];//记录下位置 shi ting wei

        View view = View.inflate(context, R.layout.dialog_house_type, null);
        WheelView wv1 = (WheelView) view.findViewById(R.id.dialog_house_type_wv1);
        WheelView wv2 = (WheelView) view.findViewById(R.id.dialog_house_type_wv2);
        WheelView wv3 = (WheelView) view.findViewById(R.id.dialog_house_type_wv3);
        final ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_house_type_close);
        final TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_type_sure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window mWindow = dialog.getWindow();

        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }


        // Each wheel listener subtracts the value passed to setOffset, here 2, from the reported
        // index to get the list position.
        wv1.setOffset(2);
        wv1.setItems(shiList);
        // A confirmed value of -1, meaning never confirmed, is passed straight to setSeletion on a
        // first open.
        wv1.setSeletion(shiPositionOk);
        wv1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {
                if (shiList == null || shiList.size() == 0)
                    return;
                // An empty or null list leaves the pending index unchanged.
                shiPosition = selectedIndex - 2;
            }
        });

        wv2.setOffset(2);
        wv2.setItems(tingList);
        wv2.setSeletion(tingPositionOk);
        wv2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {

                if (tingList == null || tingList.size() == 0)
                    return;
                tingPosition = selectedIndex - 2;
            }
        });

        wv3.setOffset(2);
        wv3.setItems(weiList);
        wv3.setSeletion(weiPositionOk);
        wv3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {
                if (weiList == null || weiList.size() == 0)
                    return;
                weiPosition = selectedIndex - 2;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Confirm first commits all three pending indexes so the next opening preselects
                // them; indexes left unscrolled keep their previous pending values, 0 at first.
                shiPositionOk = shiPosition;
                tingPositionOk = tingPosition;
                weiPositionOk = weiPosition;

                // Only the 室 count is shifted by one: pending indexes 1, 0, 1 produce {2, 0, 1}.
                indxs[0] = shiPosition + 1;
                indxs[1] = tingPosition;
                indxs[2] = weiPosition;

                // The label joins the three chosen list entries in 室-厅-卫 order; this requires each
                // pending index to be in range for its list.
                tvHouse.setText(shiList.get(shiPosition) + tingList.get(tingPosition) + weiList.get(weiPosition));

                if (chooseIface != null)
                    chooseIface.chooseType(indxs);

                dialog.dismiss();
            }
        });

    }

    /**
     * 朝向
     */
    public static AlertDialog showDialogHouseChaoXiang(final Context context, final TextView tvHouseChaoxiang,
                                                       final List<String> chaoxiangList, final ChooseTypes chooseIface) {
        // Single-wheel orientation picker; it also returns the dialog so the caller can hold on to
        // it.
        View view = View.inflate(context, R.layout.dialog_house_orientation, null);
        WheelView wv = (WheelView) view.findViewById(R.id.dialog_house_orientation_wv);
        final ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_house_orientation_close);
        final TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_orientation_sure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window mWindow = dialog.getWindow();

        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }


        // Offset 2 again, so the listener's index minus 2 is the list position.
        wv.setOffset(2);
        wv.setItems(chaoxiangList);
        wv.setSeletion(chaoxingPositionOk);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {
                if (chaoxiangList == null || chaoxiangList.size() == 0)
                    return;
                chaoxingPosition = selectedIndex - 2;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending index, writes the chosen text, and passes both text and
                // index to chooseOrientation.
                chaoxingPositionOk = chaoxingPosition;

                tvHouseChaoxiang.setText(chaoxiangList.get(chaoxingPositionOk));

                if (chooseIface != null)
                    chooseIface.chooseOrientation(chaoxiangList.get(chaoxingPositionOk), chaoxingPositionOk);

                dialog.dismiss();
            }
        });

        // The dialog is already showing when it is returned.
        return dialog;
    }

    /**
     * 显示装修
     *
     * @param context    上下文
     * @param zhuangxiuList 弹窗内容
     * @param tvFitment  显示控件
     * @param chooseIface 选择监听
     */
    public static void showDialogHousezhuangxiu(Context context, final List<String> zhuangxiuList,
                                                final TextView tvFitment, final ChooseTypes chooseIface) {
        // Single-wheel decoration picker that reports its result through chooseDecoration.
        View view = View.inflate(context, R.layout.dialog_house_fitment, null);
        WheelView wv = (WheelView) view.findViewById(R.id.dialog_house_fitment_wv);
        final ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_house_fitment_close);
        final TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_fitment_sure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window mWindow = dialog.getWindow();


        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }


        // Offset 2, matching the minus 2 in the listener.
        wv.setOffset(2);
        wv.setItems(zhuangxiuList);
        wv.setSeletion(zhuangxiuPositionOk);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {
                if (zhuangxiuList == null || zhuangxiuList.size() == 0)
                    return;
                zhuangxiuPosition = selectedIndex - 2;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The commit happens before the lookup, so the stored index and the reported index
                // are always the same.
                zhuangxiuPositionOk = zhuangxiuPosition;
                tvFitment.setText(zhuangxiuList.get(zhuangxiuPositionOk));

                if (chooseIface != null)
                    chooseIface.chooseDecoration(zhuangxiuList.get(zhuangxiuPositionOk), zhuangxiuPositionOk);

                dialog.dismiss();
            }
        });

    }

    /**
     * 1-99楼 双滚轮选择 第二个滚轴从比第一个滚轴当前值大1的楼层开始
     *
     * @param context    上下文
     * @param tvFloor    显示控件
     * @param chooseIface 选择监听
     */
    public static void showDialogHouseFloor(Context context, final TextView tvFloor, final ChooseTypes chooseIface) {
        // Two-wheel floor picker: the first wheel picks the current floor (1 to 99) and the second
        // picks the total floors, with the second wheel's list always starting at the current
        // floor.
        View view = View.inflate(context, R.layout.dialog_house_floor, null);
        final WheelView wv = (WheelView) view.findViewById(R.id.dialog_house_floor_wv1);
        final WheelView wv2 = (WheelView) view.findViewById(R.id.dialog_house_floor_wv2);
        final TextView ivClose = (TextView) view.findViewById(R.id.dialog_house_floor_close);
        final TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_floor_sure);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        // The floor list holds the strings "1" to "99"; the total list is rebuilt whenever the
        // first wheel changes.
        final List<String> floorList = new ArrayList<>();
        final List<String> floorTotalList = new ArrayList<>();
        //存放1-99楼
        for (int i = 1; i < 100; i++) {
            floorList.add(i + "");
        }

        final AlertDialog dialog = builder.create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }

        // Offset 1 for both floor wheels, matching the minus 1 in their listeners.
        wv.setOffset(1);
        wv.setItems(floorList);
        wv.setSeletion(floorPositionOk);
        //第一次初始话默认0
        if (floorPositionOk == -1) {
            // First opening: the current floor is index 0 (floor 1), so the total list runs from
            // "1" to "99" and its pending index is 0.
            floorPosition = 0;
            floorTotalList.clear();
            for (int i = floorPosition + 1; i < 100; i++) {
                floorTotalList.add(i + "");
            }
            wv2.setOffset(1);
            wv2.setItems(floorTotalList);
            wv2.setSeletion(0);

            floorTotalPosition = 0;
        } else {//第二次打开 会自定滚到到上一次选择的位置 刷新第二组
            // On a reopen the total list is rebuilt from floorPosition, reset to the last
            // confirmed value of the first wheel. Its index 0 is therefore that same floor, and
            // floorTotalPositionOk is read as an offset from it.
            floorPosition = floorPositionOk;
            // The pending totals are restored from the last confirmed values, so closing without
            // confirming leaves no trace on the next opening.
            floorTotalPosition = floorTotalPositionOk;
            floorTotalList.clear();
            //第二组等于 比第一组大1 到99为止
            for (int i = floorPosition + 1; i < 100; i++) {
                floorTotalList.add(i + "");
            }
            wv2.setOffset(1);
            wv2.setItems(floorTotalList);
            wv2.setSeletion(floorTotalPositionOk);
        }

        // Moving the first wheel rebuilds the second: index 4 (floor 5) makes the total list "5"
        // to "99", and the total selection snaps back to 0.
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

                if (floorList == null || floorList.size() == 0)
                    return;
                /**
                 * 设置全局 第1组所选选项
                 */
                floorPosition = selectedIndex - 1;

                // The same list instance is cleared and refilled, so the second wheel's listener
                // always checks against the current contents.
                floorTotalList.clear();

                //第二个刷新从比第一个大1开始刷新
                for (int i = floorPosition + 1; i < 100; i++) {
                    floorTotalList.add(i + "");
                }
                wv2.setOffset(1);
                wv2.setItems(floorTotalList);
                //第二个刷新始终从0开始
                wv2.setSeletion(0);
                //同时设置第二个默认0
                floorTotalPosition = 0;
            }
        });

        wv2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The total index is stored relative to the current floor, not as an absolute
                // floor number.
                if (floorTotalList == null || floorTotalList.size() == 0)
                    return;
                /**
                 * 设置全局 第2组所选选项
                 */
                floorTotalPosition = selectedIndex - 1;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floorPositionOk = floorPosition;
                // The label is "current/total": for floor index 4 and total index 3 it shows
                // "5/8", and "8" is entry 3 of the list "5".."99"; chooseFloor takes no arguments,
                // so callers read the static indexes.
                floorTotalPositionOk = floorTotalPosition;
                //tvFloor + 保存的两组滚轮位置索引
                tvFloor.setText((floorPositionOk + 1) + "/" + (floorPositionOk + floorTotalPositionOk + 1));

                if (chooseIface != null)
                    chooseIface.chooseFloor();

                dialog.dismiss();
            }
        });
    }

    /**
     * 出租方式 弹窗选择
     */
    public static void showRentTypeDialog(Context context, final List<String> list, final TextView tvRentType, final RentTypeClick rentTypeClick) {
        // Rental-mode picker; it reports through rentType, and its wheel uses offset 1.
        View view = View.inflate(context, R.layout.dialog_house_rent, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }

        WheelView rentWheelView = view.findViewById(R.id.dialog_house_rent_wv);
        TextView ivClose = (TextView) view.findViewById(R.id.dialog_house_rent_close);
        TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_rent_sure);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Commits and reports the pending index; on a first open with no scrolling this is
                // 0, so the first list entry is chosen.
                rentPositionOk = rentPosition;
                tvRentType.setText(list.get(rentPositionOk));
                if (rentTypeClick != null) {
                    rentTypeClick.rentType(list.get(rentPositionOk), rentPositionOk);
                }
                dialog.dismiss();
            }
        });

        // The listener subtracts the same 1 that is passed to setOffset.
        rentWheelView.setOffset(1);
        rentWheelView.setItems(list);

        // With nothing confirmed the pending index is forced to 0, so confirming without scrolling
        // still picks a valid entry.
        if (rentPositionOk == -1) {
            rentPosition = 0;
        }

        // The wheel is preselected with the confirmed index, which is -1 on a first open.
        rentWheelView.setSeletion(rentPositionOk);
        rentWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (list == null || list.size() == 0)
                    return;
                rentPosition = selectedIndex - 1;
            }
        });

    }

    /**
     * 支付方式 弹窗选择
     *
     * @param context    上下文
     * @param payList    列表内容
     * @param tvPay      显示控件
     * @param chooseIface 选择监听
     */
    public static void showDialogHousePay(Context context, final List<String> payList, final TextView tvPay, final RentTypeClick chooseIface) {
        // Payment picker; it reports through RentTypeClick.payType rather than ChooseTypes.
        View view = View.inflate(context, R.layout.dialog_house_pay_type, null);
        WheelView wv = (WheelView) view.findViewById(R.id.dialog_house_pay_type_wv);
        final ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_house_pay_type_close);
        final TextView tvOk = (TextView) view.findViewById(R.id.dialog_house_pay_type_sure);

        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window mWindow = dialog.getWindow();


        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }


        // Offset 2 here, unlike the offset-1 rental and price wheels.
        wv.setOffset(2);
        wv.setItems(payList);
        wv.setSeletion(payPositionOk);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, final String item) {
                if (payList == null || payList.size() == 0)
                    return;
                payPosition = selectedIndex - 2;
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen string is read once and used for both the label and the callback,
                // along with the committed index.
                payPositionOk = payPosition;
                final String paymengtStr = payList.get(payPositionOk);
                tvPay.setText(paymengtStr);

                if (chooseIface != null)
                    chooseIface.payType(paymengtStr, payPositionOk);

                dialog.dismiss();
            }
        });
    }

    /**
     * 第一次进入APP时 提示
     *
     * @param context 上下文
     * @param param   点击知道后接收通知的Handler
     */
    public static void showFirstPhoto(Context context, Handler param) {
        // First-run hint that cannot be dismissed by tapping outside; only its button closes it.
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_first_photo, null);//自定义布局
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setView(dialog);
        alertDialog.setCanceledOnTouchOutside(false);//点击空白不消失
        alertDialog.show();
        Window mWindow = alertDialog.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams mParams = alertDialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Width is the screen width minus 50 dp, centred; the cast requires context to be an
            // Activity.
            mParams.width = CommonUtils.getScreenWidth((Activity) context) - CommonUtils.dip2px(context, 50);
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            mWindow.setGravity(Gravity.CENTER);
            mWindow.setAttributes(mParams);
        }
        TextView knowText = (TextView) dialog.findViewById(R.id.tv_know);
        knowText.setOnClickListener(new View.OnClickListener() {
            // The button sends an empty message with what = 0 to the given Handler and then
            // dismisses, so param must be non-null.
            @Override
            public void onClick(View v) {
                //设置标记
                param.sendEmptyMessage(0);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 更新弹窗
     *
     * @param context 上下文
     */
    public static void AppUpdate(Context context) {
        // Uses the support-library AlertDialog with a fixed title and message;
        // setCancelable(false) stops the back key from closing it.
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(context);
        alertBuilder.setTitle("更新提示");
        alertBuilder.setMessage("当前版本过低");
        //设置返回键不能退出
        alertBuilder.setCancelable(false);
        //点击事件
        alertBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // The positive button calls CommonUtils.phoneBrand with the caller's context before
            // dismissing.
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void onClick(DialogInterface dialog, int which) {
                CommonUtils.phoneBrand(context);
                dialog.dismiss();//关闭dialog
            }
        });
        android.support.v7.app.AlertDialog alert = alertBuilder.create();
        alert.show();

    }

    /**
     * 设置定价-支付方式Pay
     *
     * @param context     上下文
     * @param priceList   支付列表 月付 季付 等
     * @param priceTvText 显示控件
     */
    public static void showPayTypeDialog(Context context, final List<String> priceList, final TextView priceTvText) {
        // Price payment picker that only writes the chosen entry into priceTvText and has no
        // callback.
        View view = View.inflate(context, R.layout.dialog_pay_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
        // The confirmed index is reset on every opening, so each opening starts with no remembered
        // choice.
        PayTypePositionOk = -1;
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setBackgroundDrawable(new BitmapDrawable());
            WindowManager.LayoutParams mParams = dialog.getWindow().getAttributes();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mWindow.setGravity(Gravity.BOTTOM);
            mWindow.setAttributes(mParams);
            mWindow.setContentView(view);
        }

        WheelView rentWheelView = (WheelView) view.findViewById(R.id.dialog_pay_type_wv);
        ImageView ivClose = (ImageView) view.findViewById(R.id.dialog_pay_type_close);
        TextView tvOk = (TextView) view.findViewById(R.id.dialog_pay_type_sure);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the pending index and shows that entry; the dialog keeps no other
                // result.
                PayTypePositionOk = PayTypePosition;
                priceTvText.setText(priceList.get(PayTypePositionOk));
                dialog.dismiss();
            }
        });

        rentWheelView.setOffset(1);
        rentWheelView.setItems(priceList);

        // Because of the reset above this check always passes, so the pending index always starts
        // at 0.
        if (PayTypePositionOk == -1) {
            PayTypePosition = 0;
        }

        // The wheel is always preselected with -1 here, since the confirmed index was just reset.
        rentWheelView.setSeletion(PayTypePositionOk);
        rentWheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (priceList == null || priceList.size() == 0)
                    return;
                PayTypePosition = selectedIndex - 1;
            }
        });

    }


    /**
     * @Describe 自定义点击回调
     */
    public interface Click {
        /**
         * 取消
         */
        void cancle();

        /**
         * 确定
         */
        void sure();
    }

    /**
     * @Describe EditText输入框点击
     */
    public interface InputClick {
        /**
         * Called only with non-empty text, because showInputDialog blocks confirmation on an empty
         * field.
         */
        void sure(String content);
    }

    /**
     * @Describe 户型点击
     */
    public interface ChooseTypes {

        /**
         * 户型
         *
         * @param position //0:室，1：厅，2：卫
         */
        void chooseType(int[] position);

        /**
         * 朝向
         *
         * @param key   朝向
         * @param value 位置
         */
        void chooseOrientation(String key, int value);

        /**
         * 装修
         *
         * @param key   类型
         * @param value 位置
         */
        void chooseDecoration(String key, int value);

        /**
         * 楼层
         */
        void chooseFloor();

    }

    /**
     * @Describe 出租方式
     */
    public interface RentTypeClick {
        /**
         * Called by showRentTypeDialog with the chosen entry and its committed index.
         */
        void rentType(String rentType, int position);

        /**
         * Called by showDialogHousePay with the chosen payment entry and its committed index.
         */
        void payType(String payType, int position);
    }
}
