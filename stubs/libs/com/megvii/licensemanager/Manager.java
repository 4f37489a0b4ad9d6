// Plain stand-in for the Megvii licence client, which asks Megvii's licence server for an SDK
// licence. That server can't be had here and always refuses: no licence is ever handed to the
// registered managers, so their cached licence stays absent.
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final Context context;
    private final List<ILicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        licenseManagers.add(licenseManager);
    }

    /** The licence server refuses the request made with this context: nothing is obtained. */
    public void takeLicenseFromNetwork(String licenseContext) {
    }
}
