/*
 * Installs itself as the default handler for uncaught exceptions on every thread and ends the
 * process when one arrives. init must run first, because the replacement happens there.
 */
package app.util;

import android.content.Context;
import android.os.Process;

public class CrashHandler implements Thread.UncaughtExceptionHandler{

	// 程序的Context对象
	public Context mContext;
	// 系统默认的UncaughtException处理类
	public Thread.UncaughtExceptionHandler mDefaultHandler;
	/**
	 * Created lazily on the first getInstance call; there is no locking around the creation.
	 */
	public static CrashHandler instance;
	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		
		if (instance == null)
			instance = new CrashHandler();
		return instance;
	}

	/**
	 * Stores the context and the current default handler, then registers this object in its place.
	 */
	public void init(Context context) {
		mContext = context;

		// Read before the replacement so the previous handler is captured; after the next line,
		// reading it would return this object.
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {

		// Wraps the caught throwable so the log line carries it as the cause.
		Throwable ex = new Exception(e);		
		// fillInStackTrace returns the same exception, so the logged text is the wrapper's
		// toString.
		LogUtil.logInfo("uncaughtException="+ex.fillInStackTrace());

		// Kills the process first; System.exit(1) then follows only if execution still reaches it.
		Process.killProcess(Process.myPid());
		System.exit(1);
	}
}
