package com.norleria.apartmentapplication.utils;

/**
 * 订单进度文字
 */
public class Constants {

    /**
     * The progress of a signing order as shown in the application list. An order whose
     * qian_overtime (epoch seconds) has passed is expired whatever its code; code 1020 reads by
     * whether the landlord has signed (qian_lid "1"). An unknown code shows nothing.
     */
    public static String getApplyListStatus(String qian_overtime, String dk_shengqing, String qian_lid) {
        if (NumberUtils.longOf(qian_overtime) < System.currentTimeMillis() / 1000) {
            return "订单已过期";
        }
        switch (dk_shengqing == null ? "" : dk_shengqing) {
            case "0":
            case "1000":
                return "房租月付申请中";
            case "1005":
                return "取消签约";
            case "1010":
                return "审批中";
            case "1015":
                return "审批拒绝";
            case "1020":
                return "1".equals(qian_lid) ? "待支付押金" : "待房东签约";
            case "1025":
                return "支付押金超时";
            case "1030":
                return "待放款";
            case "1035":
                return "还款中";
            case "1040":
                return "已逾期";
            case "1045":
                return "已结清";
            case "1050":
                return "退租中";
            case "1055":
                return "已退租";
            case "1060":
                return "终止合同";
            case "10000":
                return "发起退租申请";
            case "10005":
                return "拒绝退租申请";
            case "10010":
                return "已打款";
            default:
                return "";
        }
    }
}
