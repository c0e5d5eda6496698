package com.lanbenex.ssfw_commonlib.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates getFragmentLayout into rootView, then runs initView, initData and initThing.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        rootView = inflater.inflate(getFragmentLayout(), container, false);
        initView();
        initData();
        initThing();
        return rootView;
    }

    protected abstract int getFragmentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initThing();
}
