/*
 * Fragment base whose view comes from a layout id: onCreateView inflates it into rootView and
 * fills the @HiView fields from it, then onViewCreated hands over to initData(), so subclasses can
 * already use their bound fields there. The openActivity helpers build and start the Intent, with
 * optional extras.
 */
package chen.lion.hilib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import chen.lion.hilib.view.bind.HiViewInjector;

/**
 * Fragment base: inflates getLayoutId(), fills the @HiView fields, then runs initData() once the
 * view is created.
 */
public abstract class HiBaseFragment extends Fragment {

    public View rootView;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        HiViewInjector.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * Searches rootView, so it only works after onCreateView has run; before that rootView is
     * null.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void openActivity(Class<?> tClass) {
        openActivity(tClass, null);
    }

    public void openActivity(Class<?> tClass, Bundle extras) {
        Intent intent = new Intent(getActivity(), tClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
