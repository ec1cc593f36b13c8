package chen.lion.hilib.view.bind;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the {@link HiView} fields of a screen with the views of its layout, from the screen's own
 * class up through its superclasses.
 */
public final class HiViewInjector {

    private HiViewInjector() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                HiView hiView = field.getAnnotation(HiView.class);
                if (hiView == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, source.findViewById(hiView.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot set " + field, e);
                }
            }
        }
    }
}
