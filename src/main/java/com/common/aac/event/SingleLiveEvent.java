/*
 * LiveData that delivers each setValue at most once. setValue raises a pending flag, and each
 * observer is wrapped so it runs only if it can clear that flag. A repeat delivery of the stored
 * value, such as to a new observer or after a lifecycle restart, finds the flag clear and is
 * dropped.
 */
package com.common.aac.event;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只让指定的 观察者 作出动作处理
 * <p>
 * 在数据改变后，只有在 setValue 之后尚未消费的事件才会通知观察者
 * 事件被消费后，不再重复处理
 * <p>
 * 功能描述:
 * 场景1：掉接口UI展示加载的等待框，接口返回消除等待框
 * 场景2：掉接口关闭界面，有可能被多次关闭界面执行
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        //查询是否存在活跃的观察者，结果未使用
        hasActiveObservers();

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                //通过原子类，保证每次 setValue 只被消费一次
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }


    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        //原子类，本身是线程安全的
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        setValue(null);
    }
}
