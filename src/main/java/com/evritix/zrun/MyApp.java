/*
 * Sets up process-wide services when the application starts and exposes the running application
 * object through a static accessor. onCreate first stores itself in the companion's not-null
 * delegate. It then initialises key-value storage, dialog styling, the Bluetooth SDK manager, the
 * app module, routes and the HTTP client, and finally cycles the notification-listener component
 * if access was granted. AppService is reached through a ServiceConnection that stores it in the
 * service field once the system connects, so getAppService returns null until then.
 */
package com.evritix.zrun;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.provider.Settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.util.TextInfo;
import com.tencent.mmkv.MMKV;
import com.evritix.zrun.core.services.AppService;
import com.evritix.zrun.core.services.NotificationReceiver;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import com.drake.net.okhttp.OkHttpBuilderKt;

import com.ixrinex.library.sdk.BTBluetoothManager;

import logging.LogUtils;
import router.RouteTable;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import com.blankj.utilcode.util.ServiceUtils;

import kotlin.text.StringsKt;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.ble.AppModule;

import qa.ResponseConverter;

import com.drake.net.NetConfig;

public final class MyApp extends Application {
    /**
     * Shared holder for the application instance; Delegates.notNull throws IllegalStateException
     * if it is read before setInstance stores a value.
     */
    public static final ReadWriteProperty<Object, MyApp> instanceProvider = Delegates.INSTANCE.notNull();
    /**
     * Written only by onServiceConnected; stays null until a bind started in bindAppService
     * completes, and onServiceDisconnected leaves it unchanged.
     */
    public AppService service;
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public void onServiceConnected(ComponentName className, IBinder binder) {
            Intrinsics.checkNotNullParameter(className, "className");
            Intrinsics.checkNotNullParameter(binder, "binder");
            // The cast holds for a local bind, where the binder is AppService's own LocalBinder;
            // the service it returns is what getAppService hands out.
            setService(((AppService.LocalBinder) binder).getService());
        }

        @Override // android.content.ServiceConnection
        public void onServiceDisconnected(ComponentName className) {
            Intrinsics.checkNotNullParameter(className, "arg0");
        }
    };
    public static final Companion companion = new Companion(null);

    public static final ReadWriteProperty getInstanceProvider() {
        return instanceProvider;
    }

    public static MyApp getInstance() {
        return companion.getInstance();
    }

    /**
     * Applies the shared client settings: 30-second connect, read and write timeouts, debug off,
     * ResponseConverter for bodies, and a disk cache in the app cache directory of 134217728 bytes
     * (128 × 1024 × 1024).
     */
    public static final Unit configureHttpClient(MyApp app, OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$initialize");
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        OkHttpBuilderKt.setDebug(builder, false);
        OkHttpBuilderKt.setConverter(builder, new ResponseConverter());
        File cacheDir = app.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
        builder.cache(new Cache(cacheDir, 134217728L));
        return Unit.INSTANCE;
    }

    // Re-enables the notification listener component if the user has granted access to it
    @SuppressLint("WrongConstant")
    public final void toggleNotificationReceiver() {
        // The setting lists enabled listeners as flattened package/class component names; it is
        // null when none are set, which the check below covers.
        String string = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");

        if (string != null && StringsKt.contains(string, getPackageName() + "/com.evritix.zrun.core.services.NotificationReceiver", false)) {
            ComponentName componentName = new ComponentName(this, NotificationReceiver.class);
            PackageManager packageManager = getPackageManager();
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED and 1 is ENABLED, both with flag 1
            // (DONT_KILL_APP) so the process keeps running while the component goes from disabled
            // back to enabled.
            packageManager.setComponentEnabledSetting(componentName, 2, 1);
            packageManager.setComponentEnabledSetting(componentName, 1, 1);
            LogUtils.tag("MyApp").debug("setComponentEnabledSetting");
        }
    }

    public final void initDialogX() {
        DialogX.init(this);
        DialogX.DEBUGMODE = false;
        TextInfo textInfo = new TextInfo();
        // Only the OK button text style changes; its colour is read from the theme_color resource.
        textInfo.setFontColor(getColor(R.color.theme_color));
        DialogX.okButtonTextInfo = textInfo;
    }

    public final void initSdkManager() {
        BTBluetoothManager.getInstance().init(this);
    }

    public final void initAppModule() {
        AppModule.INSTANCE.init(this);
    }

    /**
     * Passes configureHttpClient as the builder callback, so every setting in that method applies
     * to the client NetConfig builds for the chosen base address.
     */
    public final void initHttp() {
        // The system property zrun.server points the app at another server (a local stand-in in tests and runs).
        NetConfig.INSTANCE.initialize(System.getProperty("zrun.server", "https://www.server.example/"), this, builder -> configureHttpClient(this, builder));
    }

    /**
     * Called once Bluetooth may be used (BLUETOOTH_CONNECT granted): the service started here
     * initialises the watch link (AppBleManager.init) and keeps reconnecting the bound watch.
     */
    public final void initBluetooth() {
        bindAppService();
    }

    /**
     * Starts AppService and binds with flag 1 (BIND_AUTO_CREATE) only when ServiceUtils reports it
     * is not running; if it already runs, no bind happens here and service keeps whatever value it
     * had.
     */
    public final void bindAppService() {
        Class<AppService> cls = AppService.class;

        if (!ServiceUtils.isServiceRunning(cls)) {
            ServiceUtils.startService(cls);
            ServiceUtils.bindService(cls, this.serviceConnection, 1);
        }
    }

    // Result follows the last running process of this package: true only if it is in the foreground
    public final boolean isMainProcess() {
        // Importance 100 is IMPORTANCE_FOREGROUND; only a process whose name equals the package
        // name counts, so processes named with a ':' suffix never match.
        Iterator<ActivityManager.RunningAppProcessInfo> it = getSystemService(ActivityManager.class).getRunningAppProcesses().iterator();
        boolean z = false;
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = it.next();
            if (Intrinsics.areEqual(getPackageName(), runningAppProcessInfo.processName)) {
                z = runningAppProcessInfo.importance == 100;
            }
        }
        return z;
    }

    public final void initMmkv() {
        MMKV.initialize(this);
    }

    public final void initPlaceholder() {
    }

    public static final class Companion {
        /**
         * Property reference passed to the delegate on each get and set; the delegate uses its
         * name in the error it throws when the value is unset.
         */
        public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Companion.class, "instance", "getInstance()Lcom/evritix/zrun/MyApp;", 0))};

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final MyApp getInstance() {
            return (MyApp) getInstanceProvider().getValue(this, delegatedProperties[0]);
        }

        public final void setInstance(MyApp app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            getInstanceProvider().setValue(this, delegatedProperties[0], app);
        }
    }

    public final AppService getAppService() {
        return this.service;
    }

    public final void setService(AppService appService) {
        this.service = appService;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();

        // Stored first, so getInstance works for everything that runs after this line; before it,
        // getInstance throws.
        companion.setInstance(this);
        initPlaceholder();
        initMmkv();
        initDialogX();
        initSdkManager();
        initAppModule();
        RouteTable.register();
        initHttp();
        toggleNotificationReceiver();
    }
}
