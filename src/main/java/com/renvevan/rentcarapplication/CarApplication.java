/*
 * Sets up the process-wide libraries in onCreate, in a fixed order: the static instance first,
 * then MMKV storage, ARouter, the LoadSir page states, and the default EventBus with its
 * subscriber index. Other code reaches the application through getInstance, which stays null until
 * onCreate has run.
 */
package com.renvevan.rentcarapplication;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.core.LoadSir;
import com.renvevan.rentcarapplication.view.loadser.EmptyCallback;
import com.renvevan.rentcarapplication.view.loadser.ErrorCallback;
import com.renvevan.rentcarapplication.view.loadser.LoadingCallback;
import com.renvevan.rentcarapplication.view.loadser.TimeoutCallback;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import come.have.a.good.MyEventBusAppIndex;

/**
 * Application: sets up MMKV, ARouter, LoadSir and EventBus once per process, and gives
 * the screen size to the dialogs.
 */
public class CarApplication extends Application {

    private static CarApplication instance;

    /**
     * Returns null if called before onCreate has set the instance.
     */
    public static CarApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance already works inside the library setup calls below.
        instance = this;
        MMKV.initialize(this);
        ARouter.init(this);
        // commit makes these four callbacks the default config that later LoadSir registrations
        // use.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new TimeoutCallback())
                .addCallback(new LoadingCallback())
                .commit();
        try {
            // The index lets EventBus find subscriber methods without scanning each class by
            // reflection.
            EventBus.builder().addIndex(new MyEventBusAppIndex()).installDefaultEventBus();
        } catch (EventBusException e) {
            // The default bus already exists in this process.
        }
    }

    /**
     * Read from the current resources on every call rather than cached, so it follows the present
     * configuration.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
