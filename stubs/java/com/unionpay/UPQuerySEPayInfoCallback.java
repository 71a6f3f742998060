// Stand-in for the UnionPay plugin's UPQuerySEPayInfoCallback (library not served by any registry).
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String cardType, String cardSuffix, int bindId, Bundle bundle);

    void onError(String tn, String cardType, String errorCode, String failReason);
}
