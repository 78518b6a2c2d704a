/*
 * Android Activity base that keeps one typed data container in a field and leaves fillActivity and
 * applyActivity to subclasses.
 */
package com.evtato.ps.bean;

import android.app.Activity;

public abstract class AbstractDataActivity<T> extends Activity {

    private T dataContainer;

    public T getDataContainer() {
        return dataContainer;
    }

    public void setDataContainer(T dataContainer) {
        this.dataContainer = dataContainer;
    }

    public abstract void fillActivity();

    public abstract void applyActivity();

}
