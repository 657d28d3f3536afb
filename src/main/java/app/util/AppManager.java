/*
 * Holds process-wide application state in one lazily created shared instance: the Application, a
 * WeChat API handle, a channel string and the current WebView URL. Callers reach it through
 * getInstance and read or write the public fields directly.
 */
package app.util;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class AppManager {
	/**
	 * Serves as the monitor object that getInstance synchronizes on.
	 */
	public final static Integer LOCK = 1;
	public final static String MOD = "appMgr";
	public Application application;

	public boolean isJumpMoney = false;
	public String currWebViewUrl;
	//微信接口
	public IWXAPI iwxapi = null;

	public IWXAPI getIwxapi() {
		return iwxapi;
	}

	public void setIwxapi(IWXAPI iwxapi) {
		this.iwxapi = iwxapi;
	}

	/**
	 * Stays null until the first getInstance call creates the instance.
	 */
	public static AppManager sInstance;

	/**
	 * Starts as an empty string, not null, so it can be read before anything assigns it.
	 */
	public String channel = "";

	public final static AppManager getInstance() {
		// Holding the lock across both the null check and the creation keeps concurrent first
		// calls from building two instances.
		synchronized (LOCK) {
			if (sInstance == null)
				sInstance = new AppManager();
			return sInstance;
		}
	}
}
