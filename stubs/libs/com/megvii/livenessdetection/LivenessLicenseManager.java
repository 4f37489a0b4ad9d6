// Plain stand-in for the Megvii FaceID liveness SDK's licence manager. The licence server always
// refuses (see com.megvii.licensemanager.Manager), so there is never a cached licence.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {
    private final Context context;

    public LivenessLicenseManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The expiry time of the cached licence; 0 as none was ever granted. */
    public long checkCachedLicense() {
        return 0;
    }

    /** The request context sent to the licence server: this app and the device UUID. */
    public String getContext(String uuid) {
        return "liveness;" + context.getPackageName() + ";" + uuid;
    }
}
