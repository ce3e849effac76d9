package com.dm.yijqxin.pay.network.vm;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dm.pay.ui.VipFragmentVipResult;
import com.dm.pay.ui.VipFragmentWxResult;
import com.dm.pay.ui.YjqxVipFragment;
import com.dm.yijqxin.pay.network.data.YjqxVipInfoBean;
import com.dm.yijqxin.pay.network.data.YjqxWXVipInfoBean;
import com.mm.pp.vv.ui.utils.PageRouter;
import com.mm.pp.vv.ui.utils.data.MessageEvent;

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

    /**
     * After a paid Alipay order: the VIP page shows the success dialog with the new expiry.
     */
    public final void showVipResult(String qid, YjqxVipInfoBean bean) {
        showOnVipPage(page -> new VipFragmentVipResult(page, bean).show());
    }

    /**
     * After a paid WeChat order: the VIP page shows the success dialog with the new expiry.
     */
    public final void showVipResult(String qid, YjqxWXVipInfoBean bean) {
        showOnVipPage(page -> new VipFragmentWxResult(page, bean).show());
    }

    private interface PageAction {
        void run(YjqxVipFragment page);
    }

    /**
     * Runs on the main thread, since the payment answers come from other threads: the pages that
     * show the member state reload it (MessageEvent 3) and the open VIP page shows the result.
     */
    private void showOnVipPage(PageAction action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MessageEvent.INSTANCE.post(3);
            AppCompatActivity activity = PageRouter.INSTANCE.getContext();
            if (activity == null) {
                return;
            }
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof YjqxVipFragment && fragment.isAdded()) {
                    action.run((YjqxVipFragment) fragment);
                    return;
                }
            }
        });
    }
}
