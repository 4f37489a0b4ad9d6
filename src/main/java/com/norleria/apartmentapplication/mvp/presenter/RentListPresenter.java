/*
 * Loads a page of rental sign-up orders and turns each order's status code into a display label.
 * getRentList sends the view's page number and a filter string and passes the resulting list, or
 * null on failure, to the view. formatData then changes the items in place, using the current time
 * and the user's role. Retries on code 600 reuse the same filter.
 */
package com.norleria.apartmentapplication.mvp.presenter;

import android.content.Context;

import com.norleria.apartmentapplication.mvp.base.BasePresenter;
import com.norleria.apartmentapplication.mvp.bean.MouthOrderBean;
import com.norleria.apartmentapplication.mvp.contract.RentListContract;
import com.norleria.apartmentapplication.retrofit.ModelSubscriber;
import com.norleria.apartmentapplication.retrofit.NetHelper;
import com.norleria.apartmentapplication.retrofit.OnRequestResultCallBack;
import com.norleria.apartmentapplication.utils.NumberUtils;
import com.norleria.apartmentapplication.utils.ResUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentListPresenter extends BasePresenter<RentListContract.IRentListView> implements RentListContract.IRentListPresenter {

    @Override
    public void getRentList(final Context context, final String dk_shengqing) {
        Map<String, Object> map = new HashMap<>();
        // The page number comes from the view, and dk_shengqing is sent as the "saixuan" filter.
        map.put("page", mView.getPage());
        map.put("saixuan", dk_shengqing);
        // The "jsonArray" mode pairs with analysisArrayData, the only handler here that returns
        // data.
        NetHelper.getInstance().postDataV3(context, "", ResUtils.putParams(map, "Sign", "list_qian"),
                new ModelSubscriber<MouthOrderBean>(context, new OnRequestResultCallBack<MouthOrderBean>() {
                    @Override
                    public void analysisObjectData(MouthOrderBean mouthOrderBean) {

                    }

                    @Override
                    public void analysisArrayData(List<MouthOrderBean> list) {
                        mView.getList(list);
                    }

                    @Override
                    public void dealEmptyData(String mess, int code) {
                        // Code 600 re-runs the request with the same filter; any other empty reply
                        // and any error give the view null, so the view must handle a null list.
                        if (code == 600) {
                            getRentList(context, dk_shengqing);
                        } else {
                            mView.getList(null);
                        }
                    }
                }, "jsonArray") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.getList(null);
                    }
                });
    }

    @Override
    public void formatData(List<MouthOrderBean> list, String role) {
        // Time is compared in whole seconds, so qian_overtime is taken to be a Unix timestamp in
        // seconds.
        long v = System.currentTimeMillis() / 1000;
        for (MouthOrderBean item : list) {
            // The expiry check comes before the status switch: an order whose qian_overtime is 100
            // seconds in the past is labelled "订单已过期" whatever its dk_shengqing says.
            if (NumberUtils.longOf(item.getQian_overtime()) < v) {
                item.setStatusName("订单已过期");
                continue;
            }
            // A null status becomes "", which matches no case, and unknown codes also leave
            // statusName unchanged.
            switch (item.getDk_shengqing() == null ? "" : item.getDk_shengqing()) {
                case "0":
                    item.setStatusName("房租月付申请中");
                    break;
                case "1000":
                    item.setStatusName("房租月付申请中");
                    break;
                case "1005":
                    item.setStatusName("取消签约");
                    break;
                case "1010":
                    item.setStatusName("审批中");
                    break;
                case "1015":
                    item.setStatusName("审批拒绝");
                    break;
                case "1020":
                    // For 1020, qian_lid "1" means "待支付押金"; otherwise role "1" gets "去签约", role
                    // "2" gets "待房东签约", and any other role keeps its previous label.
                    if (!item.getQian_lid().equals("1")) {
                        if (role.equals("1")) item.setStatusName("去签约");
                        if (role.equals("2")) item.setStatusName("待房东签约");
                    } else {
                        item.setStatusName("待支付押金");
                    }
                    break;
                case "1025":
                    item.setStatusName("支付押金超时");
                    break;
                case "1030":
                    item.setStatusName("待放款");
                    break;
                case "1035":
                    item.setStatusName("还款中");
                    break;
                case "1040":
                    item.setStatusName("已逾期");
                    break;
                case "1045":
                    item.setStatusName("已结清");
                    break;
                case "1050":
                    item.setStatusName("退租中");
                    break;
                case "1055":
                    item.setStatusName("已退租");
                    break;
                case "1060":
                    item.setStatusName("终止合同");
                    break;
                case "10000":
                    item.setStatusName("发起退租申请");
                    break;
                case "10005":
                    item.setStatusName("拒绝退租申请");
                    break;
                case "10010":
                    item.setStatusName("已打款");
                    break;
            }
        }
    }
}
