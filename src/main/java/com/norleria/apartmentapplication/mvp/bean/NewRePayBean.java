package com.norleria.apartmentapplication.mvp.bean;

import com.alibaba.fastjson.JSON;

public class NewRePayBean {
        /**
         * Typed as Object, so any structure can be held. Callers must check the type before
         * casting.
         */
        Object fundList;

        public Object getFundList() {
                return fundList;
        }

        public void setFundList(Object fundList) {
                this.fundList = fundList;
        }

        @Override
        public String toString() {
                // The JSON text of fundList (a map once read), "null" for a null fundList.
                return JSON.toJSONString(fundList);
        }
}
