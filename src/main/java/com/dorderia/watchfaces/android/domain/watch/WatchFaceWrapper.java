/*
 * Serializable holder for a list of WatchFace under data. It stores the reference it is given, and
 * data is null after the no-arg constructor.
 */
package com.dorderia.watchfaces.android.domain.watch;

import java.io.Serializable;
import java.util.List;

public class WatchFaceWrapper implements Serializable {
    private List<WatchFace> data;

    public void setData(List<WatchFace> data) {
        this.data = data;
    }

    public WatchFaceWrapper() {
    }

    public WatchFaceWrapper(List<WatchFace> data) {
        this.data = data;
    }

    public List<WatchFace> getData() {
        return data;
    }
}
