/*
 * Creates a ViewBinding for an activity or fragment by reading the binding class from the caller's
 * generic superclass and calling that class's static inflate(LayoutInflater). The two public
 * overloads differ only in where the LayoutInflater comes from.
 */
package com.common.aac;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过泛型参数反射创建 ViewBinding 的工具类
 */
public class BindingUtil {

    /**
     * This calls the static inflate(LayoutInflater) of the binding class, so the receiver passed
     * to invoke is ignored. Any failure is rethrown with its original cause.
     */
    private static <Binding> Binding createViewBinding(Class<? extends ViewBinding> findViewBinding, LayoutInflater inflater) {
        // A null class from findViewBinding fails inside this try, so it also comes out as the
        // wrapped RuntimeException.
        try {
            Method method = findViewBinding.getMethod("inflate", LayoutInflater.class);
            Binding binding = (Binding) method.invoke(findViewBinding, inflater);
            return binding;
        } catch (Exception exception) {
            throw new RuntimeException("Failed to create ViewBinding", exception);
        }
    }

    private static Class<? extends ViewBinding> findViewBinding(Object fragment) {
        // Only the direct superclass is read: for MyFragment extends BaseVCFragment<MyBinding>
        // this gives BaseVCFragment<MyBinding>, and its first argument is MyBinding.
        Type mType = fragment.getClass().getGenericSuperclass();
        if (mType == null) {
            return null;
        }
        //父类的泛型参数数组
        Type[] actualTypeArguments = ((ParameterizedType) mType).getActualTypeArguments();
        if (actualTypeArguments.length == 0) return null;

        //第一个泛型参数即 ViewBinding 的 Class 对象
        return (Class< ? extends ViewBinding>) actualTypeArguments[0];
    }

    public static <Binding> Binding createBinding(@NonNull AppCompatActivity activity) {
        LayoutInflater inflater = activity.getLayoutInflater();
        //获取自定义Activity继承的类型参数，进行解析；
        Class<? extends ViewBinding> findViewBindingClass = findViewBinding(activity);
       return createViewBinding(findViewBindingClass, inflater);
    }

    public static <Binding> Binding createBinding(@NonNull Fragment fragment) {
        LayoutInflater inflater = fragment.getLayoutInflater();
        //获取自定义Fragment继承的类型参数，进行解析；
        Class<? extends ViewBinding>  findViewBindingClass = findViewBinding(fragment);
        return createViewBinding(findViewBindingClass, inflater);
    }
}
