package com.norleria.apartmentapplication.mvp.bean;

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
                // String concatenation turns a null fundList into the text "null" instead of
                // throwing.
                return fundList+"";
        }
}
