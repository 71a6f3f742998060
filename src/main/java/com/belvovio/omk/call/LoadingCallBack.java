/*
 * Supplies the same R.layout.empty layout as EmptyCallback for this load-state callback.
 */
package com.belvovio.omk.call;

import com.belvovio.omk.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallBack extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty;
    }

}
