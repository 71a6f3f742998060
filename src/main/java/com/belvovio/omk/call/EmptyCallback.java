/*
 * Supplies the R.layout.empty layout as the view for this load-state callback.
 */
package com.belvovio.omk.call;

import com.belvovio.omk.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.empty;
    }

}
