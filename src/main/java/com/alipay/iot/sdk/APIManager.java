/*
 * Acts as the process-wide singleton through which callers reach each feature API, and drives SDK
 * startup and shutdown. initialize checks its arguments, prepares native state through the JNI
 * library, initializes the feature modules and binds to a service in another package. When the
 * service connects, a background thread polls for a device id and posts the activation result to
 * the caller's InitFinishCallback on the main thread. A lost connection or a missing device id
 * schedules a rebind one second later on a single-thread scheduler. deinitialize stops the polling
 * thread, unbinds, finalizes the modules and native SDK, and clears the context so initialize can
 * run again.
 */
package com.alipay.iot.sdk;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.alipay.iot.sdk.app.AppAPI;
import com.alipay.iot.sdk.app.AppAPIImpl;
import com.alipay.iot.sdk.app.TinyAppAPI;
import com.alipay.iot.sdk.app.TinyAppAPIImpl;
import com.alipay.iot.sdk.appconfig.AppConfigAPI;
import com.alipay.iot.sdk.appconfig.AppConfigAPIImpl;
import com.alipay.iot.sdk.appdistribution.AppDistributionAPI;
import com.alipay.iot.sdk.appdistribution.AppDistributionAPIImpl;
import com.alipay.iot.sdk.coll.CollectionAPI;
import com.alipay.iot.sdk.coll.CollectionAPIImpl;
import com.alipay.iot.sdk.config.ConfigAPI;
import com.alipay.iot.sdk.config.ConfigAPIImpl;
import com.alipay.iot.sdk.datadriver.DataDriverAPI;
import com.alipay.iot.sdk.datadriver.DataDriverAPIImpl;
import com.alipay.iot.sdk.device.DeviceAPI;
import com.alipay.iot.sdk.device.DeviceAPIImpl;
import com.alipay.iot.sdk.firmware.FirmwareAPI;
import com.alipay.iot.sdk.firmware.FirmwareAPIImpl;
import com.alipay.iot.sdk.inspect.InspectAPI;
import com.alipay.iot.sdk.inspect.InspectAPIImpl;
import com.alipay.iot.sdk.ipc.IpcClientAPI;
import com.alipay.iot.sdk.ipc.IpcClientAPIImpl;
import com.alipay.iot.sdk.message.MessageAPI;
import com.alipay.iot.sdk.message.MessageAPIImpl;
import com.alipay.iot.sdk.newofflinepay.NewOfflinePayAPI;
import com.alipay.iot.sdk.newofflinepay.NewOfflinePayAPIImpl;
import com.alipay.iot.sdk.offlinepay.OfflinePayAPI;
import com.alipay.iot.sdk.offlinepay.OfflinePayAPIImpl;
import com.alipay.iot.sdk.ota.OTAAPI;
import com.alipay.iot.sdk.ota.OTAAPIImpl;
import com.alipay.iot.sdk.payment.PaymentAPI;
import com.alipay.iot.sdk.payment.PaymentAPIImpl;
import com.alipay.iot.sdk.security.SecurityAPI;
import com.alipay.iot.sdk.security.SecurityAPIImpl;
import com.alipay.iot.sdk.sound.SoundAPI;
import com.alipay.iot.sdk.sound.SoundAPIImpl;
import com.alipay.iot.sdk.utility.UtilityAPI;
import com.alipay.iot.sdk.utility.UtilityAPIImpl;
import com.alipay.iot.sdk.utils.AccessUtils;
import com.alipay.iot.sdk.utils.AlipayIoTLogger;
import com.alipay.iot.sdk.utils.DetectionIotSystem;
import com.alipay.iot.sdk.utils.ErrorCode;
import com.alipay.iot.sdk.utils.FileUtils;
import com.alipay.iot.sdk.utils.SystemUtils;
import com.alipay.iot.sdk.voice.VoiceAPI;
import com.alipay.iot.sdk.voice.VoiceAPIImpl;
import com.alipay.iot.service.IWorker2ServiceInterface;
import com.alipay.iot.util.SystemTools;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 总API管理类，负责上下文维护
 */
public class APIManager {
    private static final String mServiceName = "com.alipay.iot.service.shell.SdkService";
    private static final String TAG = APIManager.class.getSimpleName();
    /**
     * Start value of the detectionResultTimes countdown in startDetection. With 3 and a 10-second
     * sleep per failed round, the alert dialog appears on every third failed round, about every 30
     * seconds.
     */
    private static final int MAX_TRY_COUNT = 3;
    /* 显示一个通用的AlertDialog */
    private static final int SHOW_ALERT_DIALOG = 1;
    /**
     * Message codes read from msg.what by messageHandler. 2 shows the accessibility authorisation
     * dialog, 3 re-runs startSdkService, 4 shows msg.obj as a short toast, and 5 retries setting
     * the detection level, with msg.obj as the ordinal.
     */
    private static final int SHOW_AUTHOR_DIALOG = 2;
    private static final int MSG_RUN_SDK_INIT = 3;
    private static final int MSG_SHOW_ERROR_T = 4;
    private static final int MSG_DETECTION_CORRECT = 5;
    /**
     * Proxy to the bound service. It is non-null only between onServiceConnected and a disconnect
     * or deinitialize, and launchSDKAndroidService treats non-null as already connected.
     */
    private IWorker2ServiceInterface mBinderPoolInterface;

    /**
     * Main-looper handler used to run finishCallback on the main thread, whichever thread produced
     * the result.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by registerDeathRecipient and run from mDeathRecipient when the service process dies;
     * deinitialize clears it.
     */
    private Runnable mDeathCallback;
    /**
     * Non-null means initialize has run. initialize returns early while it is set, deinitialize
     * nulls it, and bindServiceRetry stops its retry chain when it is null.
     */
    private Context context;
    private Future<?> mFuture;

    private int detectionFailedTryCount = 0;
    /**
     * Id passed to initialize, kept so that startSdkService can initialize the modules again when
     * the main-thread handler re-runs startup.
     */
    private String isVid;

    /**
     * Chosen in initialize from the stored detection level, and read by startDetection for every
     * detection call and for its report.
     */
    private DetectionLevel level;
    /**
     * Built once by messageHandler on its first message and reused by showAlertDialog for both
     * dialog kinds.
     */
    private AlertDialog alertDialog = null;

    /**
     * Runs on the main thread. Every message first makes sure the shared dialog exists, then
     * dispatches on msg.what. Any exception, including a bad msg.obj type, is caught and logged,
     * and that message's work is not done.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                String text = "recv msg = " + msg.toString() + ", type = " + msg.what;

                {
                    // Built before the switch, so toast messages also build it. If building
                    // throws, the switch is skipped for that message.
                    if (alertDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("").setMessage("IoT SDK");
                        alertDialog = builder.create();
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        // A system-alert window type lets the dialog show from a non-activity
                        // context. It needs the overlay permission, and without it show() fails
                        // into the catch below.
                        alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }

                    int what = msg.what;
                    switch (what) {
                        case MSG_SHOW_ERROR_T:
                            // msg.obj must be a String here; showErrorToast is the sender.
                            String str = (String) msg.obj;
                            Toast T = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                            T.show();
                            break;
                        case SHOW_ALERT_DIALOG:
                            // msg.obj must be an Integer detection error code, which is turned
                            // into readable text before the dialog is shown.
                            int errorcode = (Integer) msg.obj;
                            String message = ErrorCode.getReadableErrorMessage(errorcode);
                            showAlertDialog(SHOW_ALERT_DIALOG, message);
                            break;
                        case SHOW_AUTHOR_DIALOG:
                            String message2 = "辅助功能授权";
                            showAlertDialog(SHOW_AUTHOR_DIALOG, message2);
                            break;
                        case MSG_RUN_SDK_INIT:
                            try {
                                startSdkService();
                            } catch (APIInitException e) {
                                // Reports failure to the pending callback on the main thread and
                                // clears it, so a later connection cannot report a second result
                                // for the same initialize.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (finishCallback != null) {
                                            finishCallback.initFinished(false);
                                            finishCallback = null;
                                        }
                                    }
                                });
                                e.printStackTrace();
                            }
                            break;
                        case MSG_DETECTION_CORRECT:
                            // msg.obj is the boxed ordinal sent by setDetectionLevel, for example
                            // 1 for MIDDLE.
                            final int levelNew = (int) msg.obj;
                            // Retries after one second on the rebind thread.
                            // detectionFailedTryCount is reset at the start of each retry, so every
                            // retry makes at most three attempts, 10 ms apart, and then stops.
                            mRebindThreadPool.schedule(new Runnable() {
                                @Override
                                public void run() {
                                    detectionFailedTryCount = 0;
                                    while (SystemUtils.setDetectionLevel(levelNew) != 0 ) {
                                        detectionFailedTryCount++;
                                        try {
                                            Thread.sleep(10L);
                                        } catch (Exception e) {
                                        }
                                        if (detectionFailedTryCount >= 3 ) {
                                            break;
                                        }
                                    }
                                }
                            }, 1, TimeUnit.SECONDS);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                AlipayIoTLogger.e(TAG," Create dialog error " + e.getMessage());
            }
        }
    };

    /* sdk是否执行了初始化 */
    private boolean isActivated = false;

    /**
     * Static flag. When it is true, startDetection takes 0 as the first detection result instead
     * of running the detection.
     */
    private static boolean sIoTNoDetection = false;

    /**
     * One worker thread with an unbounded queue, so submitted detection jobs run one at a time in
     * submission order.
     */
    private ExecutorService mSingleThreadPool = new ThreadPoolExecutor(1, 1, 0L,
            TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.AbortPolicy());
    /**
     * One scheduler thread shared by delayed rebinds and detection-level retries, so these tasks
     * never run at the same time.
     */
    private ScheduledExecutorService mRebindThreadPool = Executors.newScheduledThreadPool(1);

    /**
     * Last detection code seen. A detection_error event is reported only when a new code differs
     * from it.
     */
    private int detectionResult = 0;
    /**
     * Countdown of failed detection rounds. It reaches zero on every MAX_TRY_COUNT-th round, which
     * triggers the alert dialog and restarts the count.
     */
    private int detectionResultTimes = MAX_TRY_COUNT;

    private Map<Class, IoTAPI> dynamicAPI = new HashMap<Class, IoTAPI>();

    /* 已有API */
    private OfflinePayAPI offlinePay = new OfflinePayAPIImpl();
    /**
     * Every module is created eagerly with the singleton. sdkInitialize initializes, and
     * deinitialize finalizes, the same fifteen modules. offlinePay, newOfflinePay, collection,
     * security and dataDriver are handed out only through their getters here.
     */
    private NewOfflinePayAPI newOfflinePay = new NewOfflinePayAPIImpl();
    private PaymentAPI payment = new PaymentAPIImpl();
    private IpcClientAPI ipc = new IpcClientAPIImpl();
    private InspectAPI inspect = new InspectAPIImpl();
    private SoundAPI sound = new SoundAPIImpl();
    private DeviceAPI device = new DeviceAPIImpl();
    private AppAPI app = new AppAPIImpl();
    private CollectionAPI collection = new CollectionAPIImpl();
    private SecurityAPI security = new SecurityAPIImpl();
    private UtilityAPI utility = new UtilityAPIImpl();
    private OTAAPI ota = new OTAAPIImpl();
    private VoiceAPI voice = new VoiceAPIImpl();
    private ConfigAPI config = new ConfigAPIImpl();
    private FirmwareAPI firmwareOta = new FirmwareAPIImpl();
    private AppConfigAPI appConfig = new AppConfigAPIImpl();
    private DataDriverAPI dataDriver = new DataDriverAPIImpl();
    private TinyAppAPI tinyAppAPI = new TinyAppAPIImpl();
    private AppDistributionAPI appDistributionAPI = new AppDistributionAPIImpl();
    private MessageAPI messageAPI = new MessageAPIImpl();

    /**
     * The ordinals 0, 1 and 2 are what SystemUtils stores and reads, and what setDetectionLevel
     * and the detection_level report carry.
     */
    public enum DetectionLevel {
        LOW,
        MIDDLE,
        HIGH
    }
    /**
     * Caller's one-shot completion callback. It is invoked once on the main thread with the
     * activation result and then nulled.
     */
    public InitFinishCallback finishCallback;

    /**
     * Stop flag for the polling thread. It is volatile because deinitialize writes it from another
     * thread. Each new connection resets it to false.
     */
    public volatile boolean existThread = false;
    /**
     * Most recent polling thread, joined for at most one second by deinitialize.
     */
    public Thread thread = null;

    /**
     * Linked to the service binder on each connection. binderDied is delivered on a binder thread,
     * so mDeathCallback runs off the main thread.
     */
    private final IBinder.DeathRecipient mDeathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            AlipayIoTLogger.i(TAG, "IoT SDK Service died.");
            if (mDeathCallback != null) {
                mDeathCallback.run();
            }
        }
    };

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the proxy and activation state, so getIsActivated is false and
            // launchSDKAndroidService would bind again until the next successful poll.
            mBinderPoolInterface = null;
            isActivated = false;
            AlipayIoTLogger.i(TAG, "IoT SDK Service disconnected.");

            // Schedules bindServiceRetry after 1000 ms.
            serviceRebindHandle();
        }

        @Override
        public void onServiceConnected(ComponentName name, final IBinder binder) {
            AlipayIoTLogger.i(TAG, "IoT SDK Service connected.");
            mBinderPoolInterface = IWorker2ServiceInterface.Stub.asInterface(binder);

            try {
                // A linkToDeath failure is only logged; the connection is still used, but no death
                // notice will arrive for it.
                binder.linkToDeath(mDeathRecipient, 0);
            } catch (RemoteException e) {
                AlipayIoTLogger.i(TAG, "register ota linkToDeath listener failed.");
            }

            // Reset before starting the new poller, so a stop request from an earlier deinitialize
            // does not end it at once.
            existThread = false;
            // Polling runs off the main thread because it blocks on getDeviceId and on 4-second
            // sleeps.
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Poll up to 60 times for an activated device id
                    for (int i = 0; i < 60; ++i) {
                        try {
                            if (existThread || device == null) {
                                break;
                            }

                            String deviceid = device.getDeviceId();
                            if (deviceid != null && deviceid.length() > 0) {
                                isActivated = true;
                                break;
                            }
                            // Sleeps only after an empty id, so 60 misses take about 240 seconds
                            // before false is reported. An interrupt skips the rest of that sleep,
                            // and a link error from the device call is logged. In both cases the
                            // loop moves on to the next pass.
                            Thread.sleep(4 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (UnsatisfiedLinkError e) {
                            e.printStackTrace();
                            printLog(e.getMessage());
                        }
                    }

                    // After deinitialize, returns without reconnecting modules or reporting to the
                    // callback.
                    if (existThread) {
                        return;
                    }

                    ((OTAAPIImpl) ota).reconnect();

                    ((TinyAppAPIImpl) tinyAppAPI).registerReconnect();
                    // App distribution reconnects only when the reported version compares at or
                    // above "2.7.1". For example, "2.7.0" gives a negative result and is skipped,
                    // and an empty version is skipped as well.
                    String version = getInstance().getDeviceAPI().getIoTSDKVersion();
                    if (!TextUtils.isEmpty(version) &&
                            SystemTools.versionCompare(version, "2.7.1") >= 0) {
                        ((AppDistributionAPIImpl) appDistributionAPI).reconnect(mBinderPoolInterface);
                    }

                    AlipayIoTLogger.i(TAG, "sdk init finished, result = " + isActivated);
                    AlipayIoTLogger.i(TAG, "sdk init finished, deviceid = " +  device.getDeviceId() + ", status = " + device.getDeviceStatus());
                    // Copied into a local so the posted runnable reports the value at posting
                    // time.
                    boolean result = isActivated;
                    // Posted to the main thread. Nulling finishCallback makes the report at most
                    // once per initialize, even if the service reconnects later.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (finishCallback != null) {
                                finishCallback.initFinished(result);
                                finishCallback = null;
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    };

    /**
     * Holder class. INSTANCE is created on first access through getInstance, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    public static class SingletonInstance {
        private static final APIManager INSTANCE = new APIManager();

        private SingletonInstance() {
        }
    }

    static {
        try {
            // Loaded once when the class initializes. A failure here is only printed, and each
            // native entry point in initialize and sdkInitialize tries loadLibrary again.
            System.loadLibrary("IoTSdkClientJni");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    private APIManager() {

    }

    //绑定IoT的service
    private void bindServiceRetry() {
        // Runs on the rebind scheduler. It binds only once a device id is non-empty. Otherwise it
        // reschedules itself through serviceRebindHandle, so it retries every second until an id
        // appears, a bind is attempted or the context is cleared.
        Intent mIntent = new Intent();
        //明确指定要访问service和package
        mIntent.setAction("com.alipay.iot.service");
        mIntent.setPackage("com.alipay.iot.service");

        // A null context after deinitialize ends the rebind chain.
        if (context == null) {
            return;
        }

        try {
            if (device == null || TextUtils.isEmpty(device.getDeviceId())) {
                serviceRebindHandle();
            } else {
                context.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {
            AlipayIoTLogger.e(TAG, "startService failed", e);
            serviceRebindHandle();
        }
    }

    private String getClientInfo(Context context) {
        // For example, "ClientName=com.example.app^ClientVersion=" followed by getVersion(). It is
        // passed to nativeInitEnv.
        return "ClientName=" + context.getApplicationContext().getPackageName() +
                "^ClientVersion=" + getVersion();
    }

    /**
     * @return APIManager 实例对象
     */
    public static synchronized APIManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * @return sdk版本
     */

    public String getVersion() {
        return "10174342.10174342";
    }

    /**
     * Looks up the logging class by name at call time, so the host app need not contain it. Any
     * failure, such as the class being absent, is ignored.
     */
    private void printLog(String message) {
        try {
            Class<?> bioLogClass = Class
                    .forName("com.alipay.mobile.security.bio.utils.BioLog");
            Method bioLogMethod = bioLogClass.getMethod("e", String.class,
                    String.class);
            bioLogMethod.invoke(null, "IOTSDK", message);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * sdk初始化
     *
     * @param context Android系统环境
     * @param isvId   ISV_ID
     */
    private void sdkInitialize(Context context, String isvId) {
        // Modules are initialized in a fixed order. An UnsatisfiedLinkError skips the modules
        // after the one that threw. The reload path then initializes only ota, config, appConfig,
        // tinyAppAPI and appDistributionAPI again, and any failure there is only logged.
        try {
            /* 各模块逐个初始化 */
            payment.initialize(context, isvId);
            ipc.initialize(context, isvId);
            inspect.initialize(context, isvId);
            sound.initialize(context, isvId);
            device.initialize(context, isvId);
            app.initialize(context, isvId);
            utility.initialize(context, isvId);
            ota.initialize(context, isvId);
            voice.initialize(context, isvId);
            config.initialize(context, isvId);
            firmwareOta.initialize(context, isvId);
            appConfig.initialize(context, isvId);
            tinyAppAPI.initialize(context, isvId);
            appDistributionAPI.initialize(context, isvId);
            messageAPI.initialize(context, isvId);

        } catch (UnsatisfiedLinkError e) {
            try {
                printLog("sdkInitialize IoTSdkClientJni start to reload");
                System.loadLibrary("IoTSdkClientJni");
                ota.initialize(context, isvId);
                config.initialize(context, isvId);
                appConfig.initialize(context, isvId);
                tinyAppAPI.initialize(context, isvId);
                appDistributionAPI.initialize(context, isvId);
            } catch (Exception | UnsatisfiedLinkError e1) {
                printLog("sdkInitialize IoTSdkClientJni load failed error msg: " + e1.getMessage());
            }
        }
    }

    /**
     * One-shot retry on the single scheduler thread after 1000 ms. It is used after a disconnect,
     * a failed bind, an exception in bindServiceRetry, or a missing device id.
     */
    private void serviceRebindHandle() {
        mRebindThreadPool.schedule(new Runnable() {
            @Override
            public void run() {
                bindServiceRetry();
            }
        }, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 响应 onDestroy，做一些释放动作
     *
     * @throws InterruptedException
     */
    public void deinitialize() throws InterruptedException {
        // Does nothing if initialize never ran or deinitialize already ran.
        if(context == null)
            return;

        // Set before the join so the poller stops at its next check. The join waits at most one
        // second, so a poller still sleeping may outlive this call, but it then returns without
        // touching the callback.
        existThread = true;
        if (thread != null) {
            thread.join(1000);
            thread = null;
        }

        // Cleared before unbinding so that no late init result or death notice reaches the caller.
        finishCallback = null;
        mDeathCallback = null;
        // Unbinds whenever a binding may be held, also before the first connection or after a
        // disconnect. An unbind with no binding held is only logged.
        try {
            context.unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            AlipayIoTLogger.e(TAG, "unbindService failed", e);
        }
        // Cleared here because an explicit unbindService does not trigger onServiceDisconnected.
        mBinderPoolInterface = null;

        // Modules are finalized in the same order sdkInitialize used, then the native SDK is shut
        // down.
        payment.finallize();
        ipc.finallize();
        inspect.finallize();
        sound.finallize();
        device.finallize();
        app.finallize();
        utility.finallize();
        ota.finallize();
        voice.finallize();
        config.finallize();
        firmwareOta.finallize();
        appConfig.finallize();
        tinyAppAPI.finallize();
        appDistributionAPI.finallize();
        messageAPI.finallize();
        try {
            nativeUninitSdk();
        } catch (UnsatisfiedLinkError e) {
            printLog("nativeUninitSdk failed error msg: " + e.getMessage());
        }
        // Cleared last; this lets a later initialize run the full startup again.
        context = null;
    }

    /**
     * @return 获取AppAPI
     */
    public AppAPI getAppAPI() {
        return app;
    }

    public AppConfigAPI getAppConfigAPI() {
        return appConfig;
    }

    public AppDistributionAPI getAppDistributionAPI() {
        return appDistributionAPI;
    }

    /**
     * @return 获取CollectionAPI
     */
    public CollectionAPI getCollectionAPI() {
        return collection;
    }

    /**
     * @return 获取ConfigAPI
     */
    public ConfigAPI getConfigAPI() {
        return config;
    }

    public DataDriverAPI getDataDriverAPI() {
        return dataDriver;
    }

    /**
     * @return 获取DeviceAPI
     */
    public DeviceAPI getDeviceAPI() {
        return device;
    }

    /**
     * 获得动态添加的API
     *
     * @param clsname 为null时返回null
     */
    @Deprecated
    public FirmwareAPI getDynamicAPI(Class<FirmwareAPI> clsname) {
        // The argument is only tested for null; any non-null class returns the firmware module.
        if (clsname == null) {
            return null;
        } else {
            return firmwareOta;
        }
    }

    /**
     * @return 获取固件升级api
     */
    public FirmwareAPI getFirmwareAPI() {
        return firmwareOta;
    }

    /**
     * @return 获取InspectAPI
     */
    public InspectAPI getInspectAPI() {
        return inspect;
    }

    /**
     * @return 获取IpcClientAPI
     */
    public IpcClientAPI getIpcClientAPI() {
        return ipc;
    }

    /**
     * True only after the polling thread saw a non-empty device id; a service disconnect resets
     * it.
     */
    public boolean getIsActivated() {
        return isActivated;
    }

    public MessageAPI getMessageAPI() {
        return messageAPI;
    }

    /**
     * @return 获取离线支付API
     */
    public NewOfflinePayAPI getNewOfflinePayAPI() {
        return newOfflinePay;
    }

    /**
     * @return 获取离线支付API
     */
    public OfflinePayAPI getOfflinePayAPI() {
        return offlinePay;
    }

    /**
     * @return 获取OTA API
     */
    public OTAAPI getOtaAPI() {
        return ota;
    }

    /**
     * @return 获取PaymentAPI
     */
    public PaymentAPI getPaymentAPI() {
        return payment;
    }

    public SecurityAPI getSecurityApi() {
        return security;
    }

    /**
     * @return 获取SoundAPI
     */
    public SoundAPI getSoundAPI() {
        return sound;
    }

    /**
     * @return 获取小程序API
     */
    public TinyAppAPI getTinyAppAPI() {
        return tinyAppAPI;
    }

    /**
     * @return 获取UtilityAPI
     */
    public UtilityAPI getUtilityAPI() {
        return utility;
    }

    /**
     * @return 获取VoiceAPI
     */
    public VoiceAPI getVoiceAPI() {
        return voice;
    }

    /**
     * 初始化方法
     *
     * @param context Android系统环境，不能为null
     * @param isvId   ISV_ID，不能为null
     * @throws APIInitException
     */
    public void initialize(Context context, String isvId,
                           InitFinishCallback callback) throws APIInitException {
        // Steps, in order: validate, ignore repeats, store state, copy config files, set up the
        // native environment, initialize the native SDK, choose the detection level, then
        // initialize the modules and bind. Native failures are logged and startup continues.
        String text = "initialize context = " + context;

        // An empty isvId is rejected too, not only null.
        if (context == null || TextUtils.isEmpty(isvId)) {
            throw new APIInitException("context or isvId is null");
        }

        // A repeated call, even with a different id, only logs. The new callback is not stored, so
        // it is never called.
        if (this.context != null) {
            if (!isvId.equals(this.isVid)) {
                AlipayIoTLogger.e(TAG, "initialize multi times with different isvId " + this.isVid + "=>" + isvId);
            }
            return;
        }

        this.context = context;
        this.isVid = isvId;
        this.finishCallback = callback;
        final String rootPath = SystemUtils.getAlipayRoot(context);

        // 拷贝固定的，预置到sdk内部的配置文件
        FileUtils.copyConfigFiles(rootPath);
        // On UnsatisfiedLinkError the library is loaded again and the call is retried once.
        try {
            nativeInitEnv(rootPath, SystemUtils.getRuntimeRoot(context), SystemUtils.getLoggerRoot(), getClientInfo(context));
        } catch (UnsatisfiedLinkError e) {
            try {
                printLog("Init Env IoTSdkClientJni start to reload");
                System.loadLibrary("IoTSdkClientJni");
                nativeInitEnv(rootPath, SystemUtils.getRuntimeRoot(context), SystemUtils.getLoggerRoot(), getClientInfo(context));
            } catch (Exception | UnsatisfiedLinkError e1) {
                String errmsg = e1.getMessage();
                printLog("Init Env IoTSdkClientJni load failed error msg: " + errmsg);
                String errinfo = "Init Env IoTSdkClientJni load failed error msg: " + errmsg;
            }
        }

        try {
            // Same one-retry reload pattern as nativeInitEnv, using the device serial number.
            nativeInitSdk(isvId, SystemUtils.getSerialNumber());
        }  catch (UnsatisfiedLinkError e) {
            try {
                printLog("Init Sdk IoTSdkClientJni start to reload");
                System.loadLibrary("IoTSdkClientJni");
                nativeInitSdk(isvId, SystemUtils.getSerialNumber());
            } catch (Exception | UnsatisfiedLinkError e1) {
                String errmsg = e1.getMessage();
                printLog("Init Sdk IoTSdkClientJni load failed error msg: " + errmsg);
                String errinfo = "Init Sdk IoTSdkClientJni load failed error msg: " + errmsg;
            }
        }

        // Stored ordinal 0 gives LOW and 1 gives MIDDLE. Any other value, including 2, falls back
        // to LOW.
        DetectionLevel default_level = DetectionLevel.LOW;
        if (default_level.ordinal() == SystemUtils.getDetectionLevel()) {
            this.level = default_level;
        } else if (DetectionLevel.MIDDLE.ordinal() == SystemUtils.getDetectionLevel()) {
            this.level = DetectionLevel.MIDDLE;
        } else {
            this.level = default_level;
        }
        // Runs synchronously on the caller's thread. The init result arrives later through the
        // callback once the service connects.
        startSdkService();
    }

    public boolean isIoTSDKEnvReady(Context context) {
        // Short-circuits: the profile check runs only if both install checks return 0.
        return DetectionIotSystem.getInstance().ifInstallIotService(context) == 0 &&
                DetectionIotSystem.getInstance().ifInstallIotMaster(context) == 0 &&
                DetectionIotSystem.getInstance().ifProfileInfoCorrect(context);
    }

    /**
     * Needs a non-null context, so it must follow initialize. Returns early while a proxy is held,
     * so repeated startups do not bind twice.
     */
    public void launchSDKAndroidService() throws APIInitException {
        if (mBinderPoolInterface != null) {
            AlipayIoTLogger.i(TAG, "iot service is already connected.");
            return;
        }
        Intent mIntent = new Intent();
        //明确指定要访问service和package
        mIntent.setAction("com.alipay.iot.service");
        // The explicit package makes this an explicit intent, which Android requires for binding
        // to a service.
        mIntent.setPackage("com.alipay.iot.service");
        boolean bind = context.bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        if (!bind) {
            // A false result routes into the one-second rebind loop, which binds only after a
            // device id is available.
            serviceRebindHandle();
        }
    }

    /**
     * mdap report
     *
     * @param eventId
     * @param key
     * @param value
     */
    public void mdapReport(String eventId, String key, String value) {
        // Calls the native library directly, with no load retry.
        this.nativeMdapReport(eventId, key, value);
    }

    /**
     * 当sdkservice被杀时调用
     *
     * @param callback
     */
    public void registerDeathRecipient(Runnable callback) {
        // Only one callback is kept; a later call replaces the earlier one.
        mDeathCallback = callback;
    }

    /**
     * If the native setter returns non-zero, a retry is queued through messageHandler. The retry
     * runs on the scheduler after one second. Success returns without further action.
     */
    public void setDetectionLevel(DetectionLevel level) {
        if (SystemUtils.setDetectionLevel(level.ordinal()) != 0) {
            messageHandler.obtainMessage(MSG_DETECTION_CORRECT, level.ordinal()).sendToTarget();
        }
    }

    /**
     * Makes startDetection skip its first detection and tells DetectionIotSystem its environment
     * check status is 0.
     */
    private void setIoTNoDetection() {
        sIoTNoDetection = true;
        DetectionIotSystem.getInstance().setSDKEnvCheckStatus(0);
    }

    /**
     * Called only from messageHandler, after it has built alertDialog. While the dialog is
     * showing, a new request is ignored, so messages do not stack. SHOW_ALERT_DIALOG gets a close
     * button with no action; the other flag gets a confirm button that opens accessibility
     * configuration.
     */
    private void showAlertDialog(int flag, String message){
        try {
            if (!alertDialog.isShowing()) {
                if (flag == SHOW_ALERT_DIALOG) {
                    // setButton is called in both branches to replace the click action; the button
                    // exists only after the dialog has been created, and then its label is also
                    // set directly.
                    if (alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("关闭");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    } else {
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "关闭", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }
                } else {
                    if (alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE) != null) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText("确定");
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AccessUtils.configAccessibility(context);
                                    }
                                });
                    } else {
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AccessUtils.configAccessibility(context);
                                    }
                                });
                    }
                }

                alertDialog.setMessage(message);
                alertDialog.show();
            }
        } catch (Exception e) {
            AlipayIoTLogger.e(TAG,"Alert dialog error msg " + message);
            // 0 is Toast.LENGTH_SHORT. The toast is the fallback when the dialog cannot be shown.
            Toast toast = Toast.makeText(context, message, 0);
            toast.show();
        }
    }

    /**
     * Submits one job to the single worker; only msgType 2 does any work. The job first blocks
     * while detection reports a blocking code, re-detecting every 10 seconds. It then either waits
     * for accessibility permission or asks the main thread to run startup.
     */
    private void startDetection(final int msgType) {
        mFuture = mSingleThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                if (msgType == 2) {
                    int DetectionRet = 0;

                    final DetectionIotSystem iotDetection = DetectionIotSystem.getInstance();
                    if(sIoTNoDetection) {
                        DetectionRet = 0;
                    } else {
                        DetectionRet = iotDetection.startDetection(context, level);
                    }
                    nativeMdapReport("c_detection", "detection_level", String.valueOf(level.ordinal()));

                    // 检测系统相关配置文件，如果有缺失，则一直检测，直到正确为止。
                    while (iotDetection.ifNeedBlockInit(DetectionRet)) {
                        try {
                            // Reports only when the code changes. For example, codes 5, 5, 7 with
                            // an initial detectionResult of 0 give two reports, for 5 and then 7.
                            if (DetectionRet != detectionResult) {
                                String errMessage = ErrorCode.DetectionErrorCode.message(DetectionRet);
                                nativeMdapReport("c_detection", "detection_error",
                                        DetectionIotSystem.getInstance()
                                                .buildMessage(context, String.valueOf(DetectionRet), errMessage));
                            }
                            detectionResult = DetectionRet;

                            // Starting from 3, the counts go 2, 1, then 0 on the third failed
                            // round, which sends the alert and resets the count to 3.
                            --detectionResultTimes;
                            if (detectionResultTimes == 0) {
                                detectionResultTimes = MAX_TRY_COUNT;
                                Message msg = Message.obtain();
                                msg.what = SHOW_ALERT_DIALOG;
                                msg.obj = detectionResult;
                                messageHandler.sendMessage(msg);
                            }

                            // 监测的时间间隔
                            Thread.sleep(10 * 1000);

                            DetectionRet = iotDetection.startDetection(context, level);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any exception in a round restarts the alert countdown.
                            detectionResultTimes = MAX_TRY_COUNT;
                        }
                    }

                    // 检测辅助功能权限，如果没设置，一直弹出【去设置】提示，直到设置为止。
                    if (iotDetection.ifNeedAuthorityConfirm(DetectionRet)) {
                        boolean isAccessibility = AccessUtils.isAccessibilityEnabled(context,
                                "AIInstallService");

                        // it means that it needn't to inform to setting access.
                        if (isAccessibility) {
                            // If permission is already granted, startup is requested at once and
                            // the polling loop below does not run.
                            messageHandler.sendEmptyMessage(MSG_RUN_SDK_INIT);
                        }

                        // Checks every 60 seconds, re-showing the authorisation dialog each time,
                        // until accessibility is enabled.
                        while (!isAccessibility) {
                            try {
                                if (DetectionRet != detectionResult) {
                                    String errMessage = ErrorCode.DetectionErrorCode.message(DetectionRet);
                                    nativeMdapReport("c_detection", "detection_error",
                                            DetectionIotSystem.getInstance().buildMessage(context,
                                                    String.valueOf(DetectionRet), errMessage));
                                }
                                detectionResult = DetectionRet;

                                isAccessibility = AccessUtils.isAccessibilityEnabled(context, "AIInstallService");
                                AlipayIoTLogger.d(TAG, "isAccessibilityEnabled: " +
                                        isAccessibility);
                                if (isAccessibility) {
                                    messageHandler.sendEmptyMessage(MSG_RUN_SDK_INIT);
                                    // Re-tests the loop condition, which is now false, so exactly
                                    // one startup message is sent.
                                    continue;
                                }
                                messageHandler.sendEmptyMessage(SHOW_AUTHOR_DIALOG);
                                // 检测的时间间隔
                                Thread.sleep(60 * 1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (iotDetection.runSDKInit(DetectionRet)) {
                        // Resets the alert countdown and asks the main thread to run startup.
                        detectionResultTimes = MAX_TRY_COUNT;
                        messageHandler.sendEmptyMessage(MSG_RUN_SDK_INIT);
                    }
                }
            }
        });
    }

    /**
     * Initializes modules, then binds. It is called from initialize and from the main-thread
     * MSG_RUN_SDK_INIT handler.
     */
    private void startSdkService() throws APIInitException {
        sdkInitialize(context, isVid);
        launchSDKAndroidService();
    }

    public void showErrorToast(String res) {
        // Drops any unhandled toast message first. For example, three calls before the main thread
        // runs show only the last text.
        messageHandler.removeMessages(MSG_SHOW_ERROR_T);
        messageHandler.obtainMessage(MSG_SHOW_ERROR_T, res).sendToTarget();
    }

    /**
     * These native methods are provided by the IoTSdkClientJni library loaded in the static block.
     */
    private native void nativeInitEnv(String alipayRoot, String runtimeRoot, String loggerRoot, String clientInfo);

    private native void nativeInitSdk(String isvId, String serialNumber);

    private native void nativeMdapReport(String eventId, String key, String value);

    /**
     * Checked exception thrown by initialize for bad arguments and declared on the startup paths.
     */
    public static class APIInitException extends Exception {
        public APIInitException(String description) {
            super(description);
        }
    }

    private native void nativeUninitSdk();
}
