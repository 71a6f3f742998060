/*
 * Shows the shopping cart layout, inflating it on the first onCreateView and returning the same
 * view afterwards.
 */
package com.belvovio.omk.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvovio.omk.BaseFragment;
import com.belvovio.omk.R;

public class ShoppingCartFragment extends BaseFragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No views are bound and no data is loaded; the layout is shown as inflated.
        if (rootView==null)rootView = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        return rootView;
    }
}
