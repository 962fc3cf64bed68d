/*
 * Keeps the main thread running after exceptions. A posted task calls Looper.loop again each time
 * a message throws. The default handler re-enters the loop when an uncaught exception reaches the
 * main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class LooperGuard {

	public static void installLooperGuard(){//给主线程加上try catch保护循环
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try{
					while (true) {
						try {
							Looper.loop();
						} catch (Throwable e) {
						}
					}
				}catch (Exception e){

				}
			}
		});
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable throwable) {
				try {
					while (true) {
						// Uncaught exceptions on any other thread break out at once, and that
						// thread ends.
						if(Looper.myLooper()!= Looper.getMainLooper()){
							break;
						}
						try {
							if(Looper.myLooper() != null
									&& Looper.myLooper() == Looper.getMainLooper()){
								Looper.loop();
							}else{
								break;
							}
						} catch (Exception e) {
						}
					}
				}catch (Exception e){

				}
			}
		});
	}
}
