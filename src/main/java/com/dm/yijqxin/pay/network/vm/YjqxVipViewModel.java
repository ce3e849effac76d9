package com.dm.yijqxin.pay.network.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class YjqxVipViewModel extends ViewModel {

    public final MutableLiveData<Boolean> getSuccess() {
        return success;
    }

    /**
     * Both start with no value, so observers are not called until something sets one.
     */
    private final MutableLiveData<Boolean> success = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

}
