/*
 * Base fragment that links an optional slow-connection popup and a progress indicator to the
 * fragment lifecycle, and gives subclasses shared helpers for login state, Rx composition and
 * loading the user's wallet. The popup helper exists only when the inflated view contains
 * lay_slow_internet. It is reset and registered in onStart, and reset and unregistered in onStop.
 * Progress is stopped on pause, detach and destroy. mProgressUtil is package-visible and never
 * assigned in this class, so showProgress and hideProgress have no effect until other code sets
 * it.
 */
package pl.belsazo.popcomics.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle.components.support.RxFragment;

import pl.belsazo.popcomics.App;
import pl.belsazo.popcomics.R;
import pl.belsazo.popcomics.UserWallet;
import pl.belsazo.popcomics.network.dto.ResponseUserWallet;
import pl.belsazo.popcomics.utils.PopupHelper;
import pl.belsazo.popcomics.utils.ProgressBarUtil;
import pl.belsazo.popcomics.utils.Utils;
import pl.belsazo.popcomics.utils.UtilsRetro;
import pl.belsazo.popcomics.utils.UtilsRx;

import rx.Observable;
import rx.functions.Action1;

public class BasePopFragment extends RxFragment
		implements PopupHelper.Pausable {

	/**
	 * Package-visible so other classes in the package can set it; every use here checks for null
	 * first.
	 */
	ProgressBarUtil mProgressUtil;
	/**
	 * Stays null when the layout has no slow-internet container, and each lifecycle hook checks
	 * for that case.
	 */
	private PopupHelper mPopupHelper;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Requires a view from onCreateView; a fragment without one would hit a
		// NullPointerException here.
		RelativeLayout layPopup = getView().findViewById(R.id.lay_slow_internet);
		if (layPopup != null) {
			mPopupHelper = new PopupHelper(layPopup, this);
			mPopupHelper.hidePopup(false);
		}
	}

	@Override public void onStop() {
		super.onStop();
		if (mPopupHelper != null) {
			// Resetting before unregistering leaves the popup state clean for the next
			// registration in onStart.
			mPopupHelper.reset();
			mPopupHelper.unregister();
		}
	}

	@Override public void onStart() {
		super.onStart();
		if (mPopupHelper != null) {
			Utils.log("EVENTx onResume");
			// Reset before registering so state left from an earlier start is discarded.
			mPopupHelper.reset();
			mPopupHelper.register();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		stopProgress();
	}

	private void stopProgress() {
		// Exceptions are logged and swallowed so onPause, onDetach and onDestroy still finish.
		try {
			if (mProgressUtil != null) {
				mProgressUtil.stopProgress();
			}
		} catch (Exception e) {
			Utils.logException(e);
		}
	}

	@Override public void onPause() {
		super.onPause();
		stopProgress();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		stopProgress();
		// Dropping the reference after stopping makes later progress calls skip the indicator.
		mProgressUtil = null;
	}

	/**
	 * The activity hosting this fragment, or null while it is detached.
	 */
	public FragmentActivity getLifecycleActivity() {
		return getActivity();
	}

	protected ProgressBarUtil getProgressUtil() {
		return mProgressUtil;
	}

	void hideProgress() {
		if (mProgressUtil != null) {
			mProgressUtil.stopProgress();
		}
	}

	void showProgress() {
		if (mProgressUtil != null) {
			mProgressUtil.startProgress();
		}
	}

	boolean isLoggedIn() {
		return App.get().isLoggedIn();
	}

	public int getLocalUserId() {
		return App.get().getLocalUserId();
	}

	public <T> Observable.Transformer<T, T> defaultComposeForFrag() {
		return UtilsRx.defaultComposeForFrag(this);
	}

	/**
	 * Lets PopupHelper query the resumed state through the Pausable interface.
	 */
	@Override public boolean isResumedMy() {
		return isResumed();
	}

	public void apiGetUserWallet() {
		// Requests the wallet only for a logged-in user; otherwise no call is made.
		if (App.get().isLoggedIn()) {
			App.api().getUserWallet()
					.compose(defaultComposeForFrag())
					.subscribe(new Action1<ResponseUserWallet>() {
						@Override
						public void call(ResponseUserWallet wallet) {
							// The wallet's money array replaces the balance held by the UserWallet
							// singleton.
							UserWallet.get().setBalanceFromMoneyArray(wallet.money);
							reloadCoinsCount(false);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							// Errors go to the shared Retrofit error handler instead of reaching
							// the subscriber unhandled.
							UtilsRetro.handleThrowable(throwable, true);
						}
					});
		}
	}

	private void reloadCoinsCount(boolean bool) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1298) {
			reloadCoinsCount(true);
		}
	}
}
