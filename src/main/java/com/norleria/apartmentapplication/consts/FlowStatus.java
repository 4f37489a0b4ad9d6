/*
 * Maps rent-flow status codes, given as numeric strings, to Chinese display labels for a general
 * view and a return-rental view. It also decides whether a repayment amount is shown. An empty or
 * unknown code produces an empty label.
 */
package com.norleria.apartmentapplication.consts;

import com.norleria.apartmentapplication.utils.StringUtils;

public class FlowStatus {
     /**
      * Codes 1050 and 1055 share one label; for example, 10005 yields the refusal label and 1060
      * the contract-termination label.
      */
     public static String getStatusName(String status) {
          if (StringUtils.isEmpty(status)) {
               return "";
          }
          switch (status) {
               case "1025"://支付押金超时
                    return "支付押金超时";
               case "1030"://待放款
                    return "待放款";
               case "1035"://还款中
                    return "还款中";
               case "1040"://已逾期
                    return "已逾期";
               case "1045"://已结清
                    return "已结清";
               case "1050"://退租申请-审核
                    return "退租中";
               case "1055"://退租中
                    return "退租中";
               case "1060":
                    return "终止合同";
               case "10000": //退租申请
                    return "发起退租申请";
               case "10005"://退租申请拒绝
                    return "拒绝退租申请";
               default:
                    return "";
          }

     }

     /**
      * Narrower than getStatusName: only 1050, 1055 and 10000 give the in-progress label, so 1025
      * or 1060 return empty here.
      */
     public static String getReturnStatusName(String status) {
          if (StringUtils.isEmpty(status)) {
               return "";
          }
          switch (status) {
               case "1050"://退租申请-审核
                    return "退租中";
               case "1055"://退租中
                    return "退租中";
               case "10000": //退租申请
                    return "退租中";
               default:
                   return "";
          }
     }

     /**
      * 是否显示还款金额
      */
     public static boolean isShowReturnMoney(String status) {
          // True for awaiting disbursement, repaying, overdue and refused return; a settled code
          // such as 1045 gives false.
          return StringUtils.equals(status,"1030") ||
                  StringUtils.equals(status,"1035") ||
                  StringUtils.equals(status,"1040") ||
                  StringUtils.equals(status,"10005");
     }


}
