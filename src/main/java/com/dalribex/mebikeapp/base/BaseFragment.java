/*
 * Base fragment that inflates getLayoutResId into rootView and runs initData once the host
 * activity is created, but only for a fresh fragment. isViewCreated and isDataLoaded track
 * lazy-load readiness. isDataLoaded becomes true once the view exists and the fragment is visible
 * to the user, either in onActivityCreated or in a later setUserVisibleHint(true). The presenter
 * is subscribed on each resume and unsubscribed on each pause, with hidden mirroring that state.
 * An optional MainFragmentHandler is cleared along with the view.
 */
package com.dalribex.mebikeapp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dispatch.CallbackDispatcher;

import clickstream.ClickObservable;

import java.util.concurrent.TimeUnit;

/**
 * 功能描述:基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach through requireActivity, so it is non-null from attach onward.
     */
    public FragmentActivity activity;

    /** The host activity stored in onAttach (Kotlin subclasses read it as mActivity). */
    public final FragmentActivity getMActivity() {
        return activity;
    }
    public View rootView;
    /**
     * Both flags are set only on a fresh creation; a restored fragment leaves them false.
     */
    public boolean isViewCreated = false;
    public boolean isDataLoaded = false;
    /**
     * True between onPause and onResume, false while resumed.
     */
    public boolean hidden;
    public BasePresenter2 presenter;
    /**
     * Assigned outside this class. onDestroyView drops its pending messages and clears it.
     */
    public MainFragmentHandler handler;
    public abstract int getLayoutResId();

    /**
     * Receives the bundle given to onActivityCreated, which is always null here because restored
     * fragments return before this call.
     */
    public abstract void initData(Bundle savedInstanceState);

    public void onViewInit(View view) {
    }

    /**
     * Clicks are throttled to the first per one-second window and passed to CallbackDispatcher
     * kind 7, together with this fragment and the view.
     */
    public final void debounceClick(int seconds, View view) {
        ClickObservable.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new CallbackDispatcher(7, this, view));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment recreated from saved state skips initialization entirely, including initData.
        if (savedInstanceState != null) {
            return;
        }
        isViewCreated = true;
        initData(savedInstanceState);
        // Marks data as loaded when the fragment is already visible at creation. Otherwise
        // setUserVisibleHint sets the flag later.
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            isDataLoaded = true;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.activity = this.requireActivity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Null removes every pending message and callback before the view goes away.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        hidden = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.subscribe();
        }
        hidden = false;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change to visible counts, and only once the view exists and nothing has been
        // loaded. Becoming hidden never resets isDataLoaded.
        if (isVisibleToUser) {
            if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
                isDataLoaded = true;
            }
        }
    }
}
