/*
 * Sends device data reports to a service over IPC and to a local collection store. The cloud-model
 * and mesh-info calls hand their work to a fixed pool of six threads. On a pool thread the task
 * fetches the IPC client from APIManager, builds a protobuf request and makes the call, so the
 * caller only learns whether the task was queued. Transaction reports go straight to Collection on
 * the caller's thread. finallize shuts the pool down, and initialize builds a new one only if it
 * was shut down, so reports after finallize need initialize first.
 */
package com.alipay.iot.sdk.datadriver;

import android.content.Context;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.coll.Collection;
import com.alipay.iot.sdk.ipc.IpcClientAPI;
import com.alipay.iot.service.proto.CloudDevice;
import com.alipay.iot.service.proto.CloudDevice2;
import com.alipay.iot.service.proto.CloudDeviceMeshInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DataDriverAPIImpl implements DataDriverAPI {
    /**
     * Every asynchronous report depends on this pool being live, since execute on a shut-down pool
     * throws RejectedExecutionException; initialize replaces it after finallize.
     */
    private ExecutorService mCachedThreadPool;

    public DataDriverAPIImpl() {
        mCachedThreadPool = Executors.newFixedThreadPool(6);
    }

    @Override
    public void initialize(Context context, String endpoint) {
        // A fresh instance already has a live pool, so the first initialize does nothing; only a
        // pool stopped by finallize is rebuilt.
        if (mCachedThreadPool.isShutdown()) {
            mCachedThreadPool = Executors.newFixedThreadPool(6);
        }
    }

    @Override
    public void finallize() {
        // shutdown lets reports already queued finish but accepts no new ones.
        mCachedThreadPool.shutdown();
    }

    @Override
    public int dataDriverReportCloudModel(final String modelName, final String modelId, final String modelValue) {
        // Returns 0 as soon as the task is queued; a missing IPC client or a failed call is only
        // skipped or logged on the pool thread and never reaches the caller.
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                IpcClientAPI ipcClientAPI = APIManager.getInstance().getIpcClientAPI();
                // With no IPC client available at run time the report is dropped, not retried.
                if (ipcClientAPI == null) {
                    return;
                }

                CloudDevice.CloudDeviceModelReq.Builder reqBuilder = CloudDevice.CloudDeviceModelReq.newBuilder();
                reqBuilder.setModelName(modelName);
                reqBuilder.setModelId(modelId);
                reqBuilder.setModelValue(modelValue);
                try {
                    CloudDevice.CloudDeviceModelRsp rsp = (CloudDevice.CloudDeviceModelRsp) ipcClientAPI.IpcCallWithPb("ipcCloudDeviceUpdateModel", reqBuilder.build(), CloudDevice.CloudDeviceModelRsp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    @Override
    public int dataDriverReportMeshInfo(final MasterDeviceType deviceType, final String meshInfo) {
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                IpcClientAPI ipcClientAPI = APIManager.getInstance().getIpcClientAPI();
                if (ipcClientAPI == null) {
                    return;
                }

                CloudDeviceMeshInfo.CloudDeviceMeshInfoReq.Builder builder = CloudDeviceMeshInfo.CloudDeviceMeshInfoReq.newBuilder();
                // The enum's ordinal is what is sent, so reordering or inserting MasterDeviceType
                // constants changes the value the receiver sees.
                builder.setMasterDeviceType(deviceType.ordinal());
                builder.setMeshInfoValue(meshInfo);
                try {
                    CloudDeviceMeshInfo.CloudDeviceMeshInfoRsp rsp = (CloudDeviceMeshInfo.CloudDeviceMeshInfoRsp) ipcClientAPI.IpcCallWithPb("ipcCloudDeviceMeshInfo", builder.build(), CloudDeviceMeshInfo.CloudDeviceMeshInfoRsp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }

    @Override
    public int dataDriverReportTransaction(TransactionDataType type, String value) {
        // Puts the value in one of four positions chosen by type, with empty strings elsewhere;
        // e.g. a QR code value v gives ("", v, "", ""). Any other type writes nothing here. The
        // typed overload below then runs for every type and its result is returned.
        switch (type) {
            case TransactionDataTypeTradeId:
                Collection.WriteTransactionData(value,"","","");
                break;
            case TransactionDataTypeQrCode:
                Collection.WriteTransactionData("",value,"","");
                break;
            case TransactionDataTypeFToken:
                Collection.WriteTransactionData("","",value,"");
                break;
            case TransactionDataTypeBarCode:
                Collection.WriteTransactionData("","","",value);
                break;
            default:
                break;
        }

        return Collection.WriteTransactionData(type, value);
    }

    @Override
    public int dataDriverReportCloudModel(String modelName, ModelEntity entity) {
        // Operation defaults to 1 here and in the list overload below.
        return dataDriverReportCloudModel(modelName, 1, entity);
    }

    @Override
    public int dataDriverReportCloudModel(String modelName, int operation, ModelEntity entity) {
        // Wraps the single entity in a one-element list so that one method builds every entity
        // request.
        List<ModelEntity> entities = new ArrayList<>();
        entities.add(entity);
        return dataDriverReportCloudModel(modelName, operation, entities);
    }

    @Override
    public int dataDriverReportCloudModel(String modelName, List<? extends ModelEntity> entityList) {
        return dataDriverReportCloudModel(modelName, 1, entityList);
    }

    @Override
    public int dataDriverReportCloudModel(final String modelName, final int operation, final List<? extends ModelEntity> entityList) {

        // Only operations 1 and 2 are accepted; e.g. 0 or 3 returns -1 at once and queues nothing.
        if ((operation != 1) && (operation != 2)) {
            return -1;
        }

        // entityList is read later on a pool thread, so changes the caller makes to the list after
        // this returns can alter what is sent.
        mCachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                IpcClientAPI ipcClientAPI = APIManager.getInstance().getIpcClientAPI();
                if (ipcClientAPI == null) {
                    return;
                }

                CloudDevice2.CloudDeviceModelReq2.Builder reqBuilder = CloudDevice2.CloudDeviceModelReq2.newBuilder();
                reqBuilder.setModelName(modelName);
                // The operation code travels as the request's scope.
                reqBuilder.setScope(operation);
                for (ModelEntity iterator : entityList) {
                    CloudDevice2.CloudDeviceEntity2.Builder builder = CloudDevice2.CloudDeviceEntity2.newBuilder();
                    builder.setModelkey(iterator.key);
                    builder.setModelValue(iterator.value);
                    builder.setStatus(iterator.status);
                    reqBuilder.addEntities(builder);
                }
                try {
                    CloudDevice2.CloudDeviceModelRsp2 rsp = (CloudDevice2.CloudDeviceModelRsp2) ipcClientAPI.IpcCallWithPb("ipcCloudDeviceUpdateModel2", reqBuilder.build(), CloudDevice2.CloudDeviceModelRsp2.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return 0;
    }
}
