package com.renvevan.rentcarapplication.view.base;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of all models: load() starts the request, and the result goes to every registered listener.
 */
public abstract class BaseModel {

    private final List<IModelListener> listeners = new CopyOnWriteArrayList<>();

    protected abstract void load();

    public void getCacheDataAndLoad() {
        load();
    }

    public void register(IModelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegister(IModelListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("unchecked")
    protected void loadSuccess(Object data) {
        for (IModelListener listener : listeners) {
            listener.onLoadFinish(this, data);
        }
    }

    protected void loadFail(String msg) {
        for (IModelListener listener : listeners) {
            listener.onLoadFail(this, msg);
        }
    }

    public void cancel() {
    }
}
