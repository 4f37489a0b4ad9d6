// Plain stand-in for the Megvii licence manager interface: what Manager accepts for
// registration (the ID-card and the liveness licence managers).
package com.megvii.licensemanager;

public interface ILicenseManager {
}
