/*
 * Base for the app's bottom sheet dialogs, turning fragment lifecycle calls into hooks that
 * subclasses fill in. onAttach hands the Activity to onAttachContext, and onCreate injects through
 * the App component and then calls injectDependencies, before any view exists. onCreateView
 * inflates getLayoutId and binds the ButterKnife fields, and onViewCreated then calls onViewReady,
 * so bound fields are already set there. onCreateDialog opens the sheet expanded, and
 * onDestroyView calls onDestroyCleanup before unbinding, so cleanup can still reach bound views.
 */
package co.brivedex.niazjoo.Sheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.brivedex.niazjoo.App;
import co.brivedex.niazjoo.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseSheet extends BottomSheetDialogFragment {


    private Unbinder unbinder;

    /**
     * Called from onDestroyView before the ButterKnife unbind, while the bound view fields still
     * hold their views.
     */
    protected abstract void onDestroyCleanup();

    public abstract int getLayoutId();

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {

            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        });

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getComponent().injectAppBottomSheet(this);
        // Runs after the shared injection and before onCreateView, so subclasses must not touch
        // views here.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // Forces a left-to-right layout on the sheet's root view, whatever the device language.
        ViewCompat.setLayoutDirection(view, 0);

        // Kept for onDestroyView; unbind throws if it runs twice.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public abstract void onViewReady();

    public abstract void injectDependencies();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        onDestroyCleanup();
        unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        onAttachContext(activity);
    }

    public abstract void onAttachContext(Context context);

    /**
     * The parent fragment, or else the context, when it implements the type; null otherwise. A
     * sheet the system builds again after a restore finds its listener here.
     */
    protected <T> T host(Class<T> type, Context context) {
        // The parent fragment is checked first, so if both it and the context implement the type,
        // the parent fragment is returned.
        if (type.isInstance(getParentFragment()))
            return type.cast(getParentFragment());
        return type.isInstance(context) ? type.cast(context) : null;
    }


}
