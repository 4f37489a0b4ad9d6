/*
 * A Serializable wrapper around a map from Integer keys to RentalDemandBean values. The accessors
 * store and return the same map reference without copying it.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;
import java.util.Map;

public class MatchUserBean implements Serializable {
    Map<Integer, RentalDemandBean> memberAskDOS;

    public Map<Integer, RentalDemandBean> getMemberAskDOS() {
        return memberAskDOS;
    }

    public void setMemberAskDOS(Map<Integer, RentalDemandBean> memberAskDOS) {
        this.memberAskDOS = memberAskDOS;
    }
}
