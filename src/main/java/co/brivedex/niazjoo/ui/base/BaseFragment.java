package co.brivedex.niazjoo.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views, runs the hooks in order and
 * gives the host's title and back button to the FragmentListener host.
 */
public abstract class BaseFragment extends Fragment {

    /** Null when the host activity is not a FragmentListener. */
    protected FragmentListener navigator;

    private Unbinder unbinder;

    public abstract FragmentActivity attachActivity(Activity activity);

    public abstract int getLayoutId();

    public abstract String getTitle();

    /** True to show the toolbar's back button. */
    public abstract boolean hasToolbar();

    public abstract void injectDependencies();

    public abstract void initViews();

    public void releaseResources() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            attachActivity((Activity) context);
        navigator = context instanceof FragmentListener ? (FragmentListener) context : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectDependencies();
        // Set before initViews, so a title that a fragment sets while building its views stays.
        if (navigator != null)
            navigator.setToolbar(getTitle(), hasToolbar());
        initViews();
    }

    /** A fragment shown again (a tab switch, or back from the fragment above it) sets its toolbar again. */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && navigator != null)
            navigator.setToolbar(getTitle(), hasToolbar());
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroyView();
    }

    public interface FragmentListener {
        void setToolbar(String title, boolean showBackButton);

        void showFragment(Fragment fragment);
    }
}
