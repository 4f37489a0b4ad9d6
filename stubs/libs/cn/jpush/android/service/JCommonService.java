// Stand-in for JCore (cn.jpush.android.service, not served): the push service an app subclasses and
// declares. The IM service of this stand-in lives in the process (JMessageClient), so there is no
// push connection to hold and nothing to bind to.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
