/*
 * Casts a video to DLNA media renderers through the Cling library. While the activity is resumed
 * it binds ClingUpnpService, and once connected it configures the ClingManager singleton and adds
 * a registry listener that keeps the device popup in step with discovered renderers. A subclass
 * supplies a resolution list through initDefinitionWindow. Choosing a device plays the selected
 * resolution's URL, and choosing a resolution restarts playback with it. A broadcast receiver
 * turns transport broadcasts into state codes and positions for subclass hooks, and a one-second
 * timer drives onGetLocalPosition while isRunTimer is set. clingManager is assigned only when the
 * service connects, and definition only in initDefinitionWindow or on rotation, so
 * showChooseDevices and showChooseDefinition depend on those having happened first.
 */
package elvalix.cc.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import elvalix.cc.activity.slimming.bean.GetSlimmingResolutionfyEntity;
import elvalix.cc.cling.BrowseRegistryListener;
import elvalix.cc.cling.DeviceListChangedListener;
import elvalix.cc.cling.callback.ControlCallback;
import elvalix.cc.cling.control.ClingPlayControl;
import elvalix.cc.cling.entity.ClingDevice;
import elvalix.cc.cling.entity.ClingDeviceList;
import elvalix.cc.cling.entity.IDevice;
import elvalix.cc.cling.entity.IResponse;
import elvalix.cc.cling.manager.ClingManager;
import elvalix.cc.cling.manager.DeviceManager;
import elvalix.cc.cling.service.ClingUpnpService;
import elvalix.cc.cling.util.Utils;
import elvalix.cc.popupwindow.PopupWindowChooseDefinition;
import elvalix.cc.popupwindow.PopupWindowChooseDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import org.fourthline.cling.model.meta.Device;

public abstract class BaseDLNAActivity extends BaseLogActivity implements PopupWindowChooseDevice.TVListCallBack, PopupWindowChooseDefinition.DPIListCallBack {

    /**
     * Both popups are rebuilt on each orientation change, so outside references to an older
     * instance go stale.
     */
    private PopupWindowChooseDevice popWindow;
    private PopupWindowChooseDefinition definition;

    private ClingManager clingManager;
    /**
     * Lets onResume skip rebinding and onPause and unbindDLNAService unbind only once.
     */
    private boolean isBind = false;
    /**
     * Set by showChooseDefinition and passed back to the subclass through onDefinitionClick.
     */
    private boolean isPlay = true;//之前是播放or暂停状态:true播放，false暂停

    /**
     * Gates the timer ticks: the handler calls onGetLocalPosition only while this is true.
     */
    private boolean isRunTimer = false;//更新播放时间的线程（暂停则停止）

    private BroadcastReceiver receiver;//DLNA广播

    /**
     * Friendly name of the renderer now in use. onItemClick ignores a click on the same name, and
     * stopTvPlay clears it so that the same renderer can be chosen again.
     */
    public String deviceName = ""; //已连接的设备名称

    /**
     * Sends the play, seek, pause and stop commands and keeps the state reported by the receiver.
     */
    private ClingPlayControl mClingPlayControl = new ClingPlayControl();

    /**
     * Created on the first device click and never replaced, so the timer is scheduled only once;
     * cancelled in onDestroy.
     */
    private TimerTask controlTask; //定时查询播放时间的任务

    private BrowseRegistryListener mBrowseRegistryListener = new BrowseRegistryListener();

    //定义分辨率列表
    private ArrayList<GetSlimmingResolutionfyEntity.DataBean> dpiList = new ArrayList<>();

    @Override
    protected void initData() {
        // The false flag gives the portrait form, matching onConfigurationChanged.
        popWindow = new PopupWindowChooseDevice(this, this, false);
        registerReceivers();
    }

    @Override
    protected void setListener() {
        // Registry events may arrive off the UI thread, so popup changes are posted with
        // runOnUiThread.
        mBrowseRegistryListener.setOnDeviceListChangedListener(new DeviceListChangedListener() {
            @Override
            public void onDeviceAdded(final IDevice device) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.add((ClingDevice) device);
                    }
                });
            }

            @Override
            public void onDeviceRemoved(final IDevice device) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        popWindow.remove((ClingDevice) device);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding only when not already bound keeps a second ServiceConnection binding from being
        // created.
        if (!isBind) {
            Intent bindIntent = new Intent(this, ClingUpnpService.class);
            isBind = bindService(bindIntent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isBind) {
            unbindService(connection);
            isBind = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver, cancels the tick task and the timer's thread, then destroys
        // both Cling singletons; a cancelled Timer cannot be scheduled again.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (controlTask != null) {
            controlTask.cancel();
        }
        timer.cancel();
        ClingManager.getInstance().destroy();
        ClingDeviceList.getInstance().destroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popWindow = new PopupWindowChooseDevice(this, this, true);
            definition = new PopupWindowChooseDefinition(mContext, dpiList, this, true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            popWindow = new PopupWindowChooseDevice(this, this, false);
            definition = new PopupWindowChooseDefinition(mContext, dpiList, this, false);
        }
    }

    /**
     * These actions must match the ones the Cling layer broadcasts, or
     * TransportStateBroadcastReceiver hears nothing.
     */
    private void registerReceivers() {
        receiver = new TransportStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.zane.androidupnpdemo.action.playing");
        intentFilter.addAction("com.zane.androidupnpdemo.action.paused_playback");
        intentFilter.addAction("com.zane.androidupnpdemo.action.stopped");
        intentFilter.addAction("com.zane.androidupnpdemo.action.transitioning");
        intentFilter.addAction("com.zane.androidupnpdemo.action.position_callback");
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Adds renderers already known to the registry; ones found later by the search arrive through
     * mBrowseRegistryListener. A null collection leaves the popup unchanged.
     */
    private void refreshDeviceList() {
        Collection<ClingDevice> devices = ClingManager.getInstance().getDmrDevices();
        ClingDeviceList.getInstance().setClingDeviceList(devices);
        if (null != devices) {
            popWindow.addAll(devices);
        }
    }

    /**
     * Lets a subclass release the service early; resetting isBind stops onPause from unbinding a
     * second time.
     */
    protected void unbindDLNAService() {
        if (isBind) {
            unbindService(connection);
            isBind = false;
        }
    }

    protected void showChooseDevices() {
        //搜索设备
        clingManager.searchDevices();
        refreshDeviceList();

        //显示弹出窗口
        popWindow.showPopupWindow(new View(mContext));
    }

    //接收分辨率，并更新弹出框
    protected void initDefinitionWindow(ArrayList<GetSlimmingResolutionfyEntity.DataBean> response) {
        //赋值改变的分辨率列表
        dpiList.clear();
        dpiList.addAll(response);

        definition = new PopupWindowChooseDefinition(mContext, dpiList, this, false);
    }

    //显示分辨率列表
    protected void showChooseDefinition(boolean isplay) {
        // Stores the caller's play state for onDefinitionItemClick; definition must already exist.
        this.isPlay = isplay;
        definition.showPopupWindow(new View(mContext));
    }

    //点击设备名称，播放视频 (视图->dlna设备->选择分辨率->视频）
    @Override
    public void onItemClick(ClingDevice item) {
        if (null == controlTask) {
            controlTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(12111);
                }
            };
            timer.schedule(controlTask, 0, 1000);
        }

        //选中之前已经选中非同一设备
        if (!item.getDevice().getDetails().getFriendlyName().equals(deviceName)) {
            deviceName = item.getDevice().getDetails().getFriendlyName();

            //手动关闭之前的dlna服务
            stop();

            if (!Utils.isNull(item)) {
                ClingManager.getInstance().setSelectedDevice(item);
                Device device = item.getDevice();
                if (!Utils.isNull(device)) {
                    //------------------------------------选定分辨率播放----------------------------------------//
                    if (dpiList != null && dpiList.size() > 0) {
                        for (GetSlimmingResolutionfyEntity.DataBean item2 : dpiList) {
                            //判断并播放分辨率
                            if (item2.isSelected()) {
                                beginTVPlay(item2);
                                onDeviceClick(device.getDetails().getFriendlyName());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops playback, then clears every selected flag and sets it only on the chosen entry, so
     * exactly one is selected. The subclass is told the chosen entry and the earlier play state
     * before playback restarts. A position outside dpiList throws IndexOutOfBoundsException.
     */
    @Override
    public void onDefinitionItemClick(int position) {
        stop();

        //重置
        for (GetSlimmingResolutionfyEntity.DataBean item : dpiList) {
            item.setSelected(false);
        }
        //选定分辨率
        dpiList.get(position).setSelected(true);

        //判断之前状态
        onDefinitionClick(isPlay, dpiList.get(position));

        //根据position->定位选中项
        beginTVPlay(dpiList.get(position));
    }

    protected abstract void onDefinitionClick(boolean playstate, GetSlimmingResolutionfyEntity.DataBean item);

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            ClingUpnpService.LocalBinder binder = (ClingUpnpService.LocalBinder) service;
            ClingUpnpService upnpService = binder.getService();

            // The singleton gets the bound service and a new DeviceManager each time the service
            // connects.
            clingManager = ClingManager.getInstance();
            clingManager.setUpnpService(upnpService);
            clingManager.setDeviceManager(new DeviceManager());

            // Makes the registry report renderers it adds or removes to mBrowseRegistryListener.
            clingManager.getRegistry().addListener(mBrowseRegistryListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Clears the service reference so the singleton stops holding a disconnected service.
            ClingManager.getInstance().setUpnpService(null);
        }
    };

    /**
     * Turns on progress ticks at once, before the renderer answers. On success the AV transport
     * and rendering control are registered; on failure the subclass receives state code 166.
     */
    public void beginTVPlay(GetSlimmingResolutionfyEntity.DataBean mydata) {
        isRunTimer = true;
        mClingPlayControl.playNew(mydata.getUrl(), new ControlCallback() {
            @Override
            public void success(IResponse response) {
                //注册
                ClingManager.getInstance().registerAVTransport(mContext);
                ClingManager.getInstance().registerRenderingControl(mContext);
            }

            @Override
            public void fail(IResponse response) {
                onDLNAStateChange(166);
            }
        });
    }

    private class TransportStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A position broadcast without the extra passes -1. Playing, paused and stopped map to
            // codes 161, 162 and 163 and also update the control's state, transitioning maps to
            // 164 only, and other actions are ignored.
            if ("com.zane.androidupnpdemo.action.position_callback".equals(action)) {
                int position = intent.getIntExtra("com.zane.androidupnpdemo.action.extra_position", -1);
                onGetDLNAPosition(position);
            } else if ("com.zane.androidupnpdemo.action.playing".equals(action)) {
                onDLNAStateChange(161);
                mClingPlayControl.setCurrentState(ClingPlayControl.PLAY);
            } else if ("com.zane.androidupnpdemo.action.paused_playback".equals(action)) {
                onDLNAStateChange(162);
                mClingPlayControl.setCurrentState(ClingPlayControl.PAUSE);
            } else if ("com.zane.androidupnpdemo.action.stopped".equals(action)) {
                onDLNAStateChange(163);
                mClingPlayControl.setCurrentState(ClingPlayControl.STOP);
            } else if ("com.zane.androidupnpdemo.action.transitioning".equals(action)) {
                onDLNAStateChange(164);
            }
        }
    }

    protected abstract void onDLNAStateChange(int stateChange);

    //dlna播放->实时播放时间
    protected abstract void onGetDLNAPosition(int position);

    //本地进度条->修改并获取当前播放时间
    protected abstract void onGetLocalPosition();

    //选择选中设备名称
    protected abstract void onDeviceClick(String name);

    /**
     * Turns progress ticks back on and sends the seek; the renderer's answer is ignored.
     */
    public void deviceSeekTo(int seekbarprogress) {//同步到电视
        isRunTimer = true;
        mClingPlayControl.seek(seekbarprogress, new ControlCallback() {
            @Override
            public void success(IResponse response) {
            }

            @Override
            public void fail(IResponse response) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12111) {
                if (isRunTimer) {//只有播放的时候，才运行，暂停手机则停止
                    onGetLocalPosition();//更新手机播放器的进度
                }
            }
        }
    };

    /**
     * A single background thread that runs controlTask.
     */
    private Timer timer = new Timer();

    protected void pauseTVPlay() {
        // Each call flips the progress ticks, so a first call stops them and a second turns them
        // back on, while the pause command is sent both times.
        isRunTimer = !isRunTimer;
        mClingPlayControl.pause(new ControlCallback() {
            @Override
            public void success(IResponse response) {
            }

            @Override
            public void fail(IResponse response) {
            }
        });
    }

    protected void stopTvPlay() {
        // Clearing the name lets the next click on the same renderer start playback again, and the
        // progress ticks stop.
        deviceName = "";
        isRunTimer = false;
        try {
            mClingPlayControl.stop(new ControlCallback() {
                @Override
                public void success(IResponse response) {
                }

                @Override
                public void fail(IResponse response) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same stop command as stopTvPlay but leaves deviceName and isRunTimer alone; used when
     * switching renderer or resolution.
     */
    private void stop() {
        try {
            mClingPlayControl.stop(new ControlCallback() {
                @Override
                public void success(IResponse response) {
                }

                @Override
                public void fail(IResponse response) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
