/*
 * A Serializable wrapper carrying a single RentalDemandBean in memberAskDOS, read and replaced
 * through one accessor pair.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

public class MatchBrowseBean implements Serializable {
    RentalDemandBean memberAskDOS;

    public RentalDemandBean getMemberAskDOS() {
        return memberAskDOS;
    }

    public void setMemberAskDOS(RentalDemandBean memberAskDOS) {
        this.memberAskDOS = memberAskDOS;
    }
}
