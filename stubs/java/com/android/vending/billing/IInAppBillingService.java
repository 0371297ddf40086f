// Stand-in for the Play Store's in-app billing service interface (AIDL). There is no Play Store
// here, so no binder ever yields a service.
package com.android.vending.billing;

import android.os.IBinder;

public interface IInAppBillingService {

    abstract class Stub {
        public static IInAppBillingService asInterface(IBinder obj) {
            // Always null here, while a generated AIDL Stub returns null only for a null binder.
            return null;
        }
    }
}
