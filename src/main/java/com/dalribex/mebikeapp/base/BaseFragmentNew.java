/*
 * Base fragment that keeps its inflated rootView when the view is recreated. onCreateView detaches
 * the cached view from its old parent and returns it instead of inflating again. onActivityCreated
 * copies getArguments into arguments and then calls initData on every call, including restores.
 * The presenter subscribes on each resume, and unsubscribes on pause and again when the view is
 * destroyed.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.ActionCallbacks;

import clickstream.ClickObservable;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:基类
 */
public abstract class BaseFragmentNew extends Fragment {
    /**
     * Assigned from getActivity at attach time.
     */
    public FragmentActivity activity;

    /** The host activity stored in onAttach (Kotlin subclasses read it as mActivity). */
    public final FragmentActivity getMActivity() {
        return activity;
    }
    public View rootView;
    public BasePresenter2 presenter;
    /**
     * Filled just before initData, so subclasses can read it there.
     */
    public Bundle arguments;

    public abstract int getLayoutResId();

    /**
     * Runs on every onActivityCreated. Because rootView is reused, it can run more than once
     * against the same views.
     */
    public abstract void initData();

    public void onViewInit(View view) {
    }

    public final void debounceClick(int seconds, View view) {
        // A fixed one-second throttle. The first click of each window goes to ActionCallbacks kind
        // 4, together with this fragment and the view.
        ClickObservable.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ActionCallbacks(4, this, view));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = this.getArguments();
        initData();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.getActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view cannot have two parents, so the cached view is removed from its old container
        // before it is returned for reuse.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after onPause has already unsubscribed, so the presenter's unsubscribe must
        // tolerate being called twice in a row.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.subscribe();
        }
    }
}
